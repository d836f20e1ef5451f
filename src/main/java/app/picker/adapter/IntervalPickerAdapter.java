/*
 * Builds a list of integers from a start to an end value, spaced at least step apart, and
 * highlights one of them. buildItems rebuilds the whole list and marks one index selected;
 * setSelectedPosition uses it to reset the highlight and redraw every row. A tap on a row moves
 * the highlight and reports through the change listener. selectValue finds a value, moves the
 * highlight there and reports through the select listener. Both listeners come from the
 * constructor and must be non-null.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.picker.R;
import app.picker.model.IntervalItem;

public class IntervalPickerAdapter extends RecyclerView.Adapter<IntervalPickerAdapter.IntervalViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<IntervalItem> items = new ArrayList<>();
    private int startValue, endValue, step;
    private ValueChangeListener changeListener;
    private ValueSelectListener selectListener;

    /**
     * Index of the highlighted item; the constructor's buildItems call marks index 0 to match.
     */
    private int selectedPosition = 0;

    public interface ValueChangeListener {
        void onValueChanged(int value, int position);
    }

    public interface ValueSelectListener {
        void onValueSelected(int value, int position);
    }

    public IntervalPickerAdapter(
        Context context,
        ValueChangeListener changeListener,
        ValueSelectListener selectListener,
        int startValue,
        int endValue,
        int step
    ) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.changeListener = changeListener;
        this.selectListener = selectListener;
        this.startValue = startValue;
        this.endValue = endValue;
        this.step = step;
        buildItems(startValue, endValue, 0);
    }

    /**
     * Walks every integer from start to end and keeps one when it is at least step past the last
     * kept one, so the start is always first. Example: start 3, end 10, step 3 keeps 3, skips 4
     * and 5, keeps 6 and 9, and skips 10 because 9 + 3 > 10. With step 1 every integer is kept.
     */
    private void buildItems(int startValue, int endValue, int selectedPosition) {
        items.clear();
        int lastValue = 0;
        for (int i = startValue; i <= endValue; i++) {
            if (i == startValue) {
                items.add(new IntervalItem(i, false));
                lastValue = i;
            } else if (lastValue + step <= i) {
                items.add(new IntervalItem(i, false));
                lastValue = i;
            }
        }
        // Needs a non-empty list with selectedPosition inside it. A start greater than end leaves
        // no items, and this get then throws IndexOutOfBoundsException.
        items.get(selectedPosition).setSelected(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public IntervalViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new IntervalViewHolder(this.inflater.inflate(R.layout.picker_item, parent, false));
    }

    /**
     * Discards all items and their flags and rebuilds them with only position selected, then
     * redraws every row. The field is updated so later taps clear the right row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        buildItems(startValue, endValue, position);
        notifyDataSetChanged();
    }

    public void bindItem(IntervalViewHolder holder, int position) {
        // Appending an empty string turns the int into its decimal text.
        holder.numberText.setText(items.get(position).getValue() + "");

        if (items.get(position).isSelected()) {
            holder.numberText.setBackgroundResource(R.drawable.ic_round_shape_selected);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.MPD_pickerItemTextColorSelected));
        } else {
            holder.numberText.setBackgroundResource(R.drawable.ic_round_shape_unselected);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.MPD_pickerItemTextColorUnSelected));
        }

    }

    @Override
    public void onBindViewHolder(IntervalViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public IntervalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class IntervalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView numberText;
        FrameLayout itemParent;

        public IntervalViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.text_number);
            itemParent = itemView.findViewById(R.id.item_parent);
            itemParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_parent) {

                // Clears and refreshes the previous row before marking the tapped one, so only one
                // item stays selected.
                if (selectedPosition > -1) {
                    items.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);
                }

                selectedPosition = getAdapterPosition();

                items.get(getAdapterPosition()).setSelected(true);
                notifyItemChanged(getAdapterPosition());

                changeListener.onValueChanged(items.get(getAdapterPosition()).getValue(), getAdapterPosition());
            }
        }
    }

    /**
     * Linear search for the first item equal to value. A value not in the list, such as 4 when
     * step 3 gives 3, 6, 9, changes nothing and calls no listener.
     */
    public void selectValue(int value) {
        int position = -1;
        for (int i = 0; i < this.items.size(); i++) {
            if(this.items.get(i).getValue() == value) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            if (selectedPosition > -1) {
                items.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }

            selectedPosition = position;
            items.get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);

            selectListener.onValueSelected(items.get(position).getValue(), position);
        }
    }
}
