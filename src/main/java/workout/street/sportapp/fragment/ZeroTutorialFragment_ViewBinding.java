package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.street.workout.R;

public class ZeroTutorialFragment_ViewBinding implements Unbinder {
    private ZeroTutorialFragment target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewLlFemale;

    private View viewLlMale;

    private View viewFlLogin;

    public ZeroTutorialFragment_ViewBinding(final ZeroTutorialFragment target, View source) {
        this.target = target;

        target.etName = b_2.a(source, R.id.etName, "field 'etName'", EditText.class);
        target.etDay = b_2.a(source, R.id.etDay, "field 'etDay'", EditText.class);
        target.etMonth = b_2.a(source, R.id.etMonth, "field 'etMonth'", EditText.class);
        target.etYear = b_2.a(source, R.id.etYear, "field 'etYear'", EditText.class);
        // Each clickable view is looked up once. That same view supplies the typed field and
        // carries the click listener.
        viewLlFemale = b_2.a(source, R.id.llFemale, "field 'llFemale' and method 'onSexClicked'");
        target.llFemale = b_2.b(viewLlFemale, R.id.llFemale, "field 'llFemale'", LinearLayout.class);
        // The clicked view is passed on, so onSexClicked can tell female from male by its id.
        viewLlFemale.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onSexClicked(v);
            }
        });
        viewLlMale = b_2.a(source, R.id.llMale, "field 'llMale' and method 'onSexClicked'");
        target.llMale = b_2.b(viewLlMale, R.id.llMale, "field 'llMale'", LinearLayout.class);
        viewLlMale.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onSexClicked(v);
            }
        });
        target.tvFemale = b_2.a(source, R.id.tvFemale, "field 'tvFemale'", TextView.class);
        viewFlLogin = b_2.a(source, R.id.flLogin, "field 'flLogin' and method 'onSignIn'");
        target.flLogin = b_2.b(viewFlLogin, R.id.flLogin, "field 'flLogin'", FrameLayout.class);
        // flLogin also gets a touch listener in setupListeners. Because that listener returns
        // false, this click still fires.
        viewFlLogin.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onSignIn();
            }
        });
        // viewPressed is bound as a plain View with no cast type.
        target.viewPressed = b_2.a(source, R.id.viewPressed, "field 'viewPressed'");
        target.tvMale = b_2.a(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    }

    @Override
    public void unbind() {
        ZeroTutorialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind throws.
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

        // The listeners capture target, so removing them stops these views from holding on to the
        // fragment.
        viewLlFemale.setOnClickListener(null);
        viewLlFemale = null;
        viewLlMale.setOnClickListener(null);
        viewLlMale = null;
        viewFlLogin.setOnClickListener(null);
        viewFlLogin = null;
    }
}
