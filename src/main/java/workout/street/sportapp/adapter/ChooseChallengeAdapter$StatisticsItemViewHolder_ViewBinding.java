/*
 * Connects a ChooseChallengeAdapter.StatisticsItemViewHolder to its row view. The constructor
 * looks up the minutes, kcal and trainings text views by id and stores them in the holder; unbind
 * clears them. No click listeners are attached here, so unbind has nothing to detach.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.street.workout.R;

public class ChooseChallengeAdapter$StatisticsItemViewHolder_ViewBinding implements Unbinder {
    private ChooseChallengeAdapter.StatisticsItemViewHolder target;

    public ChooseChallengeAdapter$StatisticsItemViewHolder_ViewBinding(ChooseChallengeAdapter.StatisticsItemViewHolder target, View source)
    {
        this.target = target;
        target.tvMinutes = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class );
        target.tvKcal = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvKcal, "field 'tvKcal'", TextView.class );
        target.tvTrainings = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvTrainings, "field 'tvTrainings'", TextView.class );
    }

    @Override
    public void unbind() {
        ChooseChallengeAdapter.StatisticsItemViewHolder target = this.target;
        // A null target means bindings were already cleared, so a repeated call throws.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        target.tvMinutes = null;
        target.tvKcal = null;
        target.tvTrainings = null;
    }
}
