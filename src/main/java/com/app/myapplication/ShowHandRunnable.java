package com.app.myapplication;

import com.fashion.zipper.lock.screen.butterfly.R;

/**
 * Swaps handImage to the hand_touch drawable. It changes no position or visibility.
 */
class ShowHandRunnable implements Runnable {
    final ZoomAnimationListener outer;

    ShowHandRunnable(ZoomAnimationListener zoomAnimationListener) {
        outer = zoomAnimationListener;
    }

    @Override
    public void run() {
        outer.listener.activity.handImage.setImageResource(R.drawable.hand_touch);
    }
}
