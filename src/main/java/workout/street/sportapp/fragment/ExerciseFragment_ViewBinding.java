package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.a.a_2;
import butterknife.a.b_2;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.street.workout.R;

/**
 * Binds ExerciseFragment's views and click handlers to the inflated layout. Each clickable view is
 * also kept in its own field so unbind can detach its listener.
 */
public class ExerciseFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  private ExerciseFragment target;

  private View timerView;

  private View ttsView;

  private View okView;

  private View watchAsView;

  private View nextView;

  private View backView;

  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.parent = b_2.a(source, R.id.parent, "field 'parent'", FrameLayout.class);
    View view;
    // A clickable view is looked up once, then cast into the typed field and given a listener that
    // forwards to the fragment method named in the message.
    view = b_2.a(source, R.id.ivOk, "field 'ivOk' and method 'onOkClick'");
    target.ivOk = b_2.b(view, R.id.ivOk, "field 'ivOk'", ImageView.class);
    okView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onOkClick();
      }
    });
    target.ivAnimated = b_2.a(source, R.id.ivAnimated, "field 'ivAnimated'", ImageView.class);
    target.vvAnimated = b_2.a(source, R.id.vvAnimated, "field 'vvAnimated'", VideoView.class);
    target.ivPlayMode = b_2.a(source, R.id.ivPlayMode, "field 'ivPlayMode'", ImageView.class);
    target.tvTitle = b_2.a(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llHint = b_2.a(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
    target.tvPlayMode = b_2.a(source, R.id.tvPlayMode, "field 'tvPlayMode'", TextView.class);
    target.tvDescr = b_2.a(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.flTimer = b_2.a(source, R.id.flTimer, "field 'flTimer'", FrameLayout.class);
    target.flPlaceholder = b_2.a(source, R.id.flPlaceholder, "field 'flPlaceholder'", FrameLayout.class);
    target.cpTimer = b_2.a(source, R.id.cpTimer, "field 'cpTimer'", CircularProgressBar.class);
    target.tvTimer = b_2.a(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.youtubePlayerView = b_2.a(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    view = b_2.a(source, R.id.llTimer, "field 'llTimer' and method 'onTimerClick'");
    target.llTimer = b_2.b(view, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    timerView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onTimerClick();
      }
    });
    view = b_2.a(source, R.id.llWatchAs, "field 'llWatchAs' and method 'onAnimationClick'");
    target.llWatchAs = b_2.b(view, R.id.llWatchAs, "field 'llWatchAs'", LinearLayout.class);
    watchAsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onAnimationClick();
      }
    });
    view = b_2.a(source, R.id.ibNext, "field 'ibNext' and method 'onNextClick'");
    target.ibNext = b_2.b(view, R.id.ibNext, "field 'ibNext'", ImageButton.class);
    nextView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onNextClick();
      }
    });
    view = b_2.a(source, R.id.ibBack, "field 'ibBack' and method 'onBackClick'");
    target.ibBack = b_2.b(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onBackClick();
      }
    });
    view = b_2.a(source, R.id.ibTts, "field 'ibTts' and method 'onTtsClick'");
    target.ibTts = b_2.b(view, R.id.ibTts, "field 'ibTts'", ImageButton.class);
    ttsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onTtsClick();
      }
    });
    target.tvPausePlay = b_2.a(source, R.id.tvPausePlay, "field 'tvPausePlay'", TextView.class);
    target.flProgressBar = b_2.a(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
  }

  /**
   * Clears every bound field and listener. target is nulled first, so a second call finds it null
   * and throws IllegalStateException instead of clearing again.
   */
  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.ivOk = null;
    target.ivAnimated = null;
    target.vvAnimated = null;
    target.ivPlayMode = null;
    target.tvTitle = null;
    target.llHint = null;
    target.tvPlayMode = null;
    target.tvDescr = null;
    target.flTimer = null;
    target.flPlaceholder = null;
    target.cpTimer = null;
    target.tvTimer = null;
    target.youtubePlayerView = null;
    target.llTimer = null;
    target.llWatchAs = null;
    target.ibNext = null;
    target.ibBack = null;
    target.ibTts = null;
    target.tvPausePlay = null;
    target.flProgressBar = null;

    // Removing the listeners stops these views from holding a reference back to the fragment
    // through the forwarding listeners.
    okView.setOnClickListener(null);
    okView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    watchAsView.setOnClickListener(null);
    watchAsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    ttsView.setOnClickListener(null);
    ttsView = null;

    // The base binding clears its own fields last, after this class's fields and listeners.
    super.unbind();
  }
}
