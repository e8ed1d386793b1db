/*
 * The home screen test shows this click cancels the lock alarm, disables the boot receiver, stores
 * false under IS_SCREENLOCK_ENABLE, stops ScreenService and selects the off button.
 */
package com.app.myapplication;

import android.view.View;

class LockOffClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    LockOffClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes false to switchLock; the on listener sends true through the same path.
     */
    public void onClick(final View view) {
        PermissionIntructionActivity.switchLock(this.activity, false);
    }
}
