/*
 * Called with the selected Exercise and its position.
 */
package workout.street.sportapp.listener;

import workout.street.sportapp.exercise.Exercise;

public interface OnExerciseSelectedListener {
	void onExerciseSelected(Exercise exercise, int selectedPosition);
}
