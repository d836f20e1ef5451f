/*
 * Binds the line chart and the week, month and year labels of the chart row holder, and makes each
 * label a click target that calls the holder's matching period handler. The three clickable views
 * are kept in fields so unbind can detach their listeners as well as null the holder's fields.
 * Unbind may run only once.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.street.workout.R;

public class StatisticsAdapter$WeightChartViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.WeightChartViewHolder target;

  /**
   * Kept only so unbind can remove the listener on tvWeek; view2 and view3 do the same for tvMonth
   * and tvYear.
   */
  private View view;

  private View view2;

  private View view3;

  public StatisticsAdapter$WeightChartViewHolder_ViewBinding(
      final StatisticsAdapter.WeightChartViewHolder target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tvWeek, "field 'tvWeek' and method 'onWeekClick'");
    target.tvWeek = Utils.castView(view, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    this.view = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable task, posted to
    // the main thread, has run, so rapid taps don't trigger several period changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonth, "field 'tvMonth' and method 'onMonthClick'");
    target.tvMonth = Utils.castView(view, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYear, "field 'tvYear' and method 'onYearClick'");
    target.tvYear = Utils.castView(view, R.id.tvYear, "field 'tvYear'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClick();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsAdapter.WeightChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYear = null;

    // Listeners are removed before the views are dropped, so the label views no longer reach the
    // holder through these callbacks.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
