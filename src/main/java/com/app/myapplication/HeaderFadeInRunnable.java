/*
 * Fades PermissionIntructionActivity's header from fully transparent to opaque over 1000 ms, and
 * the header stays opaque afterwards. The attached listener reaches the header back through this
 * runnable's activity field.
 */
package com.app.myapplication;

import android.view.animation.AlphaAnimation;

class HeaderFadeInRunnable implements Runnable {
    final PermissionIntructionActivity activity;

    HeaderFadeInRunnable(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        // Duration and fill are set after startAnimation; they still apply because the animation
        // only starts on the next drawn frame.
        this.activity.header.startAnimation(animation);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new FadeInAnimationListener(this));
    }
}
