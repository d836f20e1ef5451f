/*
 * Shows a pressed-state overlay on the account row while a finger is down and hides it once the
 * finger lifts or moves. Every branch returns false, so the touch is never consumed, and click
 * listeners set on the same view still receive the gesture.
 */
package workout.street.sportapp.adapter;

import android.view.MotionEvent;
import android.view.View;

class GoogleAccountTouchListener implements View.OnTouchListener {


    final SettingsAdapter.GoogleAccountViewHolder holder;

    final SettingsAdapter adapter;

    GoogleAccountTouchListener(final SettingsAdapter.GoogleAccountViewHolder holder, SettingsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                holder.viewPressed.setVisibility(View.VISIBLE);
                return false;
            case MotionEvent.ACTION_UP:
            // Movement hides the overlay as well, so scrolling the list with a finger that started
            // on this row clears the highlight even though no release has happened yet.
            case MotionEvent.ACTION_MOVE: {
                holder.viewPressed.setVisibility(View.GONE);
                return false;
            }
            default: return false;
        }
    }
}
