package com.app.myapplication;

import android.view.animation.Animation;

/**
 * Holds a prepared animation so it can be started on handImage later from a delayed post.
 */
class AnimationStartRunnable implements Runnable {
    final HandImageAnimationListener outer;
    final Animation animation;

    AnimationStartRunnable(HandImageAnimationListener handImageAnimationListener, Animation animation) {
        outer = handImageAnimationListener;
        this.animation = animation;
    }

    @Override
    public void run() {
        outer.activity.handImage.startAnimation(animation);
    }
}
