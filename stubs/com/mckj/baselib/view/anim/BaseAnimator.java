/* Stand-in for com.mckj.baselib's BaseAnimator: runs an Animator, stopped when its lifecycle is destroyed. */
package com.mckj.baselib.view.anim;

import android.animation.Animator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class BaseAnimator {

    private final Animator animator;

    public BaseAnimator(Animator animator, Lifecycle lifecycle) {
        this.animator = animator;
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop();
            }
        });
    }

    public void start(long delay) {
        animator.setStartDelay(delay);
        animator.start();
    }

    // Kotlin default-argument form: bit 0 of mask defaults delay to 0.
    public static void start$default(BaseAnimator animator, long delay, int mask, Object marker) {
        animator.start((mask & 1) != 0 ? 0L : delay);
    }

    public void stop() {
        animator.cancel();
    }

    public boolean isRunning() {
        return animator.isStarted();
    }
}
