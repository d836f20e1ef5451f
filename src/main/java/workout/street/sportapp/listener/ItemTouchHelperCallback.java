/*
 * Adapts RecyclerView's ItemTouchHelper to ItemMoveListener: it enables long-press dragging up and
 * down and swiping to either side. Each move or swipe is forwarded with adapter positions.
 */
package workout.street.sportapp.listener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

	private final ItemMoveListener listener;

	public ItemTouchHelperCallback(ItemMoveListener listener) {
		this.listener = listener;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// items of view type 2 can be neither dragged nor swiped
		if (viewHolder.getItemViewType() == 2) return 0;
		int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
		int swipe = ItemTouchHelper.END | ItemTouchHelper.START;
		return makeMovementFlags(drag, swipe);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		listener.onItemMoved(source, source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// The position can be RecyclerView.NO_POSITION if the item has already left the adapter.
		listener.onItemSwiped(viewHolder.getAdapterPosition());
	}
}
