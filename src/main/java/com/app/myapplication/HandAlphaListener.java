package com.app.myapplication;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandAlphaListener implements Animator.AnimatorListener {
    final PopupListener outer;

    HandAlphaListener(PopupListener popupListener) {
        outer = popupListener;
    }

    @Override
    public void onAnimationRepeat(Animator oa) {
    }

    @Override
    public void onAnimationStart(Animator oa) {
        // Shows acceptHandImage when its fade begins, which is after the set's 250 ms start delay,
        // not when the set was started.
        outer.activity.acceptHandImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator oa) {
        // Same press gesture as the permission hand: zoom_out, pressed drawable, zoom_in, then
        // unpressed drawable.
        Animation animationzoomout = AnimationUtils.loadAnimation(outer.activity.getActivity(), R.anim.zoom_out);
        animationzoomout.setAnimationListener(new HandZoomOutListener(this));
        outer.activity.acceptHandImage.startAnimation(animationzoomout);
    }

    @Override
    public void onAnimationCancel(Animator oa) {
    }
}
