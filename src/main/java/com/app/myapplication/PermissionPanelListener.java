package com.app.myapplication;

import android.animation.Animator;

/**
 * Moves the tutorial on to showPermissionOn() when the animation ends. Start, repeat and cancel do
 * nothing here.
 */
class PermissionPanelListener implements Animator.AnimatorListener {
    final ZoomAnimationListener outer;

    PermissionPanelListener(ZoomAnimationListener zoomAnimationListener) {
        outer = zoomAnimationListener;
    }

    @Override
    public void onAnimationRepeat(Animator oa) {
    }

    @Override
    public void onAnimationStart(Animator oa) {
    }

    @Override
    public void onAnimationEnd(Animator oa) {
        outer.listener.activity.showPermissionOn();
    }

    @Override
    public void onAnimationCancel(Animator oa) {
    }
}
