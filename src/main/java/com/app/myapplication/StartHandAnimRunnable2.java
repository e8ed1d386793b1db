package com.app.myapplication;

import android.view.animation.Animation;

class StartHandAnimRunnable2 implements Runnable {
    final HandZoomOutListener outer;
    final Animation animation;

    StartHandAnimRunnable2(HandZoomOutListener handZoomOutListener, Animation animation2) {
        outer = handZoomOutListener;
        animation = animation2;
    }

    @Override
    public void run() {
        // Same as StartHandAnimRunnable but for acceptHandImage, started after a 200 ms post.
        outer.outer.outer.activity.acceptHandImage.startAnimation(animation);
    }
}
