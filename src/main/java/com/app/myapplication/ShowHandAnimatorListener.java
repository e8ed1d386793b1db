/*
 * Listener for the hand fade-in. It makes the hand visible when the fade begins and, when the fade
 * ends, has the activity scroll and move the hand, reaching the activity through the runnable that
 * created this listener.
 */
package com.app.myapplication;

import android.animation.Animator;
import android.view.View;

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
        // Set at start so the fade is visible from its first frame.
        this.runnable.activity.handImage.setVisibility(View.VISIBLE);
    }
}
