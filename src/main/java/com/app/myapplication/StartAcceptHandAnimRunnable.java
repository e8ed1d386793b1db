/*
 * Holds an animation until a post runs, then starts it on acceptHandImage. The activity is reached
 * through three outer links from the HandZoomOutListener that created this runnable.
 */
package com.app.myapplication;

import android.view.animation.Animation;

class StartAcceptHandAnimRunnable implements Runnable {
    final HandZoomOutListener outer;
    final Animation animation;

    StartAcceptHandAnimRunnable(HandZoomOutListener handZoomOutListener, Animation animation) {
        outer = handZoomOutListener;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Same as StartHandAnimRunnable but for acceptHandImage, started after a 200 ms post.
        outer.outer.outer.activity.acceptHandImage.startAnimation(animation);
    }
}
