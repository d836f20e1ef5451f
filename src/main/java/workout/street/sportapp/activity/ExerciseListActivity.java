/*
 * Shows every exercise from the database in tabs and opens a detail pane for a tapped exercise,
 * from which the user can step to neighbouring exercises. When the activity is started with a
 * PRESET session, it also lets the user pick an exercise, set its reps or seconds, and save it
 * into that session. onCreate binds the views and starts loadExercises, whose result arrives on
 * the main thread in populateExercises; that method builds the Exercise list, the tab adapter and
 * the pager listener. The detail pane lives in flExerciseInfo and hides llContent while it is
 * shown. The static savedTab lets a later instance reopen the tab that was current when a pick was
 * saved.
 */
package workout.street.sportapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.street.workout.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.ad.AdBanner;
import workout.street.sportapp.adapter.ExerciseTabAdapter;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.database.entity.ExerciseEntity;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.dialog.ExerciseDurationDialog;
import workout.street.sportapp.fragment.SingleExerciseFragment;
import workout.street.sportapp.listener.OnExerciseChosenListener;
import workout.street.sportapp.listener.OnExerciseSelectedListener;

public class ExerciseListActivity extends AppCompatActivity {

    @BindView(R.id.llContent)
    protected LinearLayout llContent;

    @BindView(R.id.tlTabs)
    protected TabLayout tlTabs;
    @BindView(R.id.vpTabs)
    protected ViewPager vpTabs;

    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;

    /**
     * Built once the exercise query returns a non-empty list; null until then.
     */
    private ExerciseTabAdapter adapter;

    /**
     * True while the pager shows any tab other than the first. It is set from onPageSelected and
     * read by the detail navigator to limit stepping to exercises with the same rest time.
     */
    private boolean inDetail;

    /**
     * Holds the exercise query and the preset update, so onDestroy can dispose them; a callback
     * still pending at that point is dropped.
     */
    private CompositeDisposable subscriptions;
    /**
     * The detail fragment shown most recently; isAdded is checked before it is removed.
     */
    private Fragment infoFragment;
    /**
     * Null until the query returns a non-empty list; the detail navigator indexes into it.
     */
    private List<Exercise> exercises;

    /**
     * Session read from the PRESET extra. When it is null the tabs get no selection listener, so
     * the user can only browse and open details.
     */
    private WorkoutSession preset;

    /**
     * Static, so it outlives this activity. It is set just before finishing after a save, used by
     * the next instance to reopen that tab, and reset to -1 on any page change.
     */
    public static int savedTab = -1;
    /**
     * Index of the last exercise picked for the preset. It stays -1 until a pick, which stops
     * saveTabAndFinish from storing the tab.
     */
    private int selectedIndex = -1;

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Content is made visible in both branches, so closing the detail pane brings the tabs
        // back. If the pane is attached, back only removes it and the activity stays open.
        llContent.setVisibility(View.VISIBLE);
        if (infoFragment != null && infoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(infoFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs and the detail get their lists and listeners only from this activity, so none
        // is restored: the screen is built again from the database.
        super.onCreate(null);
        setContentView(R.layout.activity_exercise_list);

        preset = getIntent().getParcelableExtra("PRESET");

        ButterKnife.bind(this);

        // Created before initData so the query subscription has a container to join.
        subscriptions = new CompositeDisposable();
        // The banner is loaded only when this user check passes; otherwise flBanner stays empty.
        if (App.getUser().isFuckingMiser()) {
            AdBanner adBanner = new AdBanner(flBanner);
            adBanner.load();
        }

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.dispose();
    }

    private void initData() {

        loadExercises();
    }

    private void loadExercises() {
        // The query runs on the io scheduler and its result is delivered on the main thread,
        // because populateExercises touches views.
        subscriptions.add(App.getDatabase().exerciseDao().getAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> populateExercises(list)));
    }

