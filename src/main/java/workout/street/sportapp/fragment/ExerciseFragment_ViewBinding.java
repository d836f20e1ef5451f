/*
 * Connects ExerciseFragment's annotated fields and click handlers to its inflated layout. The
 * constructor first lets the base binding handle its own fields, then looks up each view by id,
 * casts it into the matching fragment field and, for the six clickable ones, installs a listener
 * that forwards to the fragment's handler method. unbind undoes it in reverse: it nulls the
 * fragment's fields, detaches the listeners and then calls the base unbind. The six View fields
 * exist only so unbind can reach the views whose listeners it must remove.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.street.workout.R;

public class ExerciseFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private ExerciseFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners after the fragment's own
   * fields are nulled.
   */
  private View timerView;

  private View ttsView;

  private View okView;

  private View watchAsView;

  private View nextView;

  private View backView;

  /**
   * A missing id or a view of the wrong class makes the lookup throw at bind time, and the
   * description string names the field and method in that error.
   */
  public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
    // The base binding must run first so the inherited fields are set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    View view;
    // The view is looked up once, then used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ivOk, "field 'ivOk' and method 'onOkClick'");
    target.ivOk = Utils.castView(view, R.id.ivOk, "field 'ivOk'", ImageView.class);
    okView = view;
    // DebouncingOnClickListener drops a click that arrives while another one is still being
    // handled, so a double tap does not run onOkClick twice in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    target.ivAnimated = Utils.findRequiredViewAsType(source, R.id.ivAnimated, "field 'ivAnimated'", ImageView.class);
    target.vvAnimated = Utils.findRequiredViewAsType(source, R.id.vvAnimated, "field 'vvAnimated'", VideoView.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.ivPlayMode, "field 'ivPlayMode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tvPlayMode, "field 'tvPlayMode'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.flTimer = Utils.findRequiredViewAsType(source, R.id.flTimer, "field 'flTimer'", FrameLayout.class);
    target.flPlaceholder = Utils.findRequiredViewAsType(source, R.id.flPlaceholder, "field 'flPlaceholder'", FrameLayout.class);
    target.cpTimer = Utils.findRequiredViewAsType(source, R.id.cpTimer, "field 'cpTimer'", CircularProgressBar.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    // Tapping the timer area pauses or resumes the countdown through onTimerClick.
    view = Utils.findRequiredView(source, R.id.llTimer, "field 'llTimer' and method 'onTimerClick'");
    target.llTimer = Utils.castView(view, R.id.llTimer, "field 'llTimer'", LinearLayout.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimerClick();
      }
    });
    // Switches between the clip and the YouTube player.
    view = Utils.findRequiredView(source, R.id.llWatchAs, "field 'llWatchAs' and method 'onAnimationClick'");
    target.llWatchAs = Utils.castView(view, R.id.llWatchAs, "field 'llWatchAs'", LinearLayout.class);
    watchAsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnimationClick();
      }
    });
    // Next and back both end the exercise without success; only next asks the host to move
    // forward.
    view = Utils.findRequiredView(source, R.id.ibNext, "field 'ibNext' and method 'onNextClick'");
    target.ibNext = Utils.castView(view, R.id.ibNext, "field 'ibNext'", ImageButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClick'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Toggles the spoken-name setting.
    view = Utils.findRequiredView(source, R.id.ibTts, "field 'ibTts' and method 'onTtsClick'");
    target.ibTts = Utils.castView(view, R.id.ibTts, "field 'ibTts'", ImageButton.class);
    ttsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTtsClick();
      }
    });
    target.tvPausePlay = Utils.findRequiredViewAsType(source, R.id.tvPausePlay, "field 'tvPausePlay'", TextView.class);
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
  }

  /**
   * Calling it twice throws IllegalStateException, since target is cleared on the first call.
   */
  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views that belong to the destroyed
    // layout.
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

    // Listeners are removed so the views no longer reference this binding or the fragment.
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

    // The base binding is cleared last, mirroring the constructor order.
    super.unbind();
  }
}
