package com.app.myapplication;

import android.animation.Animator;
import android.os.Handler;

class FadeInListener implements Animator.AnimatorListener {
    final ShowWindowManagerInstructionActivity activity;

    FadeInListener(ShowWindowManagerInstructionActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationRepeat(Animator oa) {
    }

    @Override
    public void onAnimationStart(Animator oa) {
    }

    @Override
    public void onAnimationEnd(Animator oa) {
        // Keeps the permission panel on screen for 1500 ms after its fade-in before the hand
        // appears.
        new Handler().postDelayed(new FadeInRunnable(this), 1500);
    }

    @Override
    public void onAnimationCancel(Animator oa) {
    }
}
