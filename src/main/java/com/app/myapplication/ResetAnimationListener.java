/*
 * When its animator ends, it clears any view animations left on the hand image and the scroll
 * view, and then asks the activity to move the hand to the bottom again.
 */
package com.app.myapplication;

import android.animation.Animator;

class ResetAnimationListener implements Animator.AnimatorListener {
    final ShowWindowManagerInstructionActivity activity;

    ResetAnimationListener(ShowWindowManagerInstructionActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(final Animator animator) {
    }

    public void onAnimationEnd(final Animator animator) {
        this.activity.handImage.clearAnimation();
        this.activity.scrollView.clearAnimation();
        this.activity.moveHandToBottom();
    }

    public void onAnimationRepeat(final Animator animator) {
    }

    public void onAnimationStart(final Animator animator) {
    }
}
