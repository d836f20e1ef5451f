/*
 * A LinearLayoutManager whose vertical scrolling can be switched off: canScrollVertically is true
 * only when the flag is set and the base manager allows it.
 */
package workout.street.sportapp.control;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StopableLayoutManager extends LinearLayoutManager {
	private boolean scrollEnabled = true;

	public StopableLayoutManager(Context context) {
		super(context);
	}

	public void setScrollEnabled(boolean flag) {
		this.scrollEnabled = flag;
	}

	@Override
	public boolean canScrollVertically() {
		return scrollEnabled && super.canScrollVertically();
	}
}
