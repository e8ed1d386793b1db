/*
 * Handles the hand's zoom-in animation. 150 ms after the zoom starts, a ShowHandRunnable is
 * posted. When the zoom ends, the main layout slides left and fades out over 500 ms, and
 * PermissionPanelListener watches the slide.
 */
package com.app.myapplication;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

class ZoomAnimationListener implements Animation.AnimationListener {
    final HandImageAnimationListener listener;

    ZoomAnimationListener(HandImageAnimationListener listener) {
        this.listener = listener;
    }

    public void onAnimationEnd(final Animation animation) {
        final AnimatorSet set = new AnimatorSet();
        final int[] location = new int[2];
        this.listener.activity.mainLayout.getLocationOnScreen(location);
        // Slide the layout out to the left while fading it
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.listener.activity.mainLayout, "translationX", new float[] { 0.0f, -this.listener.activity.mainLayout.getRight() });
        set.playTogether(objectAnimator, ObjectAnimator.ofFloat(this.listener.activity.mainLayout, "alpha", new float[] { 1.0f, 0.0f }));
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(500L);
        set.start();
        // Adding the listener after start still works because the animation runs on later frames,
        // so its end still reaches PermissionPanelListener.
        objectAnimator.addListener(new PermissionPanelListener(this));
    }

    public void onAnimationRepeat(final Animation animation) {
    }

    public void onAnimationStart(final Animation animation) {
        new Handler().postDelayed(new ShowHandRunnable(this), 150L);
    }
}
