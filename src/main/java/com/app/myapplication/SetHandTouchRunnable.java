package com.app.myapplication;

import com.fashion.zipper.lock.screen.butterfly.R;

class SetHandTouchRunnable implements Runnable {
    final HandHideListener outer;

    SetHandTouchRunnable(HandHideListener handHideListener) {
        outer = handHideListener;
    }

    @Override
    public void run() {
        // Reached through four outer links back to PopupListener's activity.
        outer.outer.outer.outer.activity.acceptHandImage.setImageResource(R.drawable.hand_touch);
    }
}
