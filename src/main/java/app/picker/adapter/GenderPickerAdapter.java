/*
 * Drives a two-row single-choice list whose rows show the localized male and female strings, with
 * one row highlighted. The constructor's flag picks which row starts selected and sets
 * selectedPosition to match. A tap vibrates the device, moves the highlight from the old row to
 * the tapped one by flipping the items' selected flags and refreshing both rows, then reports the
 * tapped row's text to the listener.
 */
package app.picker.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.picker.R;
import app.picker.model.GenderItem;

public class GenderPickerAdapter extends RecyclerView.Adapter<GenderPickerAdapter.GenderViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Row order is fixed: index 0 is male, index 1 is female, and selectedPosition indexes into
     * this list.
     */
    ArrayList<GenderItem> items = new ArrayList<>();
    private int selectedPosition;
    GenderSelectListener listener;

    public interface GenderSelectListener {
        void onGenderSelected(String gender);
    }

    public GenderPickerAdapter(Context context, boolean male) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initItems(male);
    }

    /**
     * Exactly one item starts selected: male true gives flags (true, false) and position 0, while
     * male false gives (false, true) and position 1.
     */
    private void initItems(boolean male) {
        items.add(new GenderItem(context.getString(R.string.MPD_male), male));
        items.add(new GenderItem(context.getString(R.string.MPD_female), !male));
        this.selectedPosition = male ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public GenderViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GenderViewHolder(this.inflater.inflate(R.layout.picker_item, parent, false));
    }

    /**
     * Styling comes only from the item's selected flag, not from selectedPosition. Both background
     * and color are set on every bind because a recycled view still carries the previous row's
     * style.
     */
    public void bindItem(GenderViewHolder holder, int position) {
        holder.numberText.setText(items.get(position).getName());

        if (items.get(position).isSelected()) {
            holder.numberText.setBackgroundResource(R.drawable.ic_round_shape_selected);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.MPD_pickerItemTextColorSelected));
        } else {
            holder.numberText.setBackgroundResource(R.drawable.ic_round_shape_unselected);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.MPD_pickerItemTextColorUnSelected));
        }
    }

    @Override
    public void onBindViewHolder(GenderViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public GenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setListener(GenderSelectListener listener) {
        this.listener = listener;
    }

    class GenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView numberText;
        FrameLayout itemParent;

        public GenderViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.text_number);
            itemParent = itemView.findViewById(R.id.item_parent);
            // Taps are taken on the parent frame, which is why onClick checks for the item_parent
            // id.
            itemParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 30 milliseconds as feedback on every tap.
            vibrator.vibrate(30);
            if (v.getId() == R.id.item_parent) {
                // The old row is cleared and refreshed before the new one is set, so one item
                // carries the flag afterwards. Tapping the already selected row clears it and sets
                // it again.
                if (selectedPosition > -1) {
                    items.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = getAdapterPosition();
                items.get(getAdapterPosition()).setSelected(true);
                notifyItemChanged(getAdapterPosition());
                // The listener must be set through setListener before the first tap, since it is
                // called directly here.
                listener.onGenderSelected(items.get(getAdapterPosition()).getName());
            }
        }
    }
}
