/*
 * Called with the Exercise that was chosen.
 */
package workout.street.sportapp.listener;

import workout.street.sportapp.exercise.Exercise;

public interface OnExerciseChosenListener {
    void onExerciseChosen(Exercise selectedExercise);
}
