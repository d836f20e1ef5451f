/*
 * Wires a ChallengeFragment to its inflated layout. The constructor looks up the list, drawer
 * icon, three stat texts, title, description and root frame by id, stores them in the fragment's
 * fields, and routes drawer clicks to onDrawerClick. unbind reverses this by nulling those fields
 * and detaching the click listener, and it can succeed only once per binding.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChallengeFragment_ViewBinding implements Unbinder {
    private ChallengeFragment target;
    /**
     * Held so unbind can remove the listener it installed, because the fragment's ivDrawer field
     * is nulled before the listener is cleared.
     */
    private View drawerView;

    public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
        this.target = target;

        View view;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        // A single lookup feeds both the ivDrawer field and the click binding. If the id is
        // missing, the lookup throws with a message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer' and method 'onDrawerClick'");
        target.ivDrawer = Utils.castView(view, R.id.ivDrawer, "field 'ivDrawer'", ImageView.class);
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDrawerClick();
            }
        });
        target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
        target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChallengeFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.ivDrawer = null;
        target.tvTrainings = null;
        target.tvKcal = null;
        target.tvMinutes = null;
        target.tvDescription = null;
        target.tvTitle = null;
        target.flRoot = null;

        drawerView.setOnClickListener(null);
        drawerView = null;
    }
}
