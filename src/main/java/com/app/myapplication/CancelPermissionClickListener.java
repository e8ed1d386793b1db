package com.app.myapplication;

import android.view.View;

class CancelPermissionClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    CancelPermissionClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes false to handlePermissionChoice; the grant listener sends true through the same path.
     */
    public void onClick(final View view) {
        PermissionIntructionActivity.handlePermissionChoice(this.activity, false);
    }
}
