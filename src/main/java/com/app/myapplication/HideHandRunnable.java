package com.app.myapplication;

import android.view.View;

class HideHandRunnable implements Runnable {
    final ZoomInListener outer;

    HideHandRunnable(ZoomInListener zoomInListener) {
        outer = zoomInListener;
    }

    @Override
    public void run() {
        // Animations are cleared before hiding, because a hidden view that still holds an
        // animation can keep being drawn until it finishes.
        outer.outer.outer.activity.permissionOnLayout.clearAnimation();
        outer.outer.outer.activity.handPermissionImage.clearAnimation();
        outer.outer.outer.activity.handPermissionImage.setVisibility(View.GONE);
        outer.outer.outer.activity.showPopup();
    }
}
