/*
 * Each run lowers frameNumber, shows frame frameNumber - 1 and reposts after 30 ms. Starting from
 * 4, it shows frames 2, 1 and 0, then stops with frameNumber at 1.
 */
package com.app.myapplication.Service;

/**
 * The reverse animation: zips back one frame a post until frame 0 shows again, leaving frameNumber
 * at 1 as SCREEN_ON does.
 */
class ScreenHideRunnable implements Runnable {
    final ScreenReceiver receiver;

    ScreenHideRunnable(ScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.frameNumber > 1) {
            receiver.frameNumber--;
            receiver.showFrame(receiver.frameNumber - 1, true);
            receiver.handler.postDelayed(this, UnlockRunnable.FRAME_DELAY);
        }
    }
}
