/*
 * Connects EditWorkoutActivity's view fields and click handlers to the inflated layout. The
 * constructor finds each required view by id, fills the fields, and sends ibBack clicks to
 * onBackClick and btnStart clicks to onbtnStartClick. unbind clears the fields and listeners, and
 * only one call is allowed.
 */
package workout.street.sportapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class EditWorkoutActivity_ViewBinding implements Unbinder {
    private EditWorkoutActivity target;

    private View ibBackView;
    private View btnStartView;

    public EditWorkoutActivity_ViewBinding(EditWorkoutActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description if the id is absent from the layout or
        // has the wrong view type.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClick'");
        target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageView.class);
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.tvEmptyWorkouts = Utils.findRequiredViewAsType(source, R.id.tvEmptyWorkouts, "field 'tvEmptyWorkouts'", TextView.class);
        // btnStart is looked up only to attach its click handler, so the activity has no field for
        // it.
        view = Utils.findRequiredView(source, R.id.btnStart, "method 'onbtnStartClick'");
        btnStartView = view;
        // Debouncing drops rapid repeat taps, so one burst of taps starts the workout screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtnStartClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditWorkoutActivity target = this.target;
        // A second unbind fails here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.tvTrainings = null;
        target.flRoot = null;
        target.tvMinutes = null;
        target.tvKcal = null;
        target.tvTitle = null;
        target.ibBack = null;
        target.tvEmptyWorkouts = null;

        // Removing the listeners stops clicks from reaching the activity once its fields are null.
        this.ibBackView.setOnClickListener(null);
        this.ibBackView = null;
        this.btnStartView.setOnClickListener(null);
        this.btnStartView = null;
    }
}
