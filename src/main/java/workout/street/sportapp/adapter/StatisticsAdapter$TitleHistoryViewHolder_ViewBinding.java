/*
 * Fills the heading and description text fields of a section heading holder from its row view and
 * clears both on unbind.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class StatisticsAdapter$TitleHistoryViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.TitleHistoryViewHolder target;

  public StatisticsAdapter$TitleHistoryViewHolder_ViewBinding(
      StatisticsAdapter.TitleHistoryViewHolder target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind, which the holder constructor calls before it reads
    // tvDescription, so the field is already set when the promo check hides it.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.TitleHistoryViewHolder target = this.target;
    // Once the reference is null, a further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvDescription = null;
  }
}
