/*
 * Extends RecyclerView to keep an attached empty view in step with the adapter. An observer is
 * registered on the current adapter and re-checks on change, insert and remove notifications.
 * setAdapter moves that observer from the old adapter to the new one, and both setAdapter and
 * setEmptyView run the check at once.
 */
package workout.street.sportapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an optional empty view whenever getAdapter().getItemCount() is zero, and
 * reports each check to a listener.
 */
public class AppRecyclerView extends RecyclerView {

    private View emptyView;
    private OnEmptyStateListener emptyStateListener;

    // Refreshes the empty view whenever the adapter's contents change
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Does nothing until both an empty view and an adapter are set, so the listener is not called
     * before then; once both are set, every check calls the listener, even when the empty state
     * has not changed.
     */
    private void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            if(emptyStateListener!=null){
                emptyStateListener.onEmptyStateChanged(emptyViewVisible);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering before the swap stops the old adapter's notifications from toggling this
        // view's empty view after it is replaced.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Setting the listener runs no check; its first call comes on the next data notification,
     * setAdapter or setEmptyView.
     */
    public void setOnAdapterSizeChanged(OnEmptyStateListener emptyStateListener){
        this.emptyStateListener = emptyStateListener;
    }

    public interface OnEmptyStateListener{

        void onEmptyStateChanged(boolean isEmpty);
    }

}
