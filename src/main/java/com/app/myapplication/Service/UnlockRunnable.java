/*
 * Runs on unlockHandler. Each run shows frame frameNumber and reposts after 30 ms until
 * frameNumber reaches IMAGE_UNZIP's length, then calls onFramesFinished once.
 */
package com.app.myapplication.Service;

/**
 * Plays the frames after the current one, one a post, then lets onFramesFinished remove the
 * overlay.
 */
class UnlockRunnable implements Runnable {
    /**
     * 30 ms per frame, shared with the reverse animation in ScreenHideRunnable.
     */
    static final long FRAME_DELAY = 30L;
    final ScreenReceiver receiver;

    UnlockRunnable(ScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.frameNumber < receiver.IMAGE_UNZIP.length) {
            receiver.showFrame(receiver.frameNumber, false);
            receiver.unlockHandler.postDelayed(this, FRAME_DELAY);
        } else {
            receiver.onFramesFinished();
        }
    }
}
