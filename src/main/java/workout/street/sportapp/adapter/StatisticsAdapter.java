/*
 * Drives a RecyclerView statistics screen built from a list of Row markers. Each Row becomes one
 * of six view kinds: a calendar of past trainings, a training history entry, a totals summary, a
 * BMI block, a section heading or a weight chart. setRows replaces the whole list, while
 * setRecords stores workout logs and inserts a chart row, so rows must be set first.
 * getItemViewType maps each Row to an int by checking its fields in a fixed order,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the kinds whose
 * content changes per bind. The chart holder keeps the records and a selected period and rebuilds
 * its points when a week, month or year label is clicked.
 */
package workout.street.sportapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.street.workout.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.database.entity.WorkoutLog;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.BMIViewHolder;
import workout.street.sportapp.util.PurchaseUtils;
import workout.street.sportapp.util.TimeAgoFormatter;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the string, color and drawable resources; it is also handed to each BMI holder.
     */
    private Activity activity;

    /**
     * Starts empty but setRows can replace it, even with null, which getItemCount counts as zero
     * rows. setRecords adds to and reorders this list in place, so a list passed to setRows is
     * changed as well.
     */
    private List<Row> rows = new ArrayList<>();

    /**
     * Workout logs for the chart row. This is null until setRecords runs, and it is passed by
     * reference to the chart holder, which sorts it in place.
     */
    private List<WorkoutLog> records;

    /**
     * Holds the most recently created BMI holder; each new type 4 holder replaces it.
     */
    private BMIViewHolder bmiHolder;

    public StatisticsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's adapter position is preferred when it is known; a negative result means
        // there is nothing valid to bind.
        position = resolvePosition(holder, position);
        if (position < 0) {
            return;
        }

        // Types 0 and 5 have no case here because the calendar and heading holders do all their
        // setup in their constructors.
        switch (getItemViewType(position)) {
            case 1:
                HistoryItemViewHolder holderItem = (HistoryItemViewHolder) holder;

                TrainingHistoryItem item = rows.get(position).item;

                holderItem.tvTime.setText(TimeAgoFormatter.formatTimeAgo(item.timeMilisec,
                        holderItem.itemView.getContext()));
                holderItem.tvTimeSpend.setText(AppUtils.formatDuration(item.timeDurationSec) + " "
                        + activity.getResources().getString(R.string.sec));
                // %.1f uses the default locale, so 12.345 shows as 12.3 or 12,3 depending on the
                // device, followed by the kcal label.
                holderItem.tvKcal.setText(String.format("%.1f", item.kcal) + " " + activity.getResources().getString(R.string.kcal));
                // Lower-casing uses the device's default locale.
                holderItem.tvTitle.setText(item.getName().toLowerCase());
                break;
            case 2:
                ReportItemViewHolder holderReport = (ReportItemViewHolder) holder;
                // Totals are read from the global user rather than from rows, so each bind shows
                // the values current at that moment.
                holderReport.tvTrainings.setText(App.getUser().getTotalTrainingCount() + "");
                holderReport.tvKcal.setText(AppUtils.formatOneDecimal(App.getUser().getTotalKcal()));
                // Seconds are shown as minutes with one decimal: 150 s gives 150 / 60 = 2.5.
                holderReport.tvMinutes.setText(String.format("%.1f", App.getUser().getTotalTimeSec() / 60f) + "");
                break;

            case 4:
                BMIViewHolder holderBMI = (BMIViewHolder) holder;
                holderBMI.bindData();
                break;

            case 6:
                WeightChartViewHolder holderChart = (WeightChartViewHolder) holder;
                // records must be non-null by the time a chart row binds, because the holder sorts
                // the list; setRecords both sets it and adds the chart row.
                holderChart.bindRecords(records);
                break;
        }

    }

    /**
     * Uses holder.getAdapterPosition() when it is non-negative and falls back to the position passed
     * in otherwise.
     */
    private int resolvePosition(RecyclerView.ViewHolder holder, int position) {
        if (holder.getAdapterPosition() >= 0) {
            return holder.getAdapterPosition();
        }
        return position;
    }

    /**
     * Inserts a chart row at index 3, then swaps the last two rows, so rows must already hold at
     * least three entries or add throws IndexOutOfBoundsException. For example, [A, B, C, D, E]
     * becomes [A, B, C, chart, D, E] after the add and [A, B, C, chart, E, D] after the swap. With
     * exactly three rows, [A, B, C] becomes [A, B, chart, C]. Each call inserts another chart row.
     */
    public void setRecords(List<WorkoutLog> records) {
        this.records = records;
        rows.add(3, Row.ofChart());
        Collections.swap(rows, rows.size() - 1, rows.size() - 2);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type with no case, such as 3; getItemViewType produces only the types
        // handled below.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CalendarItemViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.calendar_item, parent, false));
                break;

            case 1:
                holder = new HistoryItemViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.history_item, parent, false));
                break;

            case 2:
                holder = new ReportItemViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.report_item_history, parent, false));
                break;

            case 4:
                // Besides the inflated view, the BMI holder receives the activity and this
                // adapter, and it is also remembered in bmiHolder.
                bmiHolder = new BMIViewHolder(activity, this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bmi_item, parent, false));
                holder = bmiHolder;
                break;

            case 5:
                holder = new TitleHistoryViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.title_hsitory_item, parent, false));
                break;

            case 6:
                holder = new WeightChartViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.weight_chart_item , parent, false));
                break;
        }

        return holder;
    }

    /**
     * Replaces the list by reference and redraws every row. Calendar holders that already exist
     * keep the events they read when they were created.
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Row row = rows.get(position);
        if (row.item != null) {
            return 1;
        }
        if (row.report) {
            return 2;
        }
        if (row.bmi) {
            return 4;
        }
        if (row.title) {
            return 5;
        }
        if (row.chart) {
            return 6;
        }
        return 0;
    }

    /**
     * Reads the adapter's rows once, at creation, and marks each history item's day with that
     * item's drawable, then turns the calendar to today.
     */
    public class CalendarItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.calendarView)
        protected CalendarView calendarView;

        public CalendarItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            List<EventDay> list = new ArrayList<>();
            // Only rows carrying a history item add events. Later binds do not refresh them; only
            // a newly created holder picks up changed rows.
            for (Row row : rows) {
                if (row.item == null) {
                    continue;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(row.item.timeMilisec);

                list.add(new EventDay(calendar, TrainingHistoryItem.getTrainingDrawableRes(itemView.getContext(), row.item)));
            }

            calendarView.setEvents(list);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // setDate throws OutOfDateRangeException when today lies outside the calendar's
            // allowed range; the exception is only printed and construction continues.
            try {
                calendarView.setDate(calendar);
            } catch (OutOfDateRangeException e) {
                e.printStackTrace();
            }
        }
    }

    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        protected TextView tvTime;
        @BindView(R.id.tvTimeSpend)
        protected TextView tvTimeSpend;
        @BindView(R.id.tvKcal)
        protected TextView tvKcal;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        public HistoryItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws one line of workout counts against days before today, over a window chosen with the
     * week, month and year labels. bindRecords creates or refills the single data set, and
     * updatePeriod refills it from the stored records when the window changes.
     */
    public class WeightChartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chart)
        protected LineChart chart;
        @BindView(R.id.tvWeek)
        protected TextView tvWeek;
        @BindView(R.id.tvMonth)
        protected TextView tvMonth;
        @BindView(R.id.tvYear)
        protected TextView tvYear;


        /**
         * Kept so buildEntries can change the label count and formatter for each period.
         */
        private XAxis xAxis;
        private YAxis leftAxis;

        private LineDataSet dataSet;

        /**
         * The same list object passed to bindRecords, sorted oldest first. updatePeriod rebuilds
         * only after chart data exists, and only bindRecords creates that data, so this list is
         * set before it is read there.
         */
        private List<WorkoutLog> records;
        /**
         * One of "WEEK", "MONTH" or "YEAR"; it starts as week.
         */
        private String period;

        public WeightChartViewHolder(View itemView) {
            super(itemView);
            period = "WEEK";
            ButterKnife.bind(this, itemView);

            // Chart and axis setup need the bound chart view, so they run after ButterKnife.bind.
            configureChart();
            configureAxes();
        }

        private void configureAxes() {
            // --- X: дни (ось под графиком)
            xAxis = chart.getXAxis();
            xAxis.setEnabled(true);
            // Up to three labels at first; buildEntries raises this for each period.
            xAxis.setLabelCount(3, false);
            xAxis.setTextColor(Color.BLACK);
            // Labels sit inside the plot because configureChart sets every viewport offset to
            // zero.
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
            xAxis.setDrawGridLines(true);
            xAxis.setAxisLineColor(Color.WHITE);

            leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(4, false);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            leftAxis.setDrawGridLines(true);
            leftAxis.setAxisLineColor(Color.WHITE);

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // значение оси — смещение в днях относительно сегодняшнего дня
                    SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

                    // Example: value -3 gives now minus 3 × 86,400,000 ms, the date three days
                    // ago, printed as month.day.
                    long timeInMillis = (long) (System.currentTimeMillis() - value * -1 * 1000 * 60 * 60 * 24);

                    return sdf.format(new Date(timeInMillis));
                }
            });

        }

        private void configureChart() {
            // --- Общие отступы и фон
            chart.setViewPortOffsets(0f,0f,0f,0f);
            chart.setBackgroundColor(Color.rgb(104, 241, 175));
            chart.getDescription().setEnabled(false);

            // --- Интерактивность
            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(true);
            chart.setPinchZoom(true);
            chart.setDrawGridBackground(false);
            // A touch up to 300 dp away from a point can still highlight it.
            chart.setMaxHighlightDistance(300f);

            chart.getAxisRight().setEnabled(false);

            chart.getLegend().setEnabled(false);

            // Animates both axes over 1000 ms each when the chart first draws.
            chart.animateXY(1000, 1000);
            chart.invalidate();
        }

        /**
         * Sets a top-to-bottom gradient shader on the renderer's paint that spans the chart's
         * current height. Before layout that height is 0, which is why bindRecords runs this again
         * after a delay.
         */
        private void applyGradient() {
            // Получаем paint рендерера графика
            Paint paint = chart.getRenderer()
                    .getPaintRender();

            int height = chart.getHeight();

            // Создаём линейный градиент сверху вниз
            Shader shader = new LinearGradient(
                    0, 0,         // старт: верхняя точка левого края
                    0, height,   // конец: нижняя точка левого края
                    activity.getResources().getColor(R.color.bmi_color_2),    // цвет сверху
                    activity.getResources().getColor(R.color.bmi_color_3),   // цвет снизу
                    Shader.TileMode.REPEAT
            );

            // Присваиваем шейдер
            paint.setShader(shader);

            // Перерисовываем
            chart.invalidate();
        }

        private void refreshGradient() {
            applyGradient();
        }

        /**
         * Sorts the given list oldest first in place, keeps it and builds points for the current
         * period. On the first bind it creates and styles a new data set; otherwise it refills the
         * existing one. The gradient is applied now and again 500 ms later through the app
         * handler, when the chart has had time to be measured.
         */
        public void bindRecords(List<WorkoutLog> records) {
            // Comparing with > and < instead of subtracting keeps large timestamp gaps from
            // overflowing an int result.
            Collections.sort(records, (o1, o2) -> {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                }
                if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                }
                return 0;
            });
            this.records = records;


            ArrayList<Entry> entries = buildEntries(period);

            // прежде чем создавать DataSet — применим градиент
            applyGradient();

            // A recycled holder already has chart data, so only the values are replaced and both
            // the data and the chart recompute their bounds.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {

                dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
                dataSet.setValues(entries);

                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                dataSet = new LineDataSet(entries, "Weight data");
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);         // линия гладкая
                dataSet.setCubicIntensity(0.2f);

                dataSet.setDrawFilled(true);
                dataSet.setDrawCircles(false);
                dataSet.setLineWidth(2f);
                dataSet.setCircleRadius(4f);

                // Заливка под линией
                dataSet.setFillDrawable(activity.getResources().getDrawable(R.drawable.chart_fill));

                dataSet.setColor(Color.rgb(73, 223, 116));

                dataSet.setDrawCircleHole(false);

                // This later call decides the result: points are drawn as solid circles of radius
                // 4 in the line color.
                dataSet.setDrawCircles(true);
                dataSet.setCircleColor(Color.rgb(73, 223, 116));

                dataSet.setDrawHorizontalHighlightIndicator(false);

                chart.getAxisLeft().setDrawGridLines(false);
                chart.getXAxis().setGridColor(Color.parseColor("#F5F5F5"));

                // The fill reaches down to the left axis minimum, so the area under the curve is
                // shaded to the bottom of the axis.
                dataSet.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet entry, LineDataProvider provider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });


                // Создаём и настраиваем данные
                LineData lineData = new LineData(dataSet);
                lineData.setValueTextSize(9f);
                // Point values are not drawn as text; the size above matters only if drawing is
                // turned on.
                lineData.setDrawValues(false);

                chart.setData(lineData);

                chart.setBackground(null);
                chart.invalidate();      // первый рендер
            }
            // Runs after 500 ms, when the chart should have a measured height for the gradient.
            App.getHandler().postDelayed(() -> refreshGradient(), 500);
        }

        @OnClick(R.id.tvMonth)
        protected void onMonthClick() {
            updatePeriod("MONTH");
        }

        @OnClick(R.id.tvWeek)
        protected void onWeekClick() {
            updatePeriod("WEEK");
        }

        @OnClick(R.id.tvYear)
        protected void onYearClick() {
            updatePeriod("YEAR");
        }

        private void updatePeriod(String newPeriod) {
            // Compares references; the handlers pass the same literals that period holds, so a
            // repeat click on the active label returns here.
            if (period == newPeriod) {
                return;
            }
            period = newPeriod;
            // Before the first bindRecords there is no chart data, so only the period is stored;
            // the next bindRecords builds with it.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                // обновляем DataSet
                dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);

                ArrayList<Entry> entries = buildEntries(newPeriod);
                dataSet.setValues(entries);

                // сообщаем об изменениях данных
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
                // fitScreen resets any zoom or pan so the whole new range is visible.
                chart.fitScreen();
                chart.invalidate();
            }
        }

        /**
         * Walks records from newest to oldest and stops at the first log older than the window:
         * 604800 s (7 days) for week, 2592000 s (30 days) for month and 31536000 s (365 days) for
         * year. Week keeps every log in its window. Month and year keep the newest log, then keep
         * an older one only when the next newer record lies more than one day after it. The kept
         * logs are sorted oldest first, and each becomes a point with x = minus whole days ago and
         * y = its count.
         */
        private ArrayList<Entry> buildEntries(String period) {
            ArrayList<Entry> entries = new ArrayList<>();
            List<WorkoutLog> logs = new ArrayList<>();
            switch (period) {
                case "MONTH":
                    // Breaking at the first log outside the window relies on records being sorted
                    // oldest first, so every older log is skipped too.
                    for (int i = records.size() - 1; i >= 0; i--) {
                        long timeOfTrainingInSec = (System.currentTimeMillis() - records.get(i).getTimestamp()) / 1000;
                        if (timeOfTrainingInSec > 2592000) {
                            break;
                        }
                        WorkoutLog log = records.get(i);
                        if (i == records.size() - 1) {
                            logs.add(log);
                            continue;
                        }
                        // Timestamps become fractional days since the epoch. For example, records
                        // at day 100.2 and 100.9 differ by 0.7, so the older one is dropped, while
                        // day 98.5 against 100.9 gives 2.4 and is kept. The gap is measured to the
                        // next newer record, whether or not that record was kept.
                        double dayBefore = log.getTimestamp() * 1f / 1000f / 60f / 60f / 24f;
                        double day = records.get(i + 1).getTimestamp() * 1f / 1000f / 60f / 60f / 24f;
                        if (day - dayBefore > 1) {
                            logs.add(log);
                        }
                        // Label settings are applied only once a second log is reached, since the
                        // newest log continues early; with fewer logs the previous period's
                        // settings stay in place.
                        xAxis.setLabelCount(5, false);
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

                                long timeInMillis = (long) (System.currentTimeMillis() - value * -1 * 1000 * 60 * 60 * 24);

                                return sdf.format(new Date(timeInMillis));

                            }
                        });
                    }
                    break;

                case "WEEK":
                    // Week applies no day-gap test, so several logs from one day all become
                    // points.
                    for (int i = records.size() - 1; i >= 0; i--) {
                        long timeOfTrainingInSec = (System.currentTimeMillis() - records.get(i).getTimestamp()) / 1000;
                        if (timeOfTrainingInSec > 604800) {
                            break;
                        }
                        WorkoutLog log = records.get(i);
                        if (i == records.size() - 1) {
                            logs.add(log);
                            continue;
                        }
                        logs.add(log);

                        xAxis.setLabelCount(5, false);
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

                                long timeInMillis = (long) (System.currentTimeMillis() - value * -1 * 1000 * 60 * 60 * 24);

                                return sdf.format(new Date(timeInMillis));
                            }
                        });
                    }
                    break;

                case "YEAR":
                    for (int i = records.size() - 1; i >= 0; i--) {
                        long timeOfTrainingInSec = (System.currentTimeMillis() - records.get(i).getTimestamp()) / 1000;
                        if (timeOfTrainingInSec > 31536000) {
                            break;
                        }
                        WorkoutLog log = records.get(i);
                        if (i == records.size() - 1) {
                            logs.add(log);
                            continue;
                        }
                        double dayBefore = log.getTimestamp() * 1f / 1000f / 60f / 60f / 24f;
                        double day = records.get(i + 1).getTimestamp() * 1f / 1000f / 60f / 60f / 24f;
                        if (day - dayBefore > 1) {
                            logs.add(log);
                        }
                        // Year asks for up to twelve labels.
                        xAxis.setLabelCount(12, false);
                        xAxis.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

                                long timeInMillis = (long) (System.currentTimeMillis() - value * -1 * 1000 * 60 * 60 * 24);

                                return sdf.format(new Date(timeInMillis));
                            }
                        });
                    }
                    break;
            }
            // Sorted back to oldest first because the walk collected newest first, and chart data
            // sets expect x values in ascending order.
            Collections.sort(logs, (o1, o2) -> {
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                }
                if (o1.getTimestamp() < o2.getTimestamp()) {
                    return -1;
                }
                return 0;
            });
            for (int i = 0; i < logs.size(); i++) {
                WorkoutLog log = logs.get(i);
                // Integer division truncates, so a log 2 days and 20 hours old gives daysAgo 2 and
                // x = -2; logs within the same whole-day count share one x.
                long daysAgo =
                        (System.currentTimeMillis() - log.getTimestamp()) / 1000 / 60 / 60 / 24;
                // A log from today gets x = 0, the right end of the line, and its count is the
                // height.
                entries.add(new Entry((daysAgo * -1), log.getCount()));
            }
            return entries;
        }
    }

    /**
     * Holds the totals views; their text comes from the user's totals in onBindViewHolder, not
     * from the row.
     */
    public class ReportItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMinutes)
        protected TextView tvMinutes;
        @BindView(R.id.tvKcal)
        protected TextView tvKcal;
        @BindView(R.id.tvTrainings)
        protected TextView tvTrainings;

        public ReportItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TitleHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvText)
        protected TextView tvText;
        @BindView(R.id.tvDescription)
        protected TextView tvDescription;

        public TitleHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The promo check is made once, at creation, so a later change shows only in holders
            // created afterwards.
            if (PurchaseUtils.isPromoEnabled()) {
                tvDescription.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marker for one list row. Each factory sets a single field, and getItemViewType reads the
     * fields in its own order, so a Row with several fields set by hand gets the first type that
     * matches.
     */
    public static class Row {
        public boolean calendar = false;
        public boolean report = false;
        public boolean bmi = false;
        public boolean title = false;
        public boolean chart = false;
        /**
         * A non-null item makes the row a history entry (type 1), taking priority over every flag.
         */
        public TrainingHistoryItem item;

        public static Row ofCalendar() {
            Row row = new Row();
            row.calendar = true;
            return row;
        }

        public static Row ofHistory(TrainingHistoryItem item) {
            Row row = new Row();
            row.item = item;
            return row;
        }

        public static Row ofReport() {
            Row row = new Row();
            row.report = true;
            return row;
        }

        public static Row ofBmi() {
            Row row = new Row();
            row.bmi = true;
            return row;
        }

        public static Row ofTitle() {
            Row row = new Row();
            row.title = true;
            return row;
        }

        public static Row ofChart() {
            Row row = new Row();
            row.chart = true;
            return row;
        }
    }
}
