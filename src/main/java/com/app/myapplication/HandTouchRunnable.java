package com.app.myapplication;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandTouchRunnable implements Runnable {
    final ZoomInListener outer;

    HandTouchRunnable(ZoomInListener zoomInListener) {
        outer = zoomInListener;
    }

    @Override
    public void run() {
        // Walks ZoomInListener, HandZoomListener and HandFadeListener to reach the activity.
        outer.outer.outer.activity.handPermissionImage.setImageResource(R.drawable.hand_touch);
    }
}
