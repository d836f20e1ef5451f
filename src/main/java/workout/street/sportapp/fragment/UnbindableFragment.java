package workout.street.sportapp.fragment;

import androidx.e.a.d_2;

import butterknife.Unbinder;

public abstract class UnbindableFragment extends d_2 {
    protected Unbinder unbinder;

    @Override
    public void f() {
        super.f();
        // unbinder must be assigned before this runs. The generated bindings throw if unbind is
        // called twice.
        unbinder.unbind();
    }
}
