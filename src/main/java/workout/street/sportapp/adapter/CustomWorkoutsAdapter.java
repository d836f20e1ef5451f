package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.database.entity.WorkoutSession;

/**
 * The user's own workouts, one row each; a tap hands the workout's id to the listener.
 */
public class CustomWorkoutsAdapter extends RecyclerView.Adapter<CustomWorkoutsAdapter.WorkoutViewHolder> {

    public interface WorkoutClickListener {
        void onWorkoutClick(long workoutId);
    }

    private final WorkoutClickListener listener;
    private List<WorkoutSession> workouts = new ArrayList<>();

    public CustomWorkoutsAdapter(WorkoutClickListener listener) {
        this.listener = listener;
    }

    public void setWorkouts(List<WorkoutSession> workouts) {
        this.workouts = workouts;
        notifyDataSetChanged();
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_workout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        WorkoutSession workout = workouts.get(position);
        holder.tvTitle.setText(workout.getName());
        holder.tvCount.setText(Integer.toString(workout.getExercises().size()));
        holder.itemView.setOnClickListener(v -> listener.onWorkoutClick(workout.getId()));
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    static class WorkoutViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCount;

        WorkoutViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
