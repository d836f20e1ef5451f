/*
 * Shows a RecyclerView list of TypeItem entries, where each item's type field is used directly as
 * the view type. Type 0 rows get a title, background drawable, visibility, click handler and text
 * alignment from the item. Type 2 rows use the bonus layout and take only the click handler.
 * TypeItem's factories set type to 0 or 2, the two values onCreateViewHolder and onBindViewHolder
 * handle.
 */
package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;

public class ChooseTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TypeItem> items;


    public ChooseTypeAdapter(List<TypeItem> items) {
        this.items = items;
    }

    // Uses the bound position while the holder has no position of its own
    private int resolvePosition(RecyclerView.ViewHolder holder, int fallback) {
        int adapterPosition = holder.getAdapterPosition();
        return adapterPosition >= 0 ? adapterPosition : fallback;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int position = resolvePosition(holder, pos);
        // Nothing to bind when neither the holder nor the call gives a valid position.
        if (position < 0) {
            return;
        }

        switch (getItemViewType(position)) {
            case 0:
                ChooseTypeItemViewHolder viewHolder = (ChooseTypeItemViewHolder) holder;
                viewHolder.itemView.setVisibility(items.get(position).visible ? View.VISIBLE : View.GONE);
                viewHolder.tvTitle.setText(items.get(position).titleRes);
                // The drawable is resolved from drawableRes through the row's own context on every
                // bind.
                viewHolder.flRoot.setBackground(holder.itemView.getContext().getResources().getDrawable(items.get(position).drawableRes));
                viewHolder.itemView.setOnClickListener(items.get(position).clickListener);

                // A true alignCenter selects start alignment and false selects end alignment; the
                // flag only switches between those two.
                if (items.get(position).alignCenter) {
                    viewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                } else {
                    viewHolder.tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                }
                break;
            // Bonus rows need nothing but the listener; their title and drawable fields are never
            // set.
            case 2:
                BonusViewHolder bonusViewHolder = (BonusViewHolder) holder;
                bonusViewHolder.itemView.setOnClickListener(items.get(position).clickListener);
                break;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_type_item, parent, false);
                return new ChooseTypeItemViewHolder(v);
            case 2:
                View vb = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_type_item, parent, false);
                return new BonusViewHolder(vb);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

            // The item's type goes through unchanged, so it must be 0 or 2 for onCreateViewHolder
            // to inflate a layout.
            return items.get(position).type;

    }


    public class ChooseTypeItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.flRoot)
        protected FrameLayout flRoot;

        public ChooseTypeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the bonus row's view; it declares no bound fields, so only itemView is used.
     */
    public class BonusViewHolder extends RecyclerView.ViewHolder {

        public BonusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class TypeItem {
        public int titleRes;
        public View.OnClickListener clickListener;
        public boolean visible;
        public int drawableRes;
        public boolean alignCenter;
        public int type;

        /**
         * A visible type 0 item; same as createDetailed with visible set to true.
         */
        public static TypeItem create(int titleRes, int drawableRes, boolean alignCenter, View.OnClickListener listener) {
            return createDetailed(titleRes, drawableRes, true, alignCenter, listener);
        }

        public static TypeItem createDetailed(int titleRes, int drawableRes, boolean visible, boolean alignCenter, View.OnClickListener listener) {

            TypeItem item = new TypeItem();
            item.titleRes = titleRes;
            item.drawableRes = drawableRes;
            item.visible = visible;
            item.alignCenter = alignCenter;

            item.clickListener = listener;
            item.type = 0;
            return item;
        }

        /**
         * Sets only the listener and type 2; visible stays false, which the bonus branch of
         * onBindViewHolder does not read.
         */
        public static TypeItem createBonus( View.OnClickListener listener) {

            TypeItem item = new TypeItem();
            item.clickListener = listener;
            item.type = 2;
            return item;
        }
    }

}
