/*
 * Base fragment that releases its ButterKnife bindings in onDestroyView, so subclasses must assign
 * unbinder in onCreateView.
 */
package workout.street.sportapp.fragment;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

public abstract class UnbindableFragment extends Fragment {
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
