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
        final ObjectAnimator duration = ObjectAnimator.ofFloat(this.activity.handImage, "alpha", new float[] { 0.0f, 1.0f }).setDuration(500L);
        // The listener shows the hand when the fade starts and calls scrollAndMoveHand when it
        // ends.
        duration.addListener(new ShowHandAnimatorListener(this));
        final AnimatorSet startDelay = new AnimatorSet();
        startDelay.setInterpolator(new AccelerateDecelerateInterpolator());
        // A 500 ms delay plus a 500 ms fade leaves the hand fully shown one second after run().
        startDelay.setStartDelay(500L);
        startDelay.play(duration);
        startDelay.start();
    }
}
