/*
 * Runs one workout. The exercises from the intent's session are shown one at a time in flFrame,
 * and text-to-speech is set up before the first exercise fragment appears. Fragments drive
 * navigation through onExerciseAction, which moves currentIndex, can put a relax fragment between
 * exercises, and calls finishWorkout after the last one. finishWorkout adds time, calories and a
 * training count to the user, saves a history item, advances the challenge day and picks an
 * achievement for the summary fragment. currentFragment holds the single fragment in the frame,
 * and finished makes Back return straight to the main screen instead of opening the exit dialog.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;
import java.util.Locale;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.AchievementsAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.dialog.ExitDialog;
import workout.street.sportapp.fragment.ExerciseFragment;
import workout.street.sportapp.fragment.FinishedWorkoutFragment;
import workout.street.sportapp.fragment.RelaxFragment;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.presenter.FinishedWorkoutPresenter;
import workout.street.sportapp.provider.AchievementListProvider;
import workout.street.sportapp.storage.TrainingHistoryStorage;
import workout.street.sportapp.views.IndicatorView;

public class WorkoutActivity extends AppCompatActivity
        implements ExitDialog.ExitListener {

    @BindView(R.id.vIndicator)
    protected IndicatorView vIndicator;

    @BindView(R.id.flFrame)
    protected FrameLayout flFrame;

    ExerciseFragment exerciseFragment;
    private Fragment currentFragment = null;
    /**
     * Position in exercises of the exercise being shown. It can reach exercises.size() just before
     * finishWorkout runs.
     */
    private int currentIndex = 0;

    private List<Exercise> exercises;
    private boolean finished = false;
    private Difficulty trainingData;
    private String type;
    private String challengeType;
    private WorkoutSession presetExercises;
    /**
     * Start of the workout in whole seconds since the epoch, set in onCreate. finishWorkout
     * subtracts it from the current time.
     */
    private int startTime;
    private TextToSpeech tts;
    /**
     * Last value passed to updateProgress; onExit puts it into an event name.
     */
    private int progress;

    /**
     * The TextToSpeech constructor reports its status asynchronously, so the exercise fragment is
     * created in the callback, not here.
     */
    private void initTts(final TtsInitCallback callback) {
        tts = new TextToSpeech(this, status -> onTtsInit(callback, status));
    }

    /**
     * The callback runs either way; on failure the exercises show without speech.
     */
    private void onTtsInit(TtsInitCallback callback, int status) {
        if (status == TextToSpeech.SUCCESS) {
            Locale loc;
            // With no saved language, a device language of ru, en or uk keeps the device locale.
            // Any other language, such as de, falls back to Locale.UK.
            if (App.getUser().langCode == null || App.getUser().langCode.isEmpty()) {
                String lang = Locale.getDefault().getLanguage();
                if (lang.contains("ru") || lang.contains("en") || lang.contains("uk")) {
                    loc = Locale.getDefault();
                } else {
                    loc = Locale.UK;
                }
            } else {
                // A saved code of ru selects Russian for Russia and uk selects Ukrainian for
                // Ukraine. Other codes use English for the UK (Locale.UK), which is not the uk
                // language code.
                if ("ru".contains(App.getUser().langCode)) {
                    loc = new Locale("ru", "RU");
                } else if ("uk".contains(App.getUser().langCode)) {
                    loc = new Locale("uk", "UA");
                } else {
                    loc = Locale.UK;
                }
            }

            int result = tts.setLanguage(loc);
            // An unsupported language is only logged, and the callback still fires below.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.i("TTS", "Language is not supported");
            }
        } else {
            Log.i("TTS", "Initialization failed");
        }
        if (callback != null) {
            callback.onReady();
        }
    }

    private void showRelaxFragment(Exercise e) {
        showFragment(RelaxFragment.newInstance(trainingData, e, trainingData.getColor(), trainingData.getPressedColor(), tts));
    }

    private void setKeepScreenOn(boolean enabled) {
        if (enabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * The old fragment is removed and the new one added in two separate commits, which keeps a
     * single fragment in flFrame. The removal is skipped if the old fragment was never attached.
     */
    private void showFragment(Fragment fragment) {
        if (currentFragment != null
                && currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        }

        currentFragment = fragment;

        getSupportFragmentManager().beginTransaction().add(R.id.flFrame, currentFragment).commit();
    }

    private void showExerciseFragment() {
        // The first call finds tts null and builds the fragment only after speech setup reports
        // back; later calls reuse the same engine. The callback reads currentIndex when it runs,
        // not when it was queued.
        if (tts != null) {
            exerciseFragment = ExerciseFragment
                    .newInstance(trainingData, exercises.get(currentIndex),
                            trainingData.getColor(), trainingData.getPressedColor(), tts);
            showFragment(exerciseFragment);
        } else {
            initTts(new TtsInitCallback() {
                @Override
                public void onReady() {
                    exerciseFragment = ExerciseFragment
                            .newInstance(trainingData, exercises.get(currentIndex),
                                    trainingData.getColor(), trainingData.getPressedColor(), tts);
                    showFragment(exerciseFragment);
                }
            });
        }

    }

    private void finishWorkout() {
        finished = true;

        // Example: a start at 1,000,000 s and a finish at 1,000,900 s give 900 seconds.
        int totalSeconds = (int) ((System.currentTimeMillis()) / 1000 - startTime);

        float kcal = 0;

        // Only exercises flagged disabled count toward calories. onExerciseAction sets that flag
        // when the user moves forward from a shown exercise.
        for (Exercise e : exercises) {
            if (e.isDisabled()) {
                kcal += e.getCalories();
            }
        }

        App.getUser().increaseKcal(kcal, type);
        App.getUser().increaseTimeSec(totalSeconds, type);

        App.getUser().incrementTrainingCount(type);

        // The history title is the workout type, or the localized challenge title when the intent
        // carried a challenge type.
        TrainingHistoryItem item = TrainingHistoryItem.create(
                challengeType == null ? type : getResources().getString(Difficulty.getChallengeTitle(challengeType)),
                trainingData.getIndex(),
                totalSeconds,
                kcal
        );
        TrainingHistoryStorage.saveTrainingHistoryItem(item);

        // The challenge day advances before the achievement checks below, so those checks see the
        // day just completed.
        if ("challenge".equals(type)) {
            App.getUser().setCurrentDayChallengeByType(challengeType, App.getUser().getCurrentDayChallengeByType(challengeType) + 1);
            App.saveUser();
        }

        AchievementsAdapter.Achievement achievement = new AchievementsAdapter.Achievement();
        AchievementListProvider achievementListProvider = new AchievementListProvider(this);
        // A week achievement is given when the day is a multiple of 7. Day 7 gives week 1, day 14
        // week 2, day 21 week 3 and day 28 week 4.
        if ("challenge".equals(type) && (App.getUser().getCurrentDayChallengeByType(challengeType) % 7 == 0)) {
            switch (App.getUser().getCurrentDayChallengeByType(challengeType) / 7) {
                case 1:
                    App.getUser().achWeek1++;
                    achievement = achievementListProvider.week1Achievement();
                    break;
                case 2:
                    App.getUser().achWeek2++;
                    achievement = achievementListProvider.week2Achievement();
                    break;
                case 3:
                    App.getUser().achWeek3++;
                    achievement = achievementListProvider.week3Achievement();
                    break;
                case 4:
                    App.getUser().achWeek4++;
                    achievement = achievementListProvider.week4Achievement();
                    break;
            }
        }
        // Reaching day 28 resets the day to 0 and replaces any week achievement picked above. On
        // day 28, achWeek4 is still incremented, but the summary shows the challenge achievement.
        if (App.getUser().getCurrentDayChallengeByType(challengeType) >= 28) {
            App.getUser().setCurrentDayChallengeByType(challengeType, 0);
            App.getUser().achChallenge++;
            achievement = achievementListProvider.challengeAchievement();
        }

        App.saveUser();

        // A challenge logs the challenge type alone. Other types log the type, the lower-case key
        // and a suffix, so type my with key Hard gives my_hard_finished_training.
        EventLogger.logEvent("challenge".equals(type) ?
            (challengeType) : type + "_" + trainingData.getKey(this).toLowerCase() + "_finished_training");

        if ("my".equals(type)) {
            EventLogger.logEvent("my_trainings_finish_workout");
        }

        FinishedWorkoutFragment kcalFragment = FinishedWorkoutFragment
                .newInstance(
                        achievement,
                        exercises.size(),
                        trainingData.getDisplayTitle(this),
                        totalSeconds,
                        kcal,
                        trainingData.getIconRes(this),
                        trainingData.getColor(),
                        trainingData.getPressedColor(),
                        presetExercises.getId()
                );
        // The summary replaces the last fragment. Because finished was set earlier, Back from here
        // goes straight to the main screen.
        kcalFragment.setListener(new FinishedWorkoutPresenter(kcalFragment));
        showFragment(kcalFragment);
    }

    /**
     * Unlike returnToMain, this also turns off keep-screen-on and releases the exercise fragment's
     * YouTube player before it clears back to the main screen.
     */
    private void exitToMain() {
        setKeepScreenOn(false);

        if (exerciseFragment != null
                && exerciseFragment.getYouTubePlayerView() != null) exerciseFragment.getYouTubePlayerView().release();

        Intent intent = new Intent(WorkoutActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * With shown false, this moves straight between exercise fragments and updates the indicator.
     * With shown true, it flags the current exercise disabled and shows a relax fragment for the
     * next or previous exercise, leaving the indicator to resumeExercise. Moving back from index 0
     * does nothing. With 5 exercises, moving forward at index 4 calls finishWorkout in both modes.
     */
    public void onExerciseAction(boolean shown, boolean forward, ExerciseFragment.PlaceholderListener listener) {
        if (!shown) {
            if (forward) {
                listener.onShowPlaceholder();

                currentIndex++;
                if (currentIndex >= exercises.size()) {
                    finishWorkout();
                    return;
                }
            } else {
                if (currentIndex == 0) {
                    return;
                }
                listener.onShowPlaceholder();

                currentIndex--;
            }

            vIndicator.setProgress(currentIndex);

            showExerciseFragment();
        } else {

            if (forward) {
                listener.onShowPlaceholder();
                if (!exercises.get(currentIndex).isDisabled()) {
                    // Passes shown, which is true in this branch, so this line can only set the
                    // flag.
                    exercises.get(currentIndex).setDisabled(shown);
                }
                if (currentIndex < exercises.size() - 1) {
                    // The relax fragment is shown for the next exercise before currentIndex moves
                    // to it.
                    showRelaxFragment(exercises.get(currentIndex + 1));
                    currentIndex++;
                } else {
                    finishWorkout();
                    return;
                }
            } else {
                if (currentIndex > 0) {
                    listener.onShowPlaceholder();
                    showRelaxFragment(exercises.get(currentIndex - 1));
                    currentIndex--;
                } else {
                    return;
                }
            }
        }
    }

    public void updateProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Shows the exercise at currentIndex and syncs the indicator, which the relax path of
     * onExerciseAction leaves unchanged.
     */
    public void resumeExercise() {
        vIndicator.setProgress(currentIndex);

        showExerciseFragment();
    }

    public void returnToMain() {
        Intent intent = new Intent(WorkoutActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onExit() {
        EventLogger.logEvent("challenge".equals(type) ?
                (challengeType) :
                type + "_" + trainingData.getKey(this).toLowerCase() + "_exit_training");
        // progress is the value updateProgress last stored, or 0 if it was never called.
        EventLogger.logEvent("exercise_activity_exit_trainings_" + getProgress());

        if ("my".equals(type)) {
            EventLogger.logEvent("my_trainings_exit_workout");
        }

        exitToMain();
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, Back only leaves full screen and the activity stays.
        if (exerciseFragment != null &&
                exerciseFragment.getYouTubePlayerView() != null &&
                exerciseFragment.getYouTubePlayerView().isFullScreen()) {
            exerciseFragment.getYouTubePlayerView().exitFullScreen();
        } else {
            if (finished) {
                exitToMain();
            } else {
                ExitDialog.show(this, this);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);

        // All extras are read here. PRESET_EXERCISES must be present, since its exercises are used
        // at once.
        trainingData = (Difficulty) getIntent().getSerializableExtra("IntentData");
        type = getIntent().getStringExtra("TYPE");
        challengeType = getIntent().getStringExtra("CHALLENGE_TYPE");
        presetExercises = getIntent().getParcelableExtra("PRESET_EXERCISES");
        exercises = presetExercises.getExercises();
        startTime = (int) ((System.currentTimeMillis()) / 1000);
        vIndicator.setIndicatorColor(App.getContext().getResources().getColor(R.color.easy));

        vIndicator.setTotalCount(exercises.size());
        vIndicator.setProgress(currentIndex);

        showExerciseFragment();

        // The screen stays on for the whole workout until exitToMain clears the flag.
        setKeepScreenOn(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the speech engine that was passed to the exercise and relax fragments.
        if (tts != null) tts.shutdown();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Called once speech setup ends, whether or not it succeeded.
     */
    public interface TtsInitCallback {
        void onReady();
    }

}
