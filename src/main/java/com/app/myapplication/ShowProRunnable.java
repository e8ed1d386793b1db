package com.app.myapplication;

import android.os.Handler;
import android.view.View;

import com.fashion.zipper.lock.screen.butterfly.R;

class ShowProRunnable implements Runnable {
    final ReplayListener outer;

    ShowProRunnable(ReplayListener replayListener) {
        outer = replayListener;
    }

    @Override
    public void run() {
        // Hides the dialog and restores the top image that showPermissionOn() set, now with
        // applock_pro_bottom_on on popupWindowOnImage.
        outer.outer.activity.permissionOnDialogLayout.setVisibility(View.INVISIBLE);
        outer.outer.activity.topImage.setImageResource(R.drawable.applock_pro_top);
        outer.outer.activity.popupWindowOnImage.setImageResource(R.drawable.applock_pro_bottom_on);
        // The 1000 ms post ends the chain, because EmptyRunnable's run() changes nothing.
        new Handler().postDelayed(new EmptyRunnable(this), 1000L);
    }
}