    private void populateExercises(List<ExerciseEntity> exercisesList) {
        // An empty result leaves the screen with no adapter and with exercises still null.
        if (exercisesList.size() == 0) {
            return;
        }

        exercises = new ArrayList<>();

        for (ExerciseEntity e: exercisesList) {
            // Each entity is copied field by field into an Exercise. The argument order must match
            // that constructor, because values of the same type would be swapped without an error.
            exercises.add(new Exercise(
                    e.getDurationWomen(),
                    e.getVideoId(),
                    e.getCaloriesMen(),
                    e.getCountMen(),
                    e.getTitle(),
                    e.getCaloriesWomen(),
                    e.getTypeId(),
                    e.getDurationMen(),
                    e.getDescription(),
                    e.getId(),
                    e.getCountWomen(),
                    e.getAnimationName(),
                    e.isRelax(),
                    e.isDisabled(),
                    false,
                    e.getDifficulty()));
        }

        // The selection listener exists only when there is a preset; the chosen listener always
        // opens the detail pane.
        adapter = new ExerciseTabAdapter(getSupportFragmentManager(), this, exercises,
                preset != null ? new OnExerciseSelectedListener() {

            @Override
            public void onExerciseSelected(Exercise exercise, int index) {
                // Recorded so saveTabAndFinish knows a pick was made.
                selectedIndex = index;
                new ExerciseDurationDialog(ExerciseListActivity.this, exercise, new ExerciseDurationDialog.DurationListener() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onApply(String value) {
                        // The default is the current count for counted exercises, otherwise the
                        // current duration, and input that fails to parse keeps this default.
                        // Example: with count 12, "abc" gives 12, "1500" is capped to 999 and "-3"
                        // becomes 0.
                        int duration = exercise.getCount() > 0 ? exercise.getCount() : exercise.getDuration();
                        try {
                            duration = Integer.parseInt(value);
                        } catch (Exception ex) {
                            // ignore
                        }
                        if (duration > 999) {
                            duration = 999;
                        }
                        if (duration < 0) {
                            duration = 0;
                        }

                        // The field written follows the same count-or-duration choice; gender 1
                        // selects the men's field and any other value selects the women's field.
                        if (exercise.getCount() > 0) {
                            if (App.getUser().gender == 1) {
                                exercise.setCountMen(duration);
                            } else {
                                exercise.setCountWomen(duration);
                            }
                        } else {
                            if (App.getUser().gender == 1) {
                                exercise.setDurationMen(duration);
                            } else {
                                exercise.setDurationWomen(duration);
                            }
                        }

                        // The exercise is appended before the update, so the stored session
                        // includes it.
                        preset.exercises.add(exercise);

                        // The activity finishes only after the update completes, on the main
                        // thread.
                        subscriptions.add(App.getDatabase().presetExercisesDao().update(preset)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> saveTabAndFinish()));
                    }
                }).show();
            }
        } : null, new OnExerciseChosenListener() {

            @Override
            public void onExerciseChosen(Exercise exercise) {
                openExerciseDetail(exercise);
            }
        });

        vpTabs.setAdapter(adapter);

        vpTabs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any tab past the first counts as detail mode for navigation. A page change also
                // clears savedTab, so a saved tab is applied only once.
                setInDetail(position != 0);
                savedTab = -1;
            }
        });

        // Runs after setAdapter because the tabs take their titles and their count from the pager
        // adapter.
        tlTabs.setupWithViewPager(vpTabs);

        if (savedTab != -1) {
            // Restores the tab saved by an earlier instance. When the pager reports this move
            // through onPageSelected, savedTab goes back to -1.
            vpTabs.setCurrentItem(savedTab);
        }
    }

    private void showInfoFragment(Fragment fragment) {

        // Only one detail fragment is kept: an attached one is removed before the new one is
        // added, and the list content is hidden while it shows.
        if (infoFragment != null && infoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(infoFragment).commit();
        }

        infoFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.flExerciseInfo, infoFragment).commit();
        llContent.setVisibility(View.GONE);
    }

    public void openExerciseDetail(Exercise exercise) {
        // Every detail opens with Difficulty.of(1) and the easy colour for both colour arguments,
        // whatever the exercise.
        showInfoFragment(SingleExerciseFragment.newInstance(Difficulty.of(1),
                exercise, App.getContext().getResources().getColor(R.color.easy),
                App.getContext().getResources().getColor(R.color.easy),
                new SingleExerciseFragment.ExerciseNavigator() {

                    @Override
                    public void navigateNext(Exercise exercise, SingleExerciseFragment.PlaceHolderListener listener) {
                        List<Exercise> exer = new ArrayList<>();
                        int nextIndex = -1;
                        for (int i = 0; i < exercises.size(); i++) {
                            Exercise ex = exercises.get(i);
                            if (isInDetail()) {
                                if (ex.getRestSeconds() == exercise.getRestSeconds()) {
                                    exer.add(ex);
                                } else {
                                    continue;
                                }

                                if (nextIndex == -1 && ex.getTypeId() > exercise.getTypeId()) {
                                    nextIndex = i;
                                }
                            } else {
                                exer.add(ex);
                                if (nextIndex == -1 && ex.getTypeId() > exercise.getTypeId()) {
                                    nextIndex = i;
                                }
                            }
                        }
                        if (nextIndex != -1) {
                            // The placeholder is shown before the next detail replaces the current
                            // one.
                            listener.showPlaceHolder();
                            openExerciseDetail(exercises.get(nextIndex));
                        }
                    }

                    @Override
                    public void navigatePrev(Exercise exercise, SingleExerciseFragment.PlaceHolderListener listener) {
                        List<Exercise> exer = new ArrayList<>();
                        int nextIndex = -1;
                        for (int i = exercises.size() - 1; i >= 0; i--) {
                            Exercise ex = exercises.get(i);
                            if (isInDetail()) {
                                if (ex.getRestSeconds() == exercise.getRestSeconds()) {
                                    exer.add(ex);
                                } else {
                                    continue;
                                }

                                if (nextIndex == -1 && ex.getTypeId() < exercise.getTypeId()) {
                                    nextIndex = i;
                                }
                            } else {
                                exer.add(ex);
                                if (nextIndex == -1 && ex.getTypeId() < exercise.getTypeId()) {
                                    nextIndex = i;
                                }
                            }
                        }

                        if (nextIndex != -1) {
                            listener.showPlaceHolder();
                            openExerciseDetail(exercises.get(nextIndex));
                        }
                    }
                }));
    }

    private void saveTabAndFinish() {
        // The tab is stored only after a pick. savedTab outlives finish, so the next instance can
        // reopen that tab.
        if (selectedIndex != -1) {
            savedTab = vpTabs.getCurrentItem();
        }
        finish();
    }

    public void setInDetail(boolean inDetail) {
        this.inDetail = inDetail;
    }

    public boolean isInDetail() {
        return inDetail;
    }
}
