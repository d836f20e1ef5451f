/*
 * Fragment base whose subclasses store their inflated layout root in rootView.
 */
package workout.street.sportapp.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ContainerFragment  extends Fragment {
	protected ViewGroup rootView;
}
