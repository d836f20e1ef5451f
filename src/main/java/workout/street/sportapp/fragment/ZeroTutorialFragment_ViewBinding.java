/*
 * ButterKnife binding for ZeroTutorialFragment. The constructor resolves each annotated view into
 * the fragment's fields. For the three clickable views it also installs DebouncingOnClickListeners
 * that call onSexClicked or onSignIn. Those clickable views are kept in this class's own fields,
 * so unbind can still detach their listeners after it nulls the fragment's fields. The fragment
 * stores this object as its Unbinder, and UnbindableFragment.onDestroyView calls unbind.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ZeroTutorialFragment_ViewBinding implements Unbinder {
    private ZeroTutorialFragment target;

    /**
     * Holds the view separately from target.llFemale so unbind can still clear its listener after
     * nulling the fragment's field.
     */
    private View viewLlFemale;

    private View viewLlMale;

    private View viewFlLogin;

    public ZeroTutorialFragment_ViewBinding(final ZeroTutorialFragment target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etDay = Utils.findRequiredViewAsType(source, R.id.etDay, "field 'etDay'", EditText.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.etMonth, "field 'etMonth'", EditText.class);
        target.etYear = Utils.findRequiredViewAsType(source, R.id.etYear, "field 'etYear'", EditText.class);
        // The view is fetched untyped to attach the listener and then cast for the field. The
        // description names both field and method, so a missing id produces an error that mentions
        // each.
        viewLlFemale = Utils.findRequiredView(source, R.id.llFemale, "field 'llFemale' and method 'onSexClicked'");
        target.llFemale = Utils.castView(viewLlFemale, R.id.llFemale, "field 'llFemale'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a double tap reports the sex only once.
        viewLlFemale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSexClicked(v);
            }
        });
        viewLlMale = Utils.findRequiredView(source, R.id.llMale, "field 'llMale' and method 'onSexClicked'");
        target.llMale = Utils.castView(viewLlMale, R.id.llMale, "field 'llMale'", LinearLayout.class);
        viewLlMale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSexClicked(v);
            }
        });
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tvFemale, "field 'tvFemale'", TextView.class);
        viewFlLogin = Utils.findRequiredView(source, R.id.flLogin, "field 'flLogin' and method 'onSignIn'");
        target.flLogin = Utils.castView(viewFlLogin, R.id.flLogin, "field 'flLogin'", FrameLayout.class);
        // flLogin also gets the touch listener from setupListeners. Because that listener returns
        // false, this click listener still runs.
        viewFlLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignIn();
            }
        });
        // viewPressed is declared as a plain View, so no cast is needed.
        target.viewPressed = Utils.findRequiredView(source, R.id.viewPressed, "field 'viewPressed'");
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    }

    @Override
    public void unbind() {
        ZeroTutorialFragment target = this.target;
        // Guards against a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etDay = null;
        target.etMonth = null;
        target.etYear = null;
        target.llFemale = null;
        target.llMale = null;
        target.tvFemale = null;
        target.flLogin = null;
        target.viewPressed = null;
        target.tvMale = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment
        // along with the views.
        viewLlFemale.setOnClickListener(null);
        viewLlFemale = null;
        viewLlMale.setOnClickListener(null);
        viewLlMale = null;
        viewFlLogin.setOnClickListener(null);
        viewFlLogin = null;
    }
}
