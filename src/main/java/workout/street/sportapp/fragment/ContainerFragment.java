package workout.street.sportapp.fragment;

import android.view.ViewGroup;

import androidx.e.a.d_2;

public class ContainerFragment  extends d_2 {
	/**
	 * Subclasses store their inflated layout here; StatisticsFragment also returns it as its view.
	 */
	protected ViewGroup rootView;
}
