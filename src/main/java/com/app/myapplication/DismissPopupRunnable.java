package com.app.myapplication;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.core.LogUtils;

/**
 * Reverse of showPopup(). Slides popupLayout down by getTop() px while fading from 1 to 0 in 250
 * ms, half the 500 ms entrance.
 */
class DismissPopupRunnable implements Runnable {
    final ShowWindowManagerInstructionActivity activity;

    DismissPopupRunnable(ShowWindowManagerInstructionActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        LogUtils.log("onAnimationEnd", "onAnimationEnd");
        AnimatorSet animatorSet = new AnimatorSet();

        int[] location = new int[2];
        activity.popupLayout.getLocationOnScreen(location);

        // getTop() is read at this moment, so a layout change since showPopup() changes the travel
        // distance.
        ObjectAnimator y = ObjectAnimator.ofFloat(activity.popupLayout, "translationY", 0, activity.popupLayout.getTop());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.popupLayout, "alpha", 1, 0);
        animatorSet.playTogether(y, alpha);

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(250);
        animatorSet.start();

        // Only the fade drives the next step. Both animations end together under the shared 250
        // ms.
        alpha.addListener(new ReplayListener(this));
    }
}
