/*
 * Runs the rest pause between two exercises. It counts down the user's rest time, shows and speaks
 * the next exercise with its animation, and calls WorkoutActivity.resumeExercise when the timer
 * finishes or the OK button is pressed. The timer built in onCreateView is shared by finishRest
 * and onDestroyView, and both cancel it so it cannot fire after rest ends early or after the view
 * is gone.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.ad.AdLoader;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.util.AppUtils;

public class RelaxFragment extends BaseWorkoutFragment {

    /**
     * Exercise and difficulty go into the arguments, but tts is set on the field directly. A
     * fragment that the system recreates therefore has a null tts, and speakNextExercise stays
     * silent.
     */
    public static RelaxFragment newInstance(Difficulty intentData, Exercise nextExercise,
                                            int color, int pressedColor,
                                            TextToSpeech tts) {
        RelaxFragment fragment = new RelaxFragment();
        fragment.tts = tts;
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXERCISE", nextExercise);
        arguments.putSerializable("INTENT_DATA", intentData);
        putColorArguments(arguments, color, pressedColor);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Set in onAttach; the cast throws ClassCastException if the host is not a WorkoutActivity.
     */
    private WorkoutActivity activity;

    /**
     * Cleared by finishRest; onDestroyView also cancels it when the view is destroyed.
     */
    private CountDownTimer timer;
    private Difficulty intentData;
    private TextToSpeech tts;

    @BindView(R.id.cpTimer)
    protected CircularProgressBar cpTimer;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvDescr)
    protected TextView tvDescr;
    @BindView(R.id.tvTitleRelax)
    protected TextView tvTitleRelax;
    @BindView(R.id.ivAnimated)
    protected ImageView ivAnimated;
    @BindView(R.id.parent)
    protected RelativeLayout parent;
    @BindView(R.id.flNativeAd)
    protected FrameLayout flNativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_relax, container, false);
        ButterKnife.bind(this, rootView);
        bindViewsAndColors(rootView);

        intentData = (Difficulty) getArguments().getSerializable("INTENT_DATA");
        // restTime counts seconds: a value of 30 gives a 30000 ms countdown and a 30000 ms
        // progress animation.
        int duration = App.getUser().restTime;
        Exercise nextExercise = getArguments().getParcelable("EXERCISE");

        // The timer ticks every second, but only onFinish does any work.
        timer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                finishRest();
            }
        }.start();
        // The ring fills to 100 over the same span as the countdown, so it is full when the rest
        // ends.
        cpTimer.setProgressWithAnimation(100f, duration * 1000);
        tvDescr.setText(R.string.next_exercise);

        String name = AppUtils.getStringByName(nextExercise.getAnimationName());
        String title;
        // A positive getDuration is shown as a repeat count, such as the name followed by x12.
        // Otherwise getCount is shown in brackets with the seconds label.
        if (nextExercise.getDuration() > 0) {
            title = name + " x" + nextExercise.getDuration();
        } else {
            title =
                    name
                            + " (" + nextExercise.getCount()
                            + " " + getActivity().getResources().getString(R.string.sec)
                            + ")";
        }
        tvTitle.setText(title);
        // For a 30-second rest this reads as the relax label, then 30, then the lower-cased
        // seconds label.
        tvTitleRelax.setText(getActivity().getResources().getString(R.string.relax) +
                " " + duration +
                " " + getActivity().getResources().getString(R.string.sec).toLowerCase());

        // The GIF name is derived from the exercise's video id, which must parse as an integer or
        // Integer.parseInt throws NumberFormatException.
        String animationUrl = "https://api.fitness-app.example/static/res_gif/" +
                AppUtils.getSmallGifName(Integer.parseInt(nextExercise.getVideoId())) + ".gif";
        // The placeholder drawable shows until the GIF has loaded.
        Glide.with(getActivity()).asGif().load(animationUrl).apply(RequestOptions.centerCropTransform().placeholder(R.drawable.placeholder_ex)).into(ivAnimated);

        AdLoader.create(flNativeAd);

        // Runs during onCreateView, after onAttach has set activity, which the method reads.
        speakNextExercise(nextExercise);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (WorkoutActivity) context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rest screen that is gone resumes nothing.
        if (timer != null) timer.cancel();
    }

    @OnClick(R.id.ivOk)
    public void ivOkClicked() {
        finishRest();
    }

    /**
     * Handles both the early (OK button) and timed end of rest. The timer is cancelled first so
     * the countdown cannot call back again, and then the activity resumes. The activity check
     * skips resuming if onAttach never ran.
     */
    private void finishRest() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (activity != null) {
            activity.resumeExercise();
        }
    }

    private void speakNextExercise(Exercise nextExercise) {
        if (!App.getUser().isTtsEnabled()) {
            return;
        }
        if (tts != null) {
            String next = activity.getString(R.string.next_exercise)
                    + " "
                    + AppUtils.getStringByName(nextExercise.getAnimationName());
            // QUEUE_FLUSH drops whatever is still queued or being spoken, so the announcement
            // starts at once.
            tts.speak(next, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
