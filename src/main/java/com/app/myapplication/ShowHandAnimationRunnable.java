/*
 * Fades the activity's hand image from transparent to opaque over 500 ms after a 500 ms start
 * delay, so the fade ends about one second after run. ShowHandAnimatorListener shows the hand when
 * the fade starts and continues with scrollAndMoveHand when it ends.
 */
package com.app.myapplication;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

class ShowHandAnimationRunnable implements Runnable {
    final ShowWindowManagerInstructionActivity activity;

    ShowHandAnimationRunnable(ShowWindowManagerInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.activity.handImage, "alpha", new float[] { 0.0f, 1.0f }).setDuration(500L);
        fadeIn.addListener(new ShowHandAnimatorListener(this));
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setStartDelay(500L);
        animatorSet.play(fadeIn);
        animatorSet.start();
    }
}
