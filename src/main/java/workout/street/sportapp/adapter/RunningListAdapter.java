/*
 * Renders a list of saved runs, one row per Running record, showing how long ago the run happened,
 * its duration, distance, calories and average speed. The adapter only inflates rows and hands
 * each record to the holder's bind, which does all the formatting. bind treats distance as metres
 * and duration as seconds, converting the duration to milliseconds before formatting the time and
 * working out the speed.
 */
package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import format.time.DurationFormatter;
import workout.street.sportapp.database.entity.Running;
import workout.street.sportapp.util.TimeAgoFormatter;

public class RunningListAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    public List<Running> records = new ArrayList<>();

    public RunningListAdapter(List<Running> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public RunningViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.running_item, parent, false);
        return new RunningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RunningViewHolder) holder, position);
    }

    public void bindItem(final RunningViewHolder holder, final int position) {
        holder.bind(records.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public class RunningViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate)
        protected TextView tvDate;
        @BindView(R.id.tvDuration)
        protected TextView tvDuration;
        @BindView(R.id.tvDistance)
        protected TextView tvDistance;
        @BindView(R.id.tvKcal)
        protected TextView tvKcal;
        @BindView(R.id.tvSpeed)
        protected TextView tvSpeed;

        public RunningViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Running running) {
            tvDate.setText(TimeAgoFormatter.formatTimeAgo(running.getDate(), itemView.getContext()));
            long duration = running.getDuration() * 1000;
            // Durations under a minute get "00:" in front, and longer ones get the minutes label
            // after them; for example, 45 s becomes 45000 ms and takes the first branch.
            tvDuration.setText((duration < 60000 ? "00:" + DurationFormatter.formatDuration(duration)
                    : DurationFormatter.formatDuration(duration) + " " + itemView.getContext().getString(R.string.mmin)));

            // Only distances above 1000 switch to kilometres with two decimals, so 2500 shows 2.50
            // plus the km label, while exactly 1000 shows 1000 plus the metre label; String.format
            // uses the default locale, so the decimal separator may be a comma.
            tvDistance.setText((running.getDistance() > 1000 ? String.format("%.2f", ((float) running.getDistance() * 1.0f) / 1000f) + itemView.getContext().getString(R.string.km) : running.getDistance() + itemView.getContext().getString(R.string.m)));
            // Calories are shown as stored, followed by the kcal label.
            tvKcal.setText(running.getKcal() + itemView.getContext().getString(R.string.kcal));

            // Metres per second converted to km/h
            double distance = running.getDistance();
            // For example, 2500 m in 900 s gives 2.78 m/s, shown as 10.00. A zero duration shows
            // 0.00.
            tvSpeed.setText(String.format("%.2f", duration > 0 ? distance / ((float) duration * 1.0f / 1000f) * 3.6 : 0) + " " + itemView.getContext().getResources().getString(R.string.kmperhour));


        }
    }

}
