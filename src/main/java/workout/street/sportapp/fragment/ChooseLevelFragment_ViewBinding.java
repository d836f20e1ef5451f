/*
 * Connects a ChooseLevelFragment to its layout by finding the list, drawer icon, trainings, kcal
 * and minutes texts, title, description and root frame by id. It assigns them to the fragment's
 * fields, which setupContent then fills. Drawer clicks are debounced and forwarded to
 * onDrawerClick, which opens the host's menu. unbind nulls the fields, drops the listener and
 * rejects a second call.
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

public class ChooseLevelFragment_ViewBinding implements Unbinder {
    private ChooseLevelFragment target;
    /**
     * Retained so unbind can detach the click listener, after which the view no longer references
     * the fragment through it.
     */
    private View drawerView;

    public ChooseLevelFragment_ViewBinding(final ChooseLevelFragment target, View source) {
        this.target = target;

        View view;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        // One lookup serves both the ivDrawer field and the click binding. If the id is missing,
        // binding fails with an exception that names both.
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
        ChooseLevelFragment target = this.target;
        // A null target means the binding was already released, so a repeated unbind throws here
        // before touching any field.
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
