/*
 * Connects CustomWorkoutsActivity's protected view fields and click handlers to the inflated
 * layout. The constructor looks up every required view by id, casts it into the matching field,
 * and sends fabAddWorkout and ibBack clicks to onCreateWorkout and onBackClick. unbind reverses
 * all of it, and it may run only once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.street.workout.R;

public class CustomWorkoutsActivity_ViewBinding implements Unbinder {
    private CustomWorkoutsActivity target;

    private View fabAddWorkoutView;
    private View ibBackView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type;
     * the quoted strings name the field or method in that error.
     */
    public CustomWorkoutsActivity_ViewBinding(CustomWorkoutsActivity target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabAddWorkout, "field 'fabAddWorkout' and method 'onCreateWorkout'");
        target.fabAddWorkout = Utils.castView(view, R.id.fabAddWorkout, "field 'fabAddWorkout'", FloatingActionButton.class);
        fabAddWorkoutView = view;
        // DebouncingOnClickListener drops further clicks in quick succession, so a double tap does
        // not open two creation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateWorkout();
            }
        });
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvEmptyWorkouts = Utils.findRequiredViewAsType(source, R.id.tvEmptyWorkouts, "field 'tvEmptyWorkouts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClick'");
        target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageView.class);
        ibBackView = view;
        // Back clicks are debounced the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.tvTrainings = Utils.findRequiredViewAsType(source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class);
        target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.tvLimitWorkouts = Utils.findRequiredViewAsType(source, R.id.tvLimitWorkouts, "field 'tvLimitWorkouts'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomWorkoutsActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view hierarchy.
        target.rvItems = null;
        target.fabAddWorkout = null;
        target.flRoot = null;
        target.tvTitle = null;
        target.tvEmptyWorkouts = null;
        target.ibBack = null;
        target.tvTrainings = null;
        target.tvKcal = null;
        target.tvMinutes = null;
        target.tvLimitWorkouts = null;

        // The listeners capture target, so removing them stops a click from reaching the activity
        // after unbind.
        this.fabAddWorkoutView.setOnClickListener(null);
        this.fabAddWorkoutView = null;
        this.ibBackView.setOnClickListener(null);
        this.ibBackView = null;
    }
}
