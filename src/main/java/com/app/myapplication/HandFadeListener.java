package com.app.myapplication;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fashion.zipper.lock.screen.butterfly.R;

class HandFadeListener implements Animator.AnimatorListener {
    final ShowWindowManagerInstructionActivity activity;

    HandFadeListener(ShowWindowManagerInstructionActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationRepeat(Animator oa) {
    }

    @Override
    public void onAnimationStart(Animator oa) {
        // Made visible only when the fade starts, so the view never shows before its alpha
        // animation begins.
        activity.handPermissionImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator oa) {
        // A fresh zoom_out is loaded each run. HandZoomListener then swaps to the pressed drawable
        // and zooms back in.
        Animation animationzoomout = AnimationUtils.loadAnimation(activity.getActivity(), R.anim.zoom_out);
        animationzoomout.setAnimationListener(new HandZoomListener(this));
        activity.handPermissionImage.startAnimation(animationzoomout);
    }

    @Override
    public void onAnimationCancel(Animator oa) {
    }
}
