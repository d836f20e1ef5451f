/*
 * Shows the screen that follows a finished workout: it reads the workout's figures from the
 * fragment arguments, plays a check-mark animation, flips in two texts, then fills a
 * ResultInfoAdapter list and slides it up from below. Callbacks and posted delays chain these
 * steps, and each delayed step stops if the fragment is no longer added. The OK icon and the list
 * footer share one handler, which either hands the user's weight to a FinishedWorkoutPresenter or
 * returns to the main screen. The presenter's disposable is created in onCreateView and disposed
 * in onPause, where a chosen difficulty is also saved.
 */
package workout.street.sportapp.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.street.workout.R;

import java.util.LinkedList;
import java.util.Random;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.adapter.AchievementsAdapter;
import workout.street.sportapp.adapter.ResultInfoAdapter;
import workout.street.sportapp.ad.AdBanner;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.control.StopableLayoutManager;
import workout.street.sportapp.presenter.FinishedWorkoutPresenter;
import workout.street.sportapp.provider.AchievementListProvider;
import workout.street.sportapp.storage.TrainingHistoryStorage;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.ViewAnimators;

/**
 * Implements the adapter's StatisticsListener, so the adapter can call back into onStatisticsClick
 * and onShareStatistics.
 */
public class FinishedWorkoutFragment extends BaseWorkoutFragment implements ResultInfoAdapter.StatisticsListener {
    @BindView(R.id.list_container)
    protected FrameLayout listContainer;
    @BindView(R.id.flBanner)
    protected FrameLayout flBanner;
    @BindView(R.id.container_top)
    protected ViewGroup topContainer;
    @BindView(R.id.container_check)
    protected ViewGroup checkContainer;
    @BindView(R.id.list_ads)
    protected RecyclerView adsRecyclerView;
    @BindView(R.id.txt_freed)
    protected TextView freedTextView;
    @BindView(R.id.txt_freed2)
    protected TextView freedTextView2;

    @BindView(R.id.ivOk)
    protected ImageView ivOk;

    /**
     * Workout figures copied from the arguments in onCreateView; durationTime is later handed on
     * as timeSec.
     */
    private int exerciseAmount, durationTime, result, presetId;
    private float calories;
    private String workoutName;

    /**
     * Presenter supplied from outside through setListener. Every use is null-checked, so nothing
     * is sent to a presenter until one is set.
     */
    private FinishedWorkoutPresenter listener;

    private ResultInfoAdapter adapter;

    private WorkoutActivity activity;

    /**
     * Difficulty index reported by the adapter; -1 means none was picked, and onPause then skips
     * saveSets.
     */
    private int selectedIndex = -1;
    /**
     * Achievement from the arguments, or null when its title is empty; in that case a milestone
     * achievement based on workoutCount may be shown instead.
     */
    private AchievementsAdapter.Achievement achievement;

    private Random random = new Random();
    private int pendingIndex = -1;
    /**
     * Number of stored training history entries, read in onCreateView and compared with the
     * milestone counts in addAchievementItem.
     */
    private long workoutCount;
    @BindView(R.id.parent)
    protected RelativeLayout parent;
    @BindView(R.id.flLoading)
    protected FrameLayout flLoading;

