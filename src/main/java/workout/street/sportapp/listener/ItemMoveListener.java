/*
 * Receives swipe and drag-move events from ItemTouchHelperCallback, given as adapter positions.
 */
package workout.street.sportapp.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {

	void onItemSwiped(int position);

	void onItemMoved(RecyclerView.ViewHolder holder, int oldPosition, int newPosition);

}
