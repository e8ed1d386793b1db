package com.app.myapplication;

import android.view.View;

class GrantPermissionClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    GrantPermissionClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes true to handlePermissionChoice; the cancel listener sends false through the same
     * path.
     */
    public void onClick(final View view) {
        PermissionIntructionActivity.handlePermissionChoice(this.activity, true);
    }
}
