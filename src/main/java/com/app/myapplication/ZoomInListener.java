package com.app.myapplication;

import android.os.Handler;
import android.view.animation.Animation;

class ZoomInListener implements Animation.AnimationListener {
    final HandZoomListener outer;

    ZoomInListener(HandZoomListener handZoomListener) {
        outer = handZoomListener;
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
        // Reverts to the unpressed image 150 ms into zoom_in.
        new Handler().postDelayed(new HandTouchRunnable(this), 150);
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // Hides the hand and opens the popup 250 ms after zoom_in ends.
        new Handler().postDelayed(new HideHandRunnable(this), 250);
    }
}
