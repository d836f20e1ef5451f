/*
 * Shows a titleless dialog with the two-row gender list and a text view echoing the current
 * choice. onCreate inflates the layout, binds views, seeds selectedValue from the constructor
 * flag, and then wires the adapter and buttons. That order matters because setupRecyclerView
 * writes selectedValue into the bound text view. Each tap in the list replaces selectedValue with
 * the row's text. OK hands that text to the pick listener and closes, while Cancel closes without
 * calling it.
 */
package app.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.R;
import app.picker.adapter.GenderPickerAdapter;

public class GenderPickerDialog extends Dialog {
    RecyclerView recyclerView;
    /**
     * Points at the dialog from onCreate until onStop resets it to null.
     */
    static GenderPickerDialog instance;
    TextView selectedValueView;
    /**
     * Holds the localized display string of the choice, not a flag, and is what OK reports.
     */
    private String selectedValue = "";
    TextView okButton, cancelButton;
    private Context context;
    private GenderPickerAdapter adapter;
    private boolean male;

    public interface GenderPickListener {
        void onGenderPicked(String value);
    }

    private GenderPickListener listener;

    public GenderPickerDialog(Context context, boolean male) {
        super(context);
        this.context = context;
        this.male = male;
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
        selectedValueView = findViewById(R.id.dialog_selected_value);
    }

    private void loadSelectedValue() {
        selectedValue = male ? context.getString(R.string.MPD_male) : context.getString(R.string.MPD_female);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(2);
        selectedValueView.setText(selectedValue);
        adapter = new GenderPickerAdapter(context, male);
        // Keeps selectedValue and its text view in step with the adapter's highlighted row.
        adapter.setListener(new GenderPickerAdapter.GenderSelectListener() {
            @Override
            public void onGenderSelected(String value) {
                selectedValue = value;
                selectedValueView.setText(selectedValue);
            }
        });
        this.recyclerView.setAdapter(adapter);
    }

    private void setupClickListeners() {
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderPickerDialog.this.dismiss();
            }
        });

        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick listener must be set through setListener before OK is pressed.
                listener.onGenderPicked(selectedValue);
                GenderPickerDialog.this.dismiss();
            }
        });
    }

    public void setListener(GenderPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gender_picker_dialog);
        // A transparent window background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        instance = this;
        bindViews();
        loadSelectedValue();
        setupRecyclerView();
        setupClickListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();
        instance = null;
    }
}
