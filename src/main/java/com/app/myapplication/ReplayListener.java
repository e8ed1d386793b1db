package com.app.myapplication;

import android.animation.Animator;
import android.os.Handler;

class ReplayListener implements Animator.AnimatorListener {
    final DismissPopupRunnable outer;

    ReplayListener(DismissPopupRunnable dismissPopupRunnable) {
        outer = dismissPopupRunnable;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Waits 100 ms after the popup has faded out before restoring the panel images.
        // Animator.cancel() also calls onAnimationEnd, so a cancelled fade still continues.
        new Handler().postDelayed(new ShowProRunnable(this), 100L);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
