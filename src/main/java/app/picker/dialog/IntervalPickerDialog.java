/*
 * Presents a titleless dialog for picking an integer in a closed range, through a snapping
 * scrollable list and a text field kept in sync with it. The adapter reports taps through
 * onValueChanged and value lookups through onValueSelected. The text watcher feeds typed in-range
 * numbers to the adapter's selectValue and records out-of-range or unparsable input in
 * currentValue. OK checks the text and currentValue before passing currentValue to the pick
 * listener. onCreate binds views before building the list and the watcher, since both use the
 * bound fields.
 */
package app.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.picker.R;
import app.picker.adapter.IntervalPickerAdapter;

public class IntervalPickerDialog extends Dialog implements IntervalPickerAdapter.ValueChangeListener, IntervalPickerAdapter.ValueSelectListener {
    RecyclerView recyclerView;
    private static IntervalPickerDialog instance;
    int currentValue = 0, minValue = 0, maxValue = 0;
    /**
     * Stays 1 in this class, so the adapter lists every integer from minValue to maxValue.
     */
    private int step = 1;
    TextView okButton, cancelButton;
    Context context;
    private TextView descriptionView;
    EditText valueInput;
    private TextWatcher textWatcher;
    private IntervalPickerAdapter adapter;

    // Manager
    LinearLayoutManager layoutManager;

    public interface IntervalPickListener {
        void onValuePicked(int value);
    }

    IntervalPickListener listener;

    public IntervalPickerDialog(
            Context context,
            int startValue,
            int endValue,
            IntervalPickListener listener
    ) {
        super(context);

        // Rejects a reversed range up front, because the adapter needs at least one item to select
        // index 0.
        if (startValue > endValue) {
            throw new IllegalStateException("Start value must be smaller than last value");
        }

        this.listener = listener;
        this.context = context;
        this.currentValue = startValue;
        this.minValue = startValue;
        this.maxValue = endValue;
    }

    private void showKeyboard(Context context, EditText editText) {
        if (context == null || editText == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Puts the cursor after the existing text, then focuses the field and asks the input
        // method to show the keyboard for it.
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    private void bindViews() {
        this.recyclerView = findViewById(R.id.recyclerView);
        this.okButton = findViewById(R.id.ok);
        this.cancelButton = findViewById(R.id.cancel);
        this.valueInput = findViewById(R.id.dialog_selected_value);
        this.descriptionView = findViewById(R.id.tvDescription);
    }

    private void setupPlaceholder() {
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The cache size equals the span of the range, for example 50 for 0 to 50, so that many
        // off-screen rows are kept without rebinding.
        this.recyclerView.setItemViewCacheSize((maxValue - minValue) <= -1 ? 100000 : (maxValue - minValue));
        this.valueInput.setText(minValue + "");
        this.currentValue = minValue;
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        this.adapter = new IntervalPickerAdapter(this.context, this, this, minValue, maxValue, step);
        this.recyclerView.setAdapter(adapter);
    }

    private void setupButtons() {
        addWatcher();

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntervalPickerDialog.this.dismiss();
            }
        });

        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. Empty text or a lone minus sign shows the empty message.
                // Any value outside the range, including the minValue - 1 left by a failed parse,
                // shows the incorrect message. Only an in-range currentValue is reported and
                // closes the dialog.
                if(valueInput.getText().toString().isEmpty() || valueInput.getText().toString().equals("-")) {
                    valueInput.setError(context.getString(R.string.MPD_empty_message));
                } else if(currentValue < minValue || currentValue > maxValue) {
                    valueInput.setError(context.getString(R.string.MPD_incorrect_message));
                } else {
                    listener.onValuePicked(currentValue);
                    IntervalPickerDialog.this.dismiss();
                }
            }
        });
    }

    void removeWatcher() {
        valueInput.removeTextChangedListener(textWatcher);
    }

    /**
     * Called for a tap in the list. Because the watcher is attached, setText fires onTextChanged,
     * which passes the in-range value to selectValue and so ends in onValueSelected.
     * setError(null) then clears any error left from earlier typing.
     */
    @Override
    public void onValueChanged(int value, int position) {
        currentValue = value;
        this.valueInput.setText(value + "");
        this.valueInput.setError(null);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * descriptionView is bound in onCreate, so this works only after the dialog has been created.
     */
    public void setDescription(String description) {
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(description);
    }

    void addWatcher() {
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Parsing fails on empty text, a lone "-" or values beyond int range. The
                    // error is shown and currentValue goes below the range, so OK rejects it.
                    int value = Integer.parseInt(s.toString());
                    // Example with range 10 to 20: typing 15 selects that row through the adapter,
                    // while 25 only stores 25 in currentValue, which OK later rejects.
                    if (value >= minValue && value <= maxValue) {
                        ((IntervalPickerAdapter) recyclerView.getAdapter()).selectValue(value);
                    } else if(value < minValue || value > maxValue) {
                        currentValue = value;
                    }
                } catch (NumberFormatException e) {
                    currentValue = minValue - 1;
                    valueInput.setError(context.getString(R.string.MPD_empty_message));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        this.valueInput.addTextChangedListener(textWatcher);
    }

    /**
     * Reached from selectValue. The watcher is removed around setText so that writing the number
     * back does not fire onTextChanged and call selectValue again. setSelectedPosition then
     * rebuilds the list with only this position highlighted.
     */
    @Override
    public void onValueSelected(int value, int position) {
        currentValue = value;
        removeWatcher();
        valueInput.setText(value + "");
        // Typing goes on after the value, not before it.
        valueInput.setSelection(valueInput.getText().length());
        addWatcher();
        layoutManager.scrollToPositionWithOffset(position, 0);
        adapter.setSelectedPosition(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.interval_picker_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        instance = this;
        bindViews();
        setupPlaceholder();
        setupRecyclerView();
        setupButtons();
        // Runs last, after the field holds the minimum value, so the cursor lands after that text.
        showKeyboard(context, valueInput);
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }
}
