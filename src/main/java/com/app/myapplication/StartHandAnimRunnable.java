package com.app.myapplication;

import android.view.animation.Animation;

class StartHandAnimRunnable implements Runnable {
    final HandZoomListener outer;
    final Animation animation;

    StartHandAnimRunnable(HandZoomListener handZoomListener, Animation animation) {
        outer = handZoomListener;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Starts the zoom_in prepared by HandZoomListener, once per post, after its 200 ms delay.
        outer.outer.activity.handPermissionImage.startAnimation(animation);
    }
}
