/*
 * Builds the four horizontal slide animations used for panel changes in the swipe viewer. Each
 * public factory only picks start and end offsets for one shared builder. Negative offsets lie to
 * the left of the parent and positive ones to its right, so inFromLeft runs from -1 to 0 and
 * outToLeft from 0 to -1.
 */
package circumflex.application.yamanotesensoundlite;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for the swipe viewer, each moving a panel by the parent's whole width.
 */
public class AnimationHelper {

    public static Animation inFromLeftAnimation() {
        return slide(-1.0f, 0.0f);
    }

    public static Animation outToRightAnimation() {
        return slide(0.0f, 1.0f);
    }

    public static Animation inFromRightAnimation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation outToLeftAnimation() {
        return slide(0.0f, -1.0f);
    }

    /**
     * Offsets are fractions of the parent's width, so -1.0 starts the panel one full width to the
     * left. Both Y values stay 0, which keeps the motion horizontal.
     */
    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        // 300 ms with an accelerating interpolator: the panel starts slowly and speeds up toward
        // its end position.
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
