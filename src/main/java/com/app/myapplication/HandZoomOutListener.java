package com.app.myapplication;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandZoomOutListener implements Animation.AnimationListener {
    final HandAlphaListener outer;

    HandZoomOutListener(HandAlphaListener handAlphaListener) {
        outer = handAlphaListener;
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // The pressed image holds 200 ms before zoom_in and another 150 ms into it before
        // SetHandTouchRunnable reverts it, 350 ms in all.
        outer.outer.activity.acceptHandImage.setImageResource(R.drawable.hand_touch_click);
        Animation animationZoomIn = AnimationUtils.loadAnimation(outer.outer.activity.getActivity(), R.anim.zoom_in);
        animationZoomIn.setAnimationListener(new HandHideListener(this));

        // Posting instead of starting directly gives the 200 ms pause between the zoom_out end and
        // zoom_in.
        new Handler().postDelayed(new StartAcceptHandAnimRunnable(this, animationZoomIn), 200);
    }
}
