/*
 * Collects onboarding input (name, birth year and sex) and passes each change to a Callback, along
 * with sign-in requests from the flLogin area. The callback comes from newInstance or, if still
 * null when the view is created, from a host activity that implements Callback. onCreateView binds
 * the views through ButterKnife, stores the Unbinder for the base class, and only then attaches
 * the text and touch listeners. Those listeners therefore depend on the bound fields being
 * non-null.
 */
package workout.street.sportapp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

public class ZeroTutorialFragment extends UnbindableFragment {
    /**
     * callback is assigned here; a fragment rebuilt by the system takes its activity instead.
     */
    public static ZeroTutorialFragment newInstance(Callback callback) {
        ZeroTutorialFragment fragment = new ZeroTutorialFragment();
        fragment.callback = callback;
        return fragment;
    }

    @BindView(R.id.etName)
    protected EditText etName;
    @BindView(R.id.etDay)
    protected EditText etDay;
    @BindView(R.id.etMonth)
    protected EditText etMonth;
    @BindView(R.id.etYear)
    protected EditText etYear;
    @BindView(R.id.llFemale)
    protected LinearLayout llFemale;
    @BindView(R.id.llMale)
    protected LinearLayout llMale;
    @BindView(R.id.tvFemale)
    protected TextView tvFemale;
    @BindView(R.id.flLogin)
    protected FrameLayout flLogin;
    @BindView(R.id.viewPressed)
    protected View viewPressed;
    @BindView(R.id.tvMale)
    protected TextView tvMale;

    private ZeroTutorialFragment.Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zero_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity is used only when newInstance supplied no callback, so an explicitly passed
        // callback takes precedence.
        if (callback == null && getActivity() instanceof Callback) callback = (Callback) getActivity();
        setupListeners();
        return view;
    }

    @OnClick(R.id.flLogin)
    protected void onSignIn() {
        // Requires callback to be set, either from newInstance or from the host activity.
        callback.onSignInRequested();
    }

    @OnClick({R.id.llFemale, R.id.llMale})
    protected void onSexClicked(View v) {
        // Both options are reset to black with white text first, so only the tapped one ends up
        // highlighted. If callback is null, both stay reset and nothing is reported.
        llFemale.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        llMale.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
        tvFemale.setTextColor(Color.WHITE);
        tvMale.setTextColor(Color.WHITE);
        if (callback != null) {
            switch (v.getId()) {
                case R.id.llFemale:
                    llFemale.setBackgroundColor(getActivity().getResources().getColor(R.color.easy));
                    tvFemale.setTextColor(Color.BLACK);
                    // Female is reported as 2 and male as 1.
                    callback.onSexSelected(2);
                    break;
                case R.id.llMale:
                    llMale.setBackgroundColor(getActivity().getResources().getColor(R.color.easy));
                    tvMale.setTextColor(Color.BLACK);
                    callback.onSexSelected(1);
                    break;
            }
        }
    }

    private void setupListeners() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only text is not forwarded, so clearing the field leaves the
                // last reported name in place. Any exception from the callback is swallowed.
                if (!s.toString().trim().isEmpty()) {
                    if (callback != null) {
                        try {
                            callback.onNameChanged(s.toString());
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!s.toString().trim().isEmpty()) {
                        // Typed years are clamped to 1940..2017: "2030" reports 2017 and "1900"
                        // reports 1940, while an emptied field reports 1999. Unparsable text or a
                        // null callback lands in the catch, and nothing is reported.
                        int value = Integer.parseInt(s.toString());
                        if (value < 1940) {
                            value = 1940;
                        }

                        if (value > 2017) {
                            value = 2017;
                        }

                        callback.onYearChanged(value);
                    } else {
                        callback.onYearChanged(1999);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        flLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the click listener still fires
                // onSignIn. Meanwhile viewPressed is shown between finger down and up.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        viewPressed.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        viewPressed.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Receiver for the tutorial's input. Sex arrives as 1 or 2, and year is already clamped or
     * defaulted by the etYear watcher.
     */
    public interface Callback {
        void onNameChanged(String name);

        void onYearChanged(int year);

        void onSexSelected(int sex);

        void onSignInRequested();
    }
}
