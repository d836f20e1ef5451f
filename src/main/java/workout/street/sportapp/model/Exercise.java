/*
 * Exercise description built through two factories: createRepeated sets a repeat count and
 * createTimed sets a time amount, leaving the other at -1, so -1 shows which mode an instance is
 * in. It is Serializable, which requires its ExerciseAnimation fields to be Serializable too.
 */
package workout.street.sportapp.model;

import java.io.Serializable;

public class Exercise implements Serializable {

    /**
     * Neither factory sets it, so it stays 0 unless assigned directly.
     */
    public int id;

    public int resTitle;

    public int resDescr;

    public ExerciseAnimation exerciseAnimation;

    public ExerciseAnimation exerciseAnimationLight;

    public int repeatCount = - 1;

    public int timeAmount = - 1;

    /**
     * Only a default; both factories overwrite it with their kcal argument.
     */
    public float kcal = 0.1f;

    public String urlVideo = null;

    public boolean isFinished;

    public static Exercise createRepeated(int resTitle, int resDescr, int repeatCount, float kcal, ExerciseAnimation exerciseAnimation, ExerciseAnimation exerciseAnimationLight) {
        Exercise exercise = new Exercise();
        exercise.resTitle = resTitle;
        exercise.resDescr = resDescr;
        exercise.repeatCount = repeatCount;
        exercise.exerciseAnimation = exerciseAnimation;
        exercise.exerciseAnimationLight = exerciseAnimationLight;
        exercise.kcal = kcal;
        return exercise;
    }

    public static Exercise createTimed(int resTitle, int resDescr, int resTimeAmount, float kcal, ExerciseAnimation exerciseAnimation, ExerciseAnimation exerciseAnimationLight) {
        Exercise exercise = new Exercise();
        exercise.resTitle = resTitle;
        exercise.resDescr = resDescr;
        exercise.timeAmount = resTimeAmount;
        exercise.exerciseAnimation = exerciseAnimation;
        exercise.exerciseAnimationLight = exerciseAnimationLight;
        exercise.kcal = kcal;
        return exercise;
    }
}
