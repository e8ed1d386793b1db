package com.app.myapplication;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class HandHideListener implements Animation.AnimationListener {
    final HandZoomOutListener outer;

    HandHideListener(HandZoomOutListener handZoomOutListener) {
        outer = handZoomOutListener;
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
        // Reverts to the unpressed drawable 150 ms into zoom_in.
        new Handler().postDelayed(new SetHandTouchRunnable(this), 150);
    }

    @Override
    public void onAnimationEnd(Animation a) {
        outer.outer.outer.activity.acceptHandImage.clearAnimation();
        outer.outer.outer.activity.acceptHandImage.setVisibility(View.INVISIBLE);
        // Removing first keeps at most one dismiss pending, so a repeated end cannot play the
        // dismiss twice.
        outer.outer.outer.activity.handler.removeCallbacks(outer.outer.outer.activity.dismissRunnable);
        outer.outer.outer.activity.handler.postDelayed(outer.outer.outer.activity.dismissRunnable, 250);
    }
}
