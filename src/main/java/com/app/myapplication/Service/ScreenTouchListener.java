/*
 * Turns touches on the zipper image into frame changes and then an unlock or a reverse. A press in
 * the start zone arms the drag, and moves inside the track pick a frame from the finger's height.
 * On lift, a fast, long downward swipe posts the unlock runnable. A slow lift finishes through
 * onFramesFinished once frame 10 has been reached, and otherwise posts the reverse animation. All
 * state lives in the ScreenReceiver's fields.
 */
package com.app.myapplication.Service;

import app.core.LogUtils;

import android.view.MotionEvent;
import android.view.View;

import java.util.Date;

class ScreenTouchListener implements View.OnTouchListener {
    final ScreenReceiver receiver;

    ScreenTouchListener(ScreenReceiver receiver) {
        this.receiver = receiver;
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean b = true;
        // Size is read on the first touch because a view has no size until it is laid out; with a
        // width of 1000 the track is x strictly between 400 and 600.
        if (receiver.imageHeight == 0) {
            receiver.imageHeight = receiver.zipImageView.getHeight();
            receiver.imageWidth = receiver.zipImageView.getWidth();
            // The zipper track is the middle fifth of the image
            receiver.leftBound = receiver.imageWidth / 5 * 2;
            receiver.rightBound = receiver.imageWidth / 5 * 3;
        }
        switch (motionEvent.getAction()) {
            // Frames follow the finger only inside the track, after a touch that began in the start
            // zone.
            case MotionEvent.ACTION_MOVE: {
                if (receiver.isDownFromStart && motionEvent.getX() > receiver.leftBound && motionEvent.getX() < receiver.rightBound && receiver.isDownFromStart) {
                    // Splits the height into twelve bands, with the band height rounded down by
                    // integer division. Example with a height of 1200: y = 50 gives band 0, y =
                    // 350 gives band 3, and y = 1150 gives band 11, which is shown as frame 10 and
                    // sets frameNumber to 11.
                    int n = (int) (motionEvent.getY() / (receiver.imageHeight / receiver.IMAGE_UNZIP.length));
                    LogUtils.log("i", "i=" + n);
                    // Bands 0 to 2 all map to frame 0 and higher bands map one frame lower; band 3
                    // passes through frame 1 before frame 2, so frame 1 is still drawn.
                    if (n <= 2) {
                        n = 0;
                    } else if (n > 2) {
                        if (n == 3) {
                            receiver.showFrame(1, false);
                        }
                        --n;
                    }
                    receiver.showFrame(n, false);
                    return b;
                }
                return b;
            }
            // The start zone is the top quarter of the image, within the track.
            case MotionEvent.ACTION_DOWN: {
                receiver.touchDownTime = new Date().getTime();
                receiver.touchDownY = motionEvent.getY();
                // With a height of 1200 the start zone is y below 300; any other press clears
                // isDownFromStart, so the moves that follow change nothing.
                if (motionEvent.getY() < receiver.imageHeight / 4 && motionEvent.getX() > receiver.leftBound && motionEvent.getX() < receiver.rightBound) {
                    receiver.isDownFromStart = true;
                    return b;
                }
                receiver.isDownFromStart = false;
                return b;
            }
            case MotionEvent.ACTION_UP: {
                LogUtils.log("ACTION_UP=frameNumber" + receiver.frameNumber, "IMAGE_UNZIP.length=" + receiver.IMAGE_UNZIP.length);
                receiver.touchUpTime = new Date().getTime();
                receiver.touchUpY = motionEvent.getY();
                // The distance is positive for a downward swipe; the times are wall-clock
                // milliseconds from Date.
                final float distanceY = receiver.touchUpY - receiver.touchDownY;
                final float duration = receiver.touchUpTime - receiver.touchDownTime;
                // A move of more than 350px within 300ms counts as a swipe
                if (Math.abs(distanceY) > 350.0f && Math.abs(duration) < 300.0f) {
                    if (distanceY > 0.0f) {
                        LogUtils.log("ACTION_UP", "top to down");
                        if (receiver.isDownFromStart) {
                            // A downward swipe from the start zone unlocks only if the finger also
                            // lifts inside the track; lifting outside runs the reverse animation
                            // and cancels any pending unlock instead.
                            if (motionEvent.getX() > receiver.leftBound && motionEvent.getX() < receiver.rightBound && receiver.isDownFromStart) {
                                receiver.unlockHandler.postDelayed(receiver.unlockRunnable, 0L);
                                return b;
                            }
                            LogUtils.log("ACTION_UP", "On Locate touch=");
                            receiver.handler.postDelayed(receiver.reverseAnimation, 0L);
                            try {
                                receiver.unlockHandler.removeCallbacks(receiver.unlockRunnable);
                                return b;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                return b;
                            }
                        } else {
                            LogUtils.log("ACTION_UP", "isDownFromStart=" + receiver.isDownFromStart);
                        }
                        return b;
                    }
                    // An upward swipe returns false, so the event is reported as not consumed, and
                    // nothing else happens.
                    if (distanceY < 0.0f) {
                        LogUtils.log("ACTION_UP", "down to top");
                        return false;
                    }
                    return b;
                } else {
                    // A slow lift with frameNumber at 11 or more, reached by dragging into the
                    // bottom band, finishes the unlock; otherwise the zipper reverses and any
                    // pending unlock is cancelled.
                    if (receiver.frameNumber >= receiver.IMAGE_UNZIP.length - 1) {
                        receiver.onFramesFinished();
                        return b;
                    }
                    receiver.handler.postDelayed(receiver.reverseAnimation, 0L);
                    try {
                        receiver.unlockHandler.removeCallbacks(receiver.unlockRunnable);
                        return b;
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        return b;
                    }
                }
            }
            default:
                break;
        }
        return b;
    }
}
