/*
 * Fills and clears DrawerControl's bound view fields: the constructor looks each view up by id in
 * the source and casts it, and unbind nulls them.
 */
package workout.street.sportapp.control;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class DrawerControl_ViewBinding implements Unbinder {
	private DrawerControl target;

	public DrawerControl_ViewBinding(DrawerControl target, View source) {
		this.target = target;

		target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
	}

	@Override
	public void unbind() {
		DrawerControl target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields means a second unbind hits the check above and throws.
		this.target = null;

		target.rvItems = null;
		target.tvUserName = null;
	}
}
