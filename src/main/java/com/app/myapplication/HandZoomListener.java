package com.app.myapplication;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandZoomListener implements Animation.AnimationListener {
    final HandFadeListener outer;

    HandZoomListener(HandFadeListener handFadeListener) {
        outer = handFadeListener;
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // The pressed image shows from here until 150 ms into zoom_in. With the 200 ms delay that
        // is 350 ms, if zoom_in lasts at least 150 ms.
        outer.activity.handPermissionImage.setImageResource(R.drawable.hand_touch_click);
        Animation animationZoomIn = AnimationUtils.loadAnimation(outer.activity.getActivity(), R.anim.zoom_in);
        animationZoomIn.setAnimationListener(new ZoomInListener(this));

        // zoom_in starts 200 ms after zoom_out ends, so the pressed pose holds for that pause.
        new Handler().postDelayed(new StartHandAnimRunnable(this, animationZoomIn), 200);
    }
}
