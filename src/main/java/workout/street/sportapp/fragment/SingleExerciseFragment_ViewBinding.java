/*
 * Binds SingleExerciseFragment's views and click handlers on top of the bindings made by
 * BaseWorkoutFragment_ViewBinding, whose constructor runs first. Each required lookup throws if
 * the view is missing or has another type. The three clickable views are also kept here so that
 * unbind can remove their listeners. unbind clears this class's fields and listeners before
 * handing over to the superclass.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.street.workout.R;

public class SingleExerciseFragment_ViewBinding extends BaseWorkoutFragment_ViewBinding {
  private SingleExerciseFragment target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View llWatchAsView;
  private View ibNextView;
  private View ibBackView;

  public SingleExerciseFragment_ViewBinding(final SingleExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
    target.vvAnimated = Utils.findRequiredViewAsType(source, R.id.vvAnimated, "field 'vvAnimated'", VideoView.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.ivPlayMode, "field 'ivPlayMode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tvPlayMode, "field 'tvPlayMode'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.flPlaceholder = Utils.findRequiredViewAsType(source, R.id.flPlaceholder, "field 'flPlaceholder'", FrameLayout.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llWatchAs, "field 'llWatchAs' and method 'onAnimationClick'");
    target.llWatchAs = Utils.castView(view, R.id.llWatchAs, "field 'llWatchAs'", LinearLayout.class);
    llWatchAsView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap calls onAnimationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibNext, "field 'ibNext' and method 'onNextClicked'");
    target.ibNext = Utils.castView(view, R.id.ibNext, "field 'ibNext'", ImageButton.class);
    ibNextView = view;
    // The same debounce guards navigation, so one double tap does not step two exercises.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.flProgressBar = Utils.findRequiredViewAsType(source, R.id.flProgressBar, "field 'flProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onPrevClicked'");
    target.ibBack = Utils.castView(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleExerciseFragment target = this.target;
    // Throws on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.vvAnimated = null;
    target.ivPlayMode = null;
    target.tvTitle = null;
    target.tvPlayMode = null;
    target.tvDescr = null;
    target.flPlaceholder = null;
    target.youtubePlayerView = null;
    target.llWatchAs = null;
    target.ibNext = null;
    target.flProgressBar = null;
    target.ibBack = null;

    llWatchAsView.setOnClickListener(null);
    llWatchAsView = null;
    ibNextView.setOnClickListener(null);
    ibNextView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;

    // Called last, so the base bindings are cleared after this class's own.
    super.unbind();
  }
}
