package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.List;

/**
 * Side menu rows. The selected row is highlighted; a selectable row becomes selected when tapped.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    private final List<DrawerItem> items;
    private int selectedPosition;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final DrawerViewHolder holder, int position) {
        final DrawerItem item = items.get(position);
        holder.tvTitle.setText(item.titleRes);
        holder.ivIcon.setImageResource(item.iconRes);
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.color.indicator_back_color : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.selectable) {
                    setSelectedPosition(holder.getAdapterPosition());
                }
                item.listener.onClick(v);
            }
        });
    }

    public static class DrawerItem {
        public int titleRes;
        public int iconRes;
        public boolean selectable;
        public View.OnClickListener listener;

        public static DrawerItem create(int titleRes, int iconRes, View.OnClickListener listener) {
            return create(titleRes, iconRes, true, listener);
        }

        public static DrawerItem create(int titleRes, int iconRes, boolean selectable, View.OnClickListener listener) {
            DrawerItem item = new DrawerItem();
            item.titleRes = titleRes;
            item.iconRes = iconRes;
            item.selectable = selectable;
            item.listener = listener;
            return item;
        }
    }

    static class DrawerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvTitle;

        DrawerViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
