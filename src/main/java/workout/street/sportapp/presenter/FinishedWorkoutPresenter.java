/*
 * Connects FinishedWorkoutFragment to the database. createDisposable must run before loadWorkouts
 * or dispose, because both use the CompositeDisposable it creates. loadWorkouts inserts a
 * WorkoutLog in the background and reports the outcome on the main thread, while saveSets writes a
 * PresetDifficulty directly.
 */
package workout.street.sportapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import workout.street.sportapp.App;
import workout.street.sportapp.database.entity.PresetDifficulty;
import workout.street.sportapp.database.entity.WorkoutLog;
import workout.street.sportapp.fragment.FinishedWorkoutFragment;

public class FinishedWorkoutPresenter {

    private final FinishedWorkoutFragment fragment;
    private CompositeDisposable disposable;

    public FinishedWorkoutPresenter(FinishedWorkoutFragment finishedWorkoutFragment) {
        this.fragment = finishedWorkoutFragment;
    }

    public void createDisposable(){
        disposable = new CompositeDisposable();
    }

    public void loadWorkouts(int workoutSequence){

        // The timestamp is now minus 86,400,000 ms, one day earlier. The insert runs on the io
        // scheduler, and its result or error reaches the fragment on the main thread.
        disposable.add(App.getDatabase().weightDao().insert(new WorkoutLog(workoutSequence,System.currentTimeMillis()-24*60*60*1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment::showWorkouts,
                        fragment::showError));
    }

    public void saveSets(int workoutCount, int workoutID){
        // Wraps the single entity in an array for the DAO; no scheduler is applied.
        App.getDatabase().presetDifficultyDao().insert(new PresetDifficulty[]{new PresetDifficulty(workoutID,workoutCount)});
    }

    public void dispose() {
        // clear cancels pending work but keeps the container usable, so loadWorkouts can run again
        // without createDisposable.
        disposable.clear();
    }
}
