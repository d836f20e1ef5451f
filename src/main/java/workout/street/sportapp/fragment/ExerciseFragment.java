/*
 * Shows one exercise page inside a WorkoutActivity: a title, a description, a preview gif, and
 * either a looping clip from the app video cache or a muted YouTube player. For count-based
 * exercises it also shows a countdown ring. onCreateView reads the Exercise and Difficulty from
 * the arguments and builds either the OK button (duration above zero) or the countdown. It then
 * picks the play mode from the user's saved setting. Back, next, OK and the countdown reaching
 * zero all end in finishExercise, which stops the timer, releases the YouTube view and reports to
 * the host. playMode is the shared state that onPause, onResume and the watch-as toggle read to
 * decide which player to pause, resume or switch to.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.DeviceUtils;

public class ExerciseFragment extends BaseWorkoutFragment {

    /**
     * Read from the INTENT_DATA argument in onCreateView.
     */
    private Difficulty workoutControl;
    /**
     * Whole seconds left, written on every tick; a resume after a pause builds its new countdown
     * from this value.
     */
    private int remainingSeconds;
    private Exercise exercise;
    /**
     * Written only by showYouTubePlayer (1) and playVideo (0).
     */
    private int playMode; //0 - looping video; 1 - YouTube player
    /**
     * Null for duration-based exercises and after finishExercise. Resuming after a pause builds a
     * new timer because a cancelled CountDownTimer that is started again begins from its full
     * length.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by newInstance and never stored in the arguments, which is why speakDescription
     * checks it for null.
     */
    private TextToSpeech tts;

    @BindView(R.id.flPlaceholder)
    protected FrameLayout flPlaceholder;
    @BindView(R.id.cpTimer)
    protected CircularProgressBar cpTimer;
    @BindView(R.id.tvTimer)
    protected TextView tvTimer;
    @BindView(R.id.llTimer)
    protected LinearLayout llTimer;
    @BindView(R.id.ibTts)
    protected ImageButton ibTts;
    @BindView(R.id.ibNext)
    protected ImageButton ibNext;
    @BindView(R.id.ibBack)
    protected ImageButton ibBack;
    @BindView(R.id.ivOk)
    protected ImageView ivOk;
    @BindView(R.id.ivPlayMode)
    protected ImageView ivPlayMode;
    @BindView(R.id.tvDescr)
    protected TextView tvDescr;
    @BindView(R.id.tvPlayMode)
    protected TextView tvPlayMode;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.ivAnimated)
    protected ImageView ivAnimated;
    @BindView(R.id.vvAnimated)
    protected VideoView vvAnimated;
    @BindView(R.id.flTimer)
    protected FrameLayout flTimer;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;
    @BindView(R.id.llHint)
    protected LinearLayout llHint;
    @BindView(R.id.tvPausePlay)
    protected TextView tvPausePlay;
    @BindView(R.id.llWatchAs)
    protected LinearLayout llWatchAs;
    @BindView(R.id.parent)
    protected FrameLayout parent;
    @BindView(R.id.youtube_player_view)
    protected YouTubePlayerView youtubePlayerView;
    /**
     * Null until the YouTube view's onReady callback fires, so onPause and onResume check it
     * before use.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Starts true because onCreateView starts the countdown straight away; onTimerClick flips it
     * on each tap.
     */
    private boolean timerRunning = true;
    /**
     * Set in onAttach(Context). The cast there requires the host to be a WorkoutActivity.
     */
    private WorkoutActivity activity;

    /**
     * The exercise and difficulty go into the arguments for onCreateView to read. The TextToSpeech
     * engine cannot go in a Bundle, so it is kept in a field instead.
     */
    public static ExerciseFragment newInstance(Difficulty control, Exercise exercise, int color, int colorPressed, TextToSpeech tts) {
        ExerciseFragment fragment = new ExerciseFragment();
        fragment.tts = tts;
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE", exercise);
        args.putSerializable("INTENT_DATA", control);
        putColorArguments(args, color, colorPressed);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ibBack)
    protected void onBackClick() {
        finishExercise(false, false);
    }

    @OnClick(R.id.ibNext)
    protected void onNextClick() {
        finishExercise(false, true);
    }

    /**
     * success is true only from OK or the countdown ending, and next is false only from the back
     * button. The timer is nulled as well as cancelled so later taps on the timer do nothing. If
     * the fragment is not attached, nothing is reported. The listener lets the activity ask this
     * page to show its placeholder later.
     */
    private void finishExercise(boolean success, boolean next) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        youtubePlayerView.release();
        if (activity != null) {
            activity.onExerciseAction(success, next, new PlaceholderListener() {
                @Override
                public void onShowPlaceholder() {
                    flPlaceholder.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void showYouTubePlayer() {
        // isActive becomes true in onReady, so once the player is ready, later switches to this
        // mode reuse it rather than initializing it again.
        if (!isActive) {
            youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    ExerciseFragment.this.youTubePlayer = youTubePlayer;
                    // The exercise description is used as the YouTube video id, and it is loaded
                    // from the start with the volume at zero.
                    String videoId = exercise.getDescription();
                    ExerciseFragment.this.youTubePlayer.loadVideo(videoId, 0.0f);
                    ExerciseFragment.this.youTubePlayer.setVolume(0);
                    isActive = true;
                }
            }, true);
            youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    youtubePlayerView.enterFullScreen();
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    youtubePlayerView.exitFullScreen();
                }
            });
        }
        // Hides the video view and placeholder. The mode icon and label now offer switching back
        // to the cached clip.
        flPlaceholder.setVisibility(View.GONE);
        youtubePlayerView.setVisibility(View.VISIBLE);
        vvAnimated.setVisibility(View.GONE);
        playMode = 1;
        ivPlayMode.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_gif));
        tvPlayMode.setText(activity.getResources().getString(R.string.watch_as_anim));
    }

    private void speakDescription() {
        // When speech is off in the user settings, nothing is spoken even if an engine was passed
        // in.
        if (!App.getUser().isTtsEnabled()) {
            return;
        }
        if (tts != null) {
            String animationName = AppUtils.getStringByName(exercise.getAnimationName());
            // QUEUE_FLUSH drops anything still queued, such as the previous exercise's name,
            // before speaking this one.
            tts.speak(animationName, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void updateTtsIcon() {
        if (App.getUser().isTtsEnabled()) {
            ibTts.setImageDrawable(activity.getResources().getDrawable(R.drawable.baseline_volume_up_black_24));
        } else {
            ibTts.setImageDrawable(activity.getResources().getDrawable(R.drawable.baseline_volume_off_black_24));
        }
    }

    /**
     * Plays the exercise clip in the looping VideoView through the app video cache. With no
     * network and isCached false for the URL, it falls back to the YouTube player and shows a
     * network error.
     */
    private void playVideo() {
        HttpProxyCacheServer cache = App.getProxyCacheServer();

        // The video id is parsed as an int, so a non-numeric id throws NumberFormatException here.
        String fullUrl = AppUtils.getVideoUrl(Integer.parseInt(exercise.getVideoId()));
        // Both conditions must hold for the fallback: offline with the clip cached still plays
        // from the cache, and online always streams through the proxy.
        if (!DeviceUtils.isNetworkAvailable(activity) && !cache.isCached(fullUrl)) {
            showYouTubePlayer();
            Toast.makeText(activity, activity.getString(R.string.error_internet), Toast.LENGTH_LONG).show();
            return;
        }

        youtubePlayerView.setVisibility(View.GONE);
        vvAnimated.setVisibility(View.VISIBLE);
        // The proxy URL routes playback through the local cache server, so once the clip has been
        // fetched it can replay without a network.
        String fileUrl = cache.getProxyUrl(fullUrl);

        vvAnimated.setVideoPath(fileUrl);
        vvAnimated.start();

        // On prepare the clip is set to loop, and the loading spinner is hidden 150 ms later.
        vvAnimated.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                App.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flProgressBar.setVisibility(View.GONE);
                    }
                }, 150);
            }
        });

        // fall back to the YouTube player if the video view did not become visible
        App.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vvAnimated.getVisibility() != View.VISIBLE) {
                    showYouTubePlayer();
                }
            }
        }, 5000);

        // The icon and label now offer the YouTube mode.
        playMode = 0;
        ivPlayMode.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_video));
        tvPlayMode.setText(activity.getResources().getString(R.string.watch_as_video));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_exercise, container, false);
        // Fills every @BindView field; the views below are used only after this call.
        ButterKnife.bind(this, rootView);
        bindViewsAndColors(rootView);
        flPlaceholder.setVisibility(View.GONE);
        // Both heights are raw pixels, not dp, so their on-screen size depends on screen density.
        flProgressBar.getLayoutParams().height = 640;
        vvAnimated.getLayoutParams().height = 640;

        // These keys match newInstance; a fragment built without those arguments fails here with a
        // NullPointerException.
        workoutControl = (Difficulty) getArguments().getSerializable("INTENT_DATA");
        exercise = getArguments().getParcelable("EXERCISE");
        tvTitle.setText(AppUtils.getStringByName(exercise.getAnimationName()));

        // A positive duration means the user confirms with OK, and the timer views are hidden.
        // Otherwise count is run as a number of seconds.
        if (exercise.getDuration() > 0) {
            int duration = exercise.getDuration();
            flTimer.setVisibility(View.GONE);
            llTimer.setVisibility(View.GONE);
            ivOk.setVisibility(View.VISIBLE);
            tvTitle.setText(tvTitle.getText().toString() + " x" + duration);
        } else {
            int count = exercise.getCount();
            ivOk.setVisibility(View.GONE);
            ivOk.setEnabled(false);
            ivOk.setClickable(false);
            tvTitle.setText(tvTitle.getText().toString() + "  (" + count + " " + getResources().getString(R.string.sec) + ")");

            // Example: count 30 gives a 30000 ms timer ticking each 1000 ms, and the title reads
            // like "Name  (30 sec)".
            int countInSecond = count * 1000;
            tvTimer.setText(count + "");
            countDownTimer = new CountDownTimer(countInSecond, 1000) {
                public void onTick(long millisUntilFinished) {
                    // The division is integer division, so the floor changes nothing. For example,
                    // 29400 ms left gives 29.
                    remainingSeconds = (int) Math.floor(millisUntilFinished / 1000);
                    tvTimer.setText((millisUntilFinished / 1000) + "");
                }

                public void onFinish() {
                    tvTimer.setText("0");
                    finishExercise(true, true);
                }
            }.start();
            // The ring animates to 100 over the same 30000 ms (for count 30) that the countdown
            // runs.
            cpTimer.setProgressWithAnimation(100.0f, countInSecond);
            // The ring background is pressedColor at alpha 90 of 255; the ring and digits use it
            // at full strength.
            int backgroundColor = Color.argb(90,
                    Color.red(pressedColor),
                    Color.green(pressedColor),
                    Color.blue(pressedColor));
            cpTimer.setBackgroundColor(backgroundColor);
            cpTimer.setColor(pressedColor);
            tvTimer.setTextColor(pressedColor);
        }
        tvDescr.setText(AppUtils.getStringByName(exercise.getTitle()));

        // The gif file name comes from the same numeric video id. Glide shows placeholder_ex until
        // the gif loads, center-cropped into ivAnimated.
        String fileName = AppUtils.getSmallGifName(Integer.parseInt(exercise.getVideoId()));
        String downloadUrl = "https://api.training.example/static/res_gif/" + fileName + ".gif";
        Glide.with(getActivity())
                .asGif()
                .load(downloadUrl)
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.placeholder_ex))
                .into(ivAnimated);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the VideoView requests no audio focus, so starting the muted-looking
            // clip does not take focus from spoken text or other audio.
            vvAnimated.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        // Lets the YouTube view follow this fragment's lifecycle events.
        getLifecycle().addObserver(youtubePlayerView);

        // A stored mode of 1 starts in YouTube mode; any other value tries the cached clip first.
        if (App.getUser().trainingPlayMode == 1) {
            showYouTubePlayer();
        } else {
            playVideo();
        }

        // activity stays null until onAttach(Context) has run.
        if (activity != null) {
            // Passes the exercise type id to the activity's progress display.
            activity.updateProgress(exercise.getTypeId());
        }

        updateTtsIcon();
        speakDescription();
        return rootView;
    }

    /**
     * Gives the host access to the YouTube view.
     */
    public YouTubePlayerView getYouTubePlayerView() {
        return youtubePlayerView;
    }

    /**
     * Passed by finishExercise; the activity calls it when this page should show its placeholder.
     */
    public interface PlaceholderListener {
        void onShowPlaceholder();
    }

    /**
     * Pauses whichever mode is showing. In video mode it stops an AnimationDrawable in ivAnimated;
     * in YouTube mode it calls pause() on the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The pause that applies depends on which mode the page is in.
        if (playMode == 0) {
            if (ivAnimated.getDrawable() != null && ivAnimated.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) ivAnimated.getDrawable();
                anim.stop();
            }
        }
        if (youTubePlayer != null && playMode == 1) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page that is gone reports nothing more.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @OnClick(R.id.ivOk)
    public void onOkClick() {
        // OK is the manual success path for duration-based exercises.
        finishExercise(true, true);
    }

    @OnClick(R.id.llTimer)
    protected void onTimerClick() {
        // After finishExercise there is no countdown left to pause or resume.
        if (countDownTimer == null) return;
        if (timerRunning) {
            // Cancelling leaves remainingSeconds at the last tick's value, which is where the
            // resumed countdown starts.
            countDownTimer.cancel();
            float progress = cpTimer.getProgress();
            cpTimer.setProgress(progress);
            timerRunning = false;
            tvPausePlay.setText(R.string.play);
        } else {
            // Example: count 30 paused with 18 left builds an 18000 ms timer.
            countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    remainingSeconds = (int) millisUntilFinished / 1000;
                    tvTimer.setText((millisUntilFinished / 1000) + ""); // update TextView
                    Bundle args = getArguments();
                    Exercise exercise = args.getParcelable("EXERCISE");
                    // Progress is recomputed from the original count. For example, count 30 with
                    // 17 left gives done 13 and progress 13 / 30 * 100, about 43.3.
                    int done = exercise.getCount() - remainingSeconds;
                    float progress = (done / 1f) / exercise.getCount() * 100;
                    cpTimer.setProgress(progress);
                    tvPausePlay.setText(R.string.pause);
                }

                public void onFinish() {
                    tvTimer.setText("0");
                    finishExercise(true, true);
                }
            }.start();
            timerRunning = true;
        }
    }

    @OnClick(R.id.ibTts)
    protected void onTtsClick() {
        // Flips the saved preference and persists it. Only later speakDescription calls see the
        // change; nothing currently speaking is stopped.
        App.getUser().setTtsEnabled(!App.getUser().isTtsEnabled());
        App.getUser().save();
        updateTtsIcon();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attached hosts that are not a WorkoutActivity throw ClassCastException here.
        this.activity = (WorkoutActivity) context;
    }

    @OnClick(R.id.llWatchAs)
    protected void onAnimationClick() {
        // Ignored while detached. Otherwise it switches to the mode not currently shown and logs
        // which switch was chosen.
        if (getActivity() != null) {
            if (playMode == 0) {
                EventLogger.logEvent("exercise_activity_watch_as_video_click");
                showYouTubePlayer();
            } else {
                EventLogger.logEvent("exercise_activity_watch_as_mp4_click");
                playVideo();
            }
        }
    }

    /**
     * Resumes the current mode. Video mode reloads the clip through playVideo; YouTube mode calls
     * play() on the player.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows the playVideo call already made in onCreateView, so the
        // clip is set up again.
        if (playMode == 0) {
            playVideo();
        } else if (youTubePlayer != null && playMode == 1) {
            youTubePlayer.play();
        }
    }
}
