package com.app.myapplication;

import android.animation.Animator;

class ShowHandAnimatorListener implements Animator.AnimatorListener {
    final ShowHandAnimationRunnable runnable;

    ShowHandAnimatorListener(ShowHandAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    public void onAnimationCancel(final Animator animator) {
    }

    public void onAnimationEnd(final Animator animator) {
        this.runnable.activity.scrollAndMoveHand();
    }

    public void onAnimationRepeat(final Animator animator) {
    }

    public void onAnimationStart(final Animator animator) {
        // 0 is View.VISIBLE; it is set at start so the fade is visible from its first frame.
        this.runnable.activity.handImage.setVisibility(0);
    }
}
