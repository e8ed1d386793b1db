/*
 * Reaches the activity through the runnable that started the fade and makes the header visible on
 * the animation's first frame. End and repeat need no action, because setFillAfter keeps the final
 * alpha.
 */
package com.app.myapplication;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the header when its fade-in starts, so it is never seen before the fade.
 */
class FadeInAnimationListener implements Animation.AnimationListener {
    final HeaderFadeInRunnable outer;

    FadeInAnimationListener(HeaderFadeInRunnable headerFadeInRunnable) {
        outer = headerFadeInRunnable;
    }

    @Override
    public void onAnimationStart(Animation a) {
        outer.activity.header.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }
}
