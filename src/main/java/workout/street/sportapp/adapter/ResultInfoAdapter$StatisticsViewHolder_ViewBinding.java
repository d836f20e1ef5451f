/*
 * Binds a StatisticsViewHolder by looking up the minutes, kcal and exercise-count texts and the
 * share icon in the row. No click listeners are set here, because the adapter attaches the share
 * click during onBindViewHolder and the holder sets the row click itself. As a result, unbind only
 * nulls the four fields, and it throws if called twice.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ResultInfoAdapter$StatisticsViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter.StatisticsViewHolder target;

  public ResultInfoAdapter$StatisticsViewHolder_ViewBinding(
      ResultInfoAdapter.StatisticsViewHolder target, View source) {
    this.target = target;

    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tvKcal, "field 'tvKcal'", TextView.class);
    target.tvExercises = Utils.findRequiredViewAsType(source, R.id.tvExercises, "field 'tvExercises'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultInfoAdapter.StatisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinutes = null;
    target.tvKcal = null;
    target.tvExercises = null;
    target.ivShare = null;
  }
}
