package com.app.myapplication;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

class PopupListener implements Animator.AnimatorListener {
    final ShowWindowManagerInstructionActivity activity;

    PopupListener(ShowWindowManagerInstructionActivity a) {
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
        // Fades acceptHandImage in after the popup has settled: a 250 ms start delay, then 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.acceptHandImage, "alpha", 0, 1);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setDuration(500);

        AnimatorSet alphaAnimatorSet = new AnimatorSet();
        alphaAnimatorSet.setStartDelay(250);
        alphaAnimatorSet.play(alpha);
        alphaAnimatorSet.start();

        // Added after start(), but the fade cannot end before the 250 ms delay plus 500 ms run, so
        // this listener still gets its end.
        alpha.addListener(new HandAlphaListener(this));
    }

    @Override
    public void onAnimationCancel(Animator oa) {
    }
}
