package workout.street.sportapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.listener.ItemMoveListener;
import workout.street.sportapp.util.AppUtils;

/**
 * The exercises of a custom workout. A null entry is the "add" row (view type 2), which runs
 * onAdd; the handle of an exercise row starts a drag. Moves and swipes change the list and hand a
 * copy of it to the callback.
 */
public class CustomWorkoutExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

    public interface ExerciseCallback {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);

        void onExercisesChanged(List<Exercise> exercises);
    }

    public List<Exercise> exercises = new ArrayList<>();
    private final ExerciseCallback callback;
    private final Runnable onAdd;

    public CustomWorkoutExercisesAdapter(ExerciseCallback callback, Runnable onAdd) {
        this.callback = callback;
        this.onAdd = onAdd;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = new ArrayList<>(exercises);
        notifyDataSetChanged();
    }

    public void addExercise(Exercise exercise) {
        exercises.add(exercise);
        notifyItemInserted(exercises.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return exercises.get(position) == null ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 2 ? R.layout.custom_workout_add_item : R.layout.custom_workout_exercise_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exercise exercise = exercises.get(position);
        if (exercise == null) {
            holder.itemView.setOnClickListener(v -> onAdd.run());
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(AppUtils.getStringByName(exercise.getAnimationName()));
        ((TextView) holder.itemView.findViewById(R.id.tvCount)).setText(exercise.getDuration() > 0 ? "x" + exercise.getDuration() : Integer.toString(exercise.getCount()));
        holder.itemView.findViewById(R.id.ivDrag).setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                callback.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onItemSwiped(int position) {
        if (position < 0 || exercises.get(position) == null) return;
        exercises.remove(position);
        notifyItemRemoved(position);
        callback.onExercisesChanged(new ArrayList<>(exercises));
    }

    @Override
    public void onItemMoved(RecyclerView.ViewHolder holder, int oldPosition, int newPosition) {
        if (oldPosition < 0 || newPosition < 0 || exercises.get(newPosition) == null) return;
        Collections.swap(exercises, oldPosition, newPosition);
        notifyItemMoved(oldPosition, newPosition);
        callback.onExercisesChanged(new ArrayList<>(exercises));
    }
}