    /**
     * Puts every value into the arguments bundle under the keys that onCreateView reads back, so
     * the fragment can be rebuilt from its arguments alone; a key renamed here must also be
     * renamed there.
     */
    public static FinishedWorkoutFragment newInstance(AchievementsAdapter.Achievement achievement, int exerciseAmount, String workoutName, int durationTime,
                                                      float calories, int result, int color, int colorPressed, int presetId) {
        FinishedWorkoutFragment fragment = new FinishedWorkoutFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EX_AMOUNT", exerciseAmount);
        bundle.putInt("TIME", durationTime);
        bundle.putFloat("KCAL", calories);
        bundle.putString("NAME", workoutName);
        bundle.putInt("RES", result);
        bundle.putInt("PRESET_ID", presetId);
        bundle.putSerializable("ACH", achievement);
        BaseWorkoutFragment.putColorArguments(bundle, color, colorPressed);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets the check icon to zero scale. After 600 ms the icon grows to full size, then eases back
     * to 0.8 over 400 ms. showResultTexts runs only when that sequence ends.
     */
    private void startOkAnimation() {
        ivOk.setScaleX(0f);
        ivOk.setScaleY(0f);
        ivOk.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable can fire after the fragment has been removed, so it stops
                // unless the fragment is still added.
                if (!isAdded()) return;

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(
                        ViewAnimators.createBounceScale(ivOk, 0f, 1f),
                        ViewAnimators.createBounceScale(ivOk, 1f, 0.8f).setDuration(400)
                );
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showResultTexts();
                    }
                });
                set.start();
            }
        }, 600);
    }

    /**
     * Only the first text receives the congratulations string; the second keeps whatever its
     * layout gives it. Both texts were made invisible in onViewCreated and become visible only
     * when their 1200 ms flip starts, so neither shows before it animates.
     */
    private void showResultTexts() {
        if (!isAdded()) return;
        String congratulations = activity.getResources().getString(R.string.congrats);
        freedTextView.setText(congratulations);

        YoYo.with(Techniques.FlipInX)
                .duration(1200)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        freedTextView.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(freedTextView);

        YoYo.with(Techniques.FlipInX)
                .duration(1200)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        freedTextView2.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(freedTextView2);


        // The list is filled 100 ms later, while the texts are still flipping, not after their
        // flip ends.
        adsRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadResultItems();
            }
        }, 100);
    }

    /**
     * The order of adds here is the order of rows in the list: an optional achievement,
     * statistics, photo detail, a rate row only for users who have not rated, the difficulty
     * footer, and a last item flagged showBmi. At least four items are always added, so the
     * scroll-in always runs. The adapter exists by now because onViewCreated creates it before
     * onActivityCreated starts this chain.
     */
    private void loadResultItems() {
        if (!isAdded()) return;
        LinkedList<ResultInfoAdapter.ResultItem> mItems = new LinkedList<>();

        addAchievementItem(mItems);

        addStatsItem(mItems);

        addDetailItem(mItems);

        if (!App.getUser().isAlreadyRate()) {
            addRateItem(mItems);
        }

        addFooterItem(mItems);

        addSpacerItem(mItems);

        adapter.setItems(mItems);
        if (!mItems.isEmpty()) {
            scrollListIn(0);
        }
    }

    /**
     * Posted so that the containers are already laid out and their Y positions and heights hold
     * real values. Example: a check container at Y 200 with height 300 and a first text at Y 560
     * give freedDelta (560 - 200 - 300) / 2 = 30 and endFreedvalue 300 - 300 + 200 + 30 = 230. The
     * list is pushed down by the parent height plus 300, and that same amount is handed to its
     * translate animator.
     */
    private void scrollListIn(final int pos) {
        listContainer.post(new Runnable() {
            @Override
            public void run() {
                int startValue = (int) checkContainer.getY();
                int endValue = (int) (checkContainer.getHeight() * 1.0f);
                int freedDelta = (int) ((freedTextView.getY() - checkContainer.getY() - checkContainer.getHeight()) / 2);
                int endFreedvalue = checkContainer.getHeight() - endValue + startValue + freedDelta;

                // move the list below the visible area before sliding it in
                listContainer.setY(listContainer.getY() + parent.getHeight() + endValue);
                adapter.notifyDataSetChanged();
                // The list becomes visible only after it has been moved down, so it never appears
                // in its final place before sliding in.
                listContainer.setVisibility(View.VISIBLE);

                AnimatorSet set = new AnimatorSet();
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the slide ends, the list scrolls smoothly toward position 5.
                        adsRecyclerView.smoothScrollToPosition(5);
                    }
                });
                set.playTogether(
                        ViewAnimators.createBounceScale(checkContainer, 1.0f, 1f),
                        ViewAnimators.createTranslateY(checkContainer, startValue),
                        ViewAnimators.createTranslateY(freedTextView, endFreedvalue),
                        ViewAnimators.createTranslateY(freedTextView2, endFreedvalue),
                        ViewAnimators.createTranslateY(listContainer, parent.getHeight() + endValue)
                );
                // All five animators wait 1000 ms, then run together for 500 ms.
                set.setStartDelay(1000);
                set.setDuration(500);
                set.setInterpolator(new AccelerateDecelerateInterpolator());

                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isAdded()) return;
                    }
                });
                set.start();
            }
        });
    }

    /**
     * Adds the closing item of the list, which carries only the showBmi flag.
     */
    private void addSpacerItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
        resultItem.showBmi = true;
        mItems.add(resultItem);
    }

    /**
     * A passed-in achievement takes priority. Otherwise, a milestone achievement is added only
     * when workoutCount is exactly 1, 5, 10, 20, 50, 100, 200, 500, 1000 or 2000. Any other count,
     * such as 7, adds nothing, and because the counts are distinct, at most one item is added.
     */
    private void addAchievementItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        if (achievement != null) {
            ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
            resultItem.achievement = achievement;
            mItems.add(resultItem);
        } else {
            AchievementListProvider provider = new AchievementListProvider(activity);
            if (workoutCount == 1) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.oneTrainingAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 5) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.fiveTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 10) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.tenTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 20) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.twentyTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 50) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.fiftyTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 100) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.hundredTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 200) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.twoHundredTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 500) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.fiveHundredTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 1000) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.thousandTrainingsAchievement();
                mItems.add(resultItem);
            }
            if (workoutCount == 2000) {
                ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
                resultItem.achievement = provider.twoThousandTrainingsAchievement();
                mItems.add(resultItem);
            }
        }
    }

    /**
     * Reads the arguments back, drops an achievement whose title is empty, and counts the stored
     * trainings before the list is built, so that addAchievementItem sees the current total. Each
     * call also loads the banner and asks AdManager to show an ad.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_workout_finished, container, false);

        ButterKnife.bind(this, rootView);

        // Paired with dispose in onPause.
        if (listener != null) {
            listener.createDisposable();
        }

        exerciseAmount = getArguments().getInt("EX_AMOUNT");
        durationTime = getArguments().getInt("TIME");
        result = getArguments().getInt("RES");
        presetId = getArguments().getInt("PRESET_ID");
        calories = getArguments().getFloat("KCAL");
        workoutName = getArguments().getString("NAME");
        achievement = (AchievementsAdapter.Achievement) getArguments().getSerializable("ACH");
        if (achievement.title == null || achievement.title.length() == 0) {
            achievement = null;
        }
        workoutCount = TrainingHistoryStorage.countTrainingHistory();

        bindViewsAndColors(rootView);
        new AdBanner(flBanner).load();
        AdManager.getInstance().show(getActivity());

        return rootView;
    }

    /**
     * When the user's weight is set, the presenter receives it rounded to whole kilograms (72.6
     * becomes 73). A weight of 0 goes straight back to the main screen. If a weight is set but no
     * presenter is attached, the click does nothing.
     */
    @OnClick(R.id.ivOk)
    public void onivOkClick() {
        if (activity != null) {
            if (App.getUser().weightKg != 0) {
                if (listener != null) {
                    listener.loadWorkouts(Math.round(App.getUser().weightKg));
                }
            } else {
                activity.returnToMain();
            }
        }
    }

    /**
     * Restarts MainActivity with CLEAR_TOP and an OPEN_FRAGMENT extra of 47, finishes the workout
     * activity, and replaces the transition with the fade animations.
     */
    @Override
    public void onStatisticsClick() {
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("OPEN_FRAGMENT", 47);
            startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
        }
    }

    /**
     * Covers the screen with the loading layer until AppUtils reports that the share intent is
     * ready.
     */
    @Override
    public void onShareStatistics() {
        flLoading.setVisibility(View.VISIBLE);
        AppUtils.shareTrainingResult(activity, workoutName, durationTime, calories, result, new AppUtils.OnIntentReadyListener() {
            @Override
            public void onIntentReady() {
                flLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Because of this cast, the fragment can attach only to a WorkoutActivity; any other host
        // throws ClassCastException.
        activity = (WorkoutActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        freedTextView.setVisibility(View.INVISIBLE);
        freedTextView2.setVisibility(View.INVISIBLE);

        // The same StopableLayoutManager instance goes to both the RecyclerView and the adapter.
        StopableLayoutManager mLayManager = new StopableLayoutManager(view.getContext());
        adsRecyclerView.setLayoutManager(mLayManager);
        adsRecyclerView.setHasFixedSize(false);
        // The difficulty callback only records the index; onPause is where it is saved.
        adapter = new ResultInfoAdapter(activity, color, mLayManager, new ResultInfoAdapter.DifficultyListener() {
            @Override
            public void onDifficultyChanged(int selectedIndex) {
                FinishedWorkoutFragment.this.selectedIndex = selectedIndex;
            }
        });
        adapter.setStatisticsListener(this);
        // The footer reuses onivOkClick, so it behaves exactly like the OK icon.
        adapter.setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onivOkClick();
            }
        });
        adsRecyclerView.setAdapter(adapter);
    }

    /**
     * Shows a short toast, then leaves for the main screen; nothing happens if no activity has
     * been attached.
     */
    public void showError(Throwable error){
        if (activity != null){
            Toast.makeText(activity, "Error add new weightKg data", Toast.LENGTH_SHORT).show();
            activity.returnToMain();
        }
    }

    /**
     * The weight is stored; the workout list of the main screen comes next.
     */
    public void showWorkouts() {
        closeActivity();
    }

    /**
     * Statistics row holding the exercise count, the duration in seconds and the calories.
     */
    public void addStatsItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
        resultItem.statistics = new ResultInfoAdapter.ResultItem.StatisticsData();
        resultItem.statistics.exerciseAmount = exerciseAmount;
        resultItem.statistics.timeSec = durationTime;
        resultItem.statistics.kcal = calories;
        mItems.add(resultItem);
    }

    public void setListener(FinishedWorkoutPresenter listener) {
        this.listener = listener;
    }

    public void closeActivity() {
        if (activity != null) {
            activity.returnToMain();
        }
    }

    /**
     * Photo row flagged showMakePhoto, carrying the same three figures as the statistics row.
     */
    public void addDetailItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        ResultInfoAdapter.ResultItem resultItem = new ResultInfoAdapter.ResultItem();
        resultItem.showMakePhoto = true;
        resultItem.photo = new ResultInfoAdapter.ResultItem.PhotoData();
        resultItem.photo.exerciseAmount = exerciseAmount;
        resultItem.photo.timeSec = durationTime;
        resultItem.photo.kcal = calories;
        mItems.add(resultItem);
    }

    public void addRateItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        ResultInfoAdapter.ResultItem item = new ResultInfoAdapter.ResultItem();
        item.showRateUs = true;
        mItems.add(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The animation chain starts here, after onViewCreated has created the adapter that
        // loadResultItems later fills.
        startOkAnimation();
    }

    public void addFooterItem(LinkedList<ResultInfoAdapter.ResultItem> mItems) {
        ResultInfoAdapter.ResultItem item = new ResultInfoAdapter.ResultItem();
        item.showDifficulty = true;
        mItems.add(item);
    }

    /**
     * Saves the chosen difficulty together with presetId only when one was picked, disposes the
     * presenter, and asks AdManager to show an ad on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (listener != null && selectedIndex != -1) {
            listener.saveSets(selectedIndex, presetId);
        }
        if (listener != null) {
            listener.dispose();
        }
        if (activity != null) {
            AdManager.getInstance().showAd(activity);
        }
    }
}
