/*
 * Wires the two tap targets of a StayHomeActivity layout to its handlers and later detaches them.
 * The constructor finds buttonThanks and llThanksAndShare inside the given root view and gives
 * each a debouncing click listener that forwards to onThanksClicked or onThanksAndShareClicked.
 * unbind clears those listeners and drops every reference, and it can run only once.
 */
package workout.street.sportapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class StayHomeActivity_ViewBinding implements Unbinder {
    private StayHomeActivity target;

    private View buttonThanksView;

    private View llThanksAndShareView;

    public StayHomeActivity_ViewBinding(final StayHomeActivity target, View view) {
        this.target = target;

        // Throws if the id is absent from the layout, and the quoted description names the handler
        // in that error message.
        buttonThanksView = Utils.findRequiredView(view, R.id.buttonThanks, "method 'onThanksClicked'");
        buttonThanksView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThanksClicked();
            }
        });

        llThanksAndShareView = Utils.findRequiredView(view, R.id.llThanksAndShare, "method 'onThanksAndShareClicked'");
        llThanksAndShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThanksAndShareClicked();
            }
        });    }

    @Override
    public void unbind() {
        StayHomeActivity target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        buttonThanksView.setOnClickListener(null);
        buttonThanksView = null;
        llThanksAndShareView.setOnClickListener(null);
        llThanksAndShareView = null;
    }
}
