/*
 * Shows one workout exercise either as a looping cached animation in a VideoView or as a muted
 * YouTube video, and lets the user switch between them or step to the neighbouring exercise.
 * newInstance stores the exercise and difficulty in the arguments; onCreateView reads them and
 * then picks the player from App.getUser().trainingPlayMode, and onResume picks again. playMode
 * records which player is visible so the llWatchAs toggle can swap to the other one. Next and back
 * taps go to the ExerciseNavigator given to newInstance, which can ask for the placeholder overlay
 * through PlaceHolderListener.
 */
package workout.street.sportapp.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.DeviceUtils;

/**
 * Fragment for displaying animation or youtube video
 */
public class SingleExerciseFragment extends BaseWorkoutFragment {

    @BindView(R.id.llWatchAs) protected LinearLayout llWatchAs;
    @BindView(R.id.ibNext) protected ImageButton ibNext;
    @BindView(R.id.ibBack) protected ImageButton ibBack;
    @BindView(R.id.tvDescr) protected TextView tvDescr;
    @BindView(R.id.flPlaceholder) protected FrameLayout flPlaceholder;
    @BindView(R.id.parent) protected FrameLayout parent;
    @BindView(R.id.vvAnimated) protected VideoView vvAnimated;
    @BindView(R.id.youtube_player_view) protected YouTubePlayerView youtubePlayerView;
    @BindView(R.id.ivPlayMode) protected ImageView ivPlayMode;
    @BindView(R.id.tvTitle) protected TextView tvTitle;
    @BindView(R.id.tvPlayMode) protected TextView tvPlayMode;
    @BindView(R.id.flProgressBar) protected FrameLayout flProgressBar;

    /**
     * Null until the YouTube view reports onReady, which is why onPause checks it.
     */
    private YouTubePlayer youtubePlayer;
    /**
     * Kept only in this field and not in the arguments, so only an instance built by newInstance
     * has it.
     */
    private ExerciseNavigator navigator;
    private Exercise exercise;
    private Difficulty difficulty;
    /**
     * 0 while the animation is shown, 1 while the YouTube player is shown.
     */
    private int playMode;

    /**
     * Implemented by the host, which gets the current exercise and a listener it can call to cover
     * this page with the placeholder.
     */
    public interface ExerciseNavigator {
        void navigateNext(Exercise exercise, PlaceHolderListener listener);

        void navigatePrev(Exercise exercise, PlaceHolderListener listener);
    }

    public interface PlaceHolderListener {
        void showPlaceHolder();
    }

    public static SingleExerciseFragment newInstance(Difficulty difficulty, Exercise exercise, int color,
                                                     int pressedColor, ExerciseNavigator navigator) {
        SingleExerciseFragment exerciseAnimFragment = new SingleExerciseFragment();

        Bundle args = new Bundle();
        args.putParcelable("EXERCISE", exercise);
        args.putSerializable("INTENT_DATA", difficulty);
        putColorArguments(args, color, pressedColor);
        exerciseAnimFragment.setArguments(args);
        exerciseAnimFragment.navigator = navigator;
        return exerciseAnimFragment;
    }

