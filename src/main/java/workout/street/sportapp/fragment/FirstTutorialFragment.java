/*
 * Collects the user's weight, height and one of three choices during the tutorial. Each edit of
 * the weight or height field is parsed, clamped and reported at once to a FirstTutorialListener.
 * The three rows act as a single choice: tapping a row checks its box, and checking any box
 * unchecks the other two. The listener comes from newInstance or, if that left it null, from the
 * host activity when the activity implements the interface.
 */
package workout.street.sportapp.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

public class FirstTutorialFragment extends UnbindableFragment {
    @BindView(R.id.llCheck1)
    protected LinearLayout llCheck1;
    @BindView(R.id.llCheck2)
    protected LinearLayout llCheck2;
    @BindView(R.id.llCheck3)
    protected LinearLayout llCheck3;
    @BindView(R.id.etWeight)
    protected EditText etWeight;
    @BindView(R.id.etHeight)
    protected EditText etHeight;
    @BindView(R.id.cb1)
    protected CheckBox cb1;
    @BindView(R.id.cb2)
    protected CheckBox cb2;
    @BindView(R.id.cb3)
    protected CheckBox cb3;

    private FirstTutorialListener listener;

    /**
     * The listener is kept only in a field, not in the arguments, so a fragment recreated by the
     * system starts without one until onCreateView falls back to the activity.
     */
    public static FirstTutorialFragment newInstance(FirstTutorialListener listener) {
        FirstTutorialFragment fragment = new FirstTutorialFragment();
        fragment.listener = listener;
        return fragment;
    }

    private void setupListeners() {
        etWeight.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Runs on every keystroke, so typing 75 first reports 30 for the single 7 and then 75.
            // Values are clamped to 30..150, and an empty field reports 75. A number too large for
            // int throws and is swallowed, so nothing is reported for that edit.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    if (!s.toString().trim().isEmpty()) {
                        int w = Integer.parseInt(s.toString());
                        if (w < 30) w = 30;
                        if (w > 150) w = 150;
                        listener.onWeightChanged(w);
                    } else {
                        listener.onWeightChanged(75);
                    }
                } catch (Exception ignored) {

                }
            }
        });
        etHeight.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Works like the weight field, with a range of 90..240 and 170 for an empty field, so
            // 2 is reported as 90 and 300 as 240.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                try {
                    if (!s.toString().trim().isEmpty()) {
                        int h = Integer.parseInt(s.toString());
                        if (h < 90) h = 90;
                        if (h > 240) h = 240;
                        listener.onHeightChanged(h);
                    } else {
                        listener.onHeightChanged(170);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        // A row tap only ever checks its box, so tapping the same row again leaves the box
        // checked.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = null;
                switch (v.getId()) {
                    case R.id.llCheck1:
                        cb = cb1;
                        break;
                    case R.id.llCheck2:
                        cb = cb2;
                        break;
                    case R.id.llCheck3:
                        cb = cb3;
                        break;
                }
                if (cb != null) {
                    cb.setChecked(true);
                }
            }
        };
        llCheck1.setOnClickListener(clickListener);
        llCheck2.setOnClickListener(clickListener);
        llCheck3.setOnClickListener(clickListener);

        // Unchecking the other two boxes calls this listener again with isChecked false, which is
        // ignored, so the calls do not recurse.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.cb1:
                            cb2.setChecked(false);
                            cb3.setChecked(false);
                            break;
                        case R.id.cb2:
                            cb1.setChecked(false);
                            cb3.setChecked(false);
                            break;
                        case R.id.cb3:
                            cb1.setChecked(false);
                            cb2.setChecked(false);
                            break;
                    }
                }
            }
        };
        cb1.setOnCheckedChangeListener(checkedChangeListener);
        cb2.setOnCheckedChangeListener(checkedChangeListener);
        cb3.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_tutorial, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // The activity is used only when newInstance supplied no listener.
        if (listener == null && getActivity() instanceof FirstTutorialListener) listener = (FirstTutorialListener) getActivity();

        setupListeners();

        return view;
    }

    public interface FirstTutorialListener {
        void onWeightChanged(int weightKg);

        void onHeightChanged(int heightCm);
    }
}
