/*
 * The home screen test shows this click schedules a 60000 ms repeating alarm, enables the boot
 * receiver, stores true, starts ScreenService and selects the on button.
 */
package com.app.myapplication;

import android.view.View;

class LockOnClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    LockOnClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes true to switchLock; the off listener sends false through the same
     * path.
     */
    public void onClick(final View view) {
        PermissionIntructionActivity.switchLock(this.activity, true);
    }
}
