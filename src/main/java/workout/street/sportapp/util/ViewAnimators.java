package workout.street.sportapp.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

public class ViewAnimators {
    /**
     * Scales X and Y together over 300 ms with a bounce. The caller has to start the returned
     * animator.
     */
    public static Animator createBounceScale(View view, float start, float end) {

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, start, end);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, start, end);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setInterpolator(new BounceInterpolator());
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setDuration(300);
        return scaleDown;
    }

    /**
     * Moves the view up by offset pixels over 1500 ms. The start value is read when the animator is
     * created, not when it starts.
     */
    public static ObjectAnimator createTranslateY(View view, int offset) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), view.getTranslationY() - offset)
                .setDuration(1500);
    }
}
