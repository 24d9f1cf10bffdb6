/*
 * Builds the scanning spinner: a linear one-second 0–360° rotation repeated forever, wrapped in a
 * BaseAnimator with the lifecycle and started before it is returned.
 */
package app.cleaner.base.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.mckj.baselib.view.anim.BaseAnimator;

public final class AnimatorHelper {

    public static final AnimatorHelper INSTANCE = new AnimatorHelper();

    /**
     * Spins the image once a second until stopped; it starts at once and ends with the lifecycle.
     */
    public BaseAnimator createScanAnimator(ImageView imageView, Lifecycle lifecycle) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f);
        rotation.setDuration(1000L);
        rotation.setInterpolator(new LinearInterpolator());
        // With infinite repeats the rotation never finishes on its own.
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        BaseAnimator animator = new BaseAnimator(rotation, lifecycle);
        // Kotlin default-argument form: mask 1 leaves the first parameter at its default, so the
        // 0L passed here is not used.
        BaseAnimator.start$default(animator, 0L, 1, null);
        return animator;
    }
}