    private void showVideo() {
        HttpProxyCacheServer cacheServer = App.getProxyCacheServer();
        // exercise.getVideoId() must parse as an int, or parseInt throws NumberFormatException.
        String gifUrl = AppUtils.getVideoUrl(Integer.parseInt(exercise.getVideoId()));

        // The animation is used when the network is up or cacheServer.isCached(gifUrl) returns true.
        // Otherwise the YouTube player is shown along with an error toast.
        if (DeviceUtils.isNetworkAvailable(getActivity()) || cacheServer.isCached(gifUrl)) {
            youtubePlayerView.setVisibility(View.GONE);
            vvAnimated.setVisibility(View.VISIBLE);

            // Plays through the proxy URL, so the cache server serves the file and caches it while
            // streaming.
            String localPath = cacheServer.getProxyUrl(gifUrl);
            vvAnimated.setVideoPath(localPath);
            vvAnimated.start();
            vvAnimated.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Loops the animation and hides the spinner 150 ms after the video is
                    // prepared.
                    mp.setLooping(true);

                    App.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flProgressBar.setVisibility(View.GONE);
                        }
                    }, 150);
                }
            });

            // Falls back to the YouTube player if the animation is still hidden after 5 seconds
            App.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (vvAnimated.getVisibility() != View.VISIBLE) {
                        showYoutubeVideo();
                    }
                }
            }, 5000);

            // Marks the animation as showing, and the toggle label then offers the YouTube video.
            playMode = 0;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ivPlayMode.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_video));
                tvPlayMode.setText(activity.getResources().getString(R.string.watch_as_video));
            }
        } else {
            showYoutubeVideo();
            Toast.makeText(getActivity(), getActivity().getString(R.string.error_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void showNextPlaceHolder() {
        flPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showPrevPlaceHolder() {
        flPlaceholder.setVisibility(View.VISIBLE);
    }

    private void showYoutubeVideo() {
        // Player listeners are added only while isActive is false. It turns true once they are
        // added, so the view is initialised once.
        if (!isActive) {
            youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer player) {
                    super.onReady(player);
                    youtubePlayer = player;
                    // The exercise description is passed as the YouTube video id, played from 0
                    // seconds with volume 0.
                    youtubePlayer.loadVideo(exercise.getDescription(), 0f);
                    youtubePlayer.setVolume(0);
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
            isActive = true;
        }

        // Hides the placeholder too, so switching to YouTube also removes an overlay shown through
        // a navigation callback.
        flPlaceholder.setVisibility(View.GONE);
        youtubePlayerView.setVisibility(View.VISIBLE);
        vvAnimated.setVisibility(View.GONE);

        playMode = 1;
        if (getActivity() != null) {
            ivPlayMode.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_gif));
            tvPlayMode.setText(getActivity().getResources().getString(R.string.watch_as_anim));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only in YouTube mode and only once the player exists; the animation is not
        // touched here.
        if (App.getUser().trainingPlayMode == 1 && youtubePlayer != null) {
            youtubePlayer.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_single_exercise, container, false);
        ButterKnife.bind(this, rootView);
        bindViewsAndColors(rootView);


        flPlaceholder.setVisibility(View.GONE);

        // The spinner and the animation view both get a fixed height of 640 pixels.
        ViewGroup.LayoutParams paramsVideo = flProgressBar.getLayoutParams();
        int height = 640;
        paramsVideo.height = height;
        vvAnimated.getLayoutParams().height = height;

        // When isFuckingMiser() returns true, an interstitial is requested on about one opening in
        // five, since Math.random() < 0.2.
        if (App.getUser().isFuckingMiser()) {
            if (Math.random() < 0.2) {
                AdManager.getInstanceWithListener(new AdManager.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        EventLogger.logEvent("inter_manager_between_exercise_impr_admob");
                    }

                    @Override
                    public void onAdClosed() {
                        EventLogger.logEvent("inter_manager_between_exercise_impr_facebook");
                    }
                }).showAd(getActivity());
            }
        }

        // Reads the keys written by newInstance.
        difficulty = (Difficulty) getArguments().getSerializable("INTENT_DATA");
        exercise = getArguments().getParcelable("EXERCISE");

        tvTitle.setText(AppUtils.getStringByName(exercise.getAnimationName()));

        // With a duration the title reads e.g. "Name x 30"; otherwise the count is appended with
        // the R.string.sec label, e.g. "Name  (12 <sec label>)".
        if (exercise.getDuration() > 0) {
            int duration = exercise.getDuration();
            tvTitle.setText(tvTitle.getText().toString() + " x " + duration);
        } else {
            int counts = exercise.getCount();
            tvTitle.setText(tvTitle.getText().toString() + "  (" + counts + " " + getResources().getString(R.string.sec) + ")");
        }

        tvDescr.setText(AppUtils.getStringByName(exercise.getTitle()));

        // On API 26 and later, AUDIOFOCUS_NONE keeps the VideoView from taking audio focus, so
        // other audio keeps playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vvAnimated.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        // Mode 1 starts with YouTube; any other value starts with the animation.
        if (App.getUser().trainingPlayMode == 1) {
            showYoutubeVideo();
        } else {
            showVideo();
        }

        return rootView;
    }

    @OnClick(R.id.llWatchAs)
    protected void onAnimationClick() {
        // Does nothing once detached; otherwise shows whichever player is not current.
        if (getActivity() != null) {
            if (playMode == 0) {
                showYoutubeVideo();
            } else {
                showVideo();
            }
        }
    }

    @OnClick(R.id.ibNext)
    protected void onNextClicked() {
        // Sends the exercise from the arguments, and the lambda lets the navigator show the
        // placeholder on this page.
        navigator.navigateNext(getArguments().getParcelable("EXERCISE"), () -> showNextPlaceHolder());
    }

    @OnClick(R.id.ibBack)
    protected void onPrevClicked() {
        navigator.navigatePrev(getArguments().getParcelable("EXERCISE"), () -> showPrevPlaceHolder());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView as well, so on first display the player is set up twice, and the
        // isActive check keeps YouTube initialisation to once. Modes other than 0 and 1 leave the
        // view as it is.
        if (App.getUser().trainingPlayMode == 1) {
            showYoutubeVideo();
        } else if (App.getUser().trainingPlayMode == 0) {
            showVideo();
        }
    }
}
