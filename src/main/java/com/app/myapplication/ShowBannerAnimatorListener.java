/*
 * When its animator finishes, it asks ShowWindowManagerInstructionActivity to zoom out the hand.
 * Since Animator.cancel also delivers an end call, zoomOutHand runs after a cancel as well.
 */
package com.app.myapplication;

import android.animation.Animator;

class ShowBannerAnimatorListener implements Animator.AnimatorListener {
    final ShowWindowManagerInstructionActivity activity;

    ShowBannerAnimatorListener(ShowWindowManagerInstructionActivity activity) {
        this.activity = activity;
    }

    public void onAnimationCancel(final Animator animator) {
    }

    public void onAnimationEnd(final Animator animator) {
        this.activity.zoomOutHand();
    }

    public void onAnimationRepeat(final Animator animator) {
    }

    public void onAnimationStart(final Animator animator) {
    }
}
