/*
 * When the hand's view animation ends, it swaps the hand to its touch image and queues a zoom-in
 * animation. ZoomAnimationListener handles the end of that zoom and carries the instruction
 * sequence on.
 */
package com.app.myapplication;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandImageAnimationListener implements Animation.AnimationListener {
    final ShowWindowManagerInstructionActivity activity;

    HandImageAnimationListener(ShowWindowManagerInstructionActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(final Animation animation) {
        this.activity.handImage.setImageResource(R.drawable.hand_touch_click);
        final Animation animationZoomIn = AnimationUtils.loadAnimation(this.activity.getActivity(), R.anim.zoom_in);
        animationZoomIn.setAnimationListener(new ZoomAnimationListener(this));
        // The no-argument Handler binds to the calling thread's looper, so the zoom is started 200
        // ms later on that same thread.
        new Handler().postDelayed(new AnimationStartRunnable(this, animationZoomIn), 200L);
    }

    public void onAnimationRepeat(final Animation animation) {
    }

    public void onAnimationStart(final Animation animation) {
    }
}
