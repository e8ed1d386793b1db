/*
 * Click handler for the share icon. It opens a chooser around a plain-text send intent carrying
 * this app's store link, as the home screen test asserts.
 */
package com.app.myapplication;

import android.view.View;

import app.core.AppUtils;

class ShareClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    ShareClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * The click goes to AppUtils.shareApp with the host activity as context.
     */
    public void onClick(final View view) {
        AppUtils.shareApp(this.activity.getActivity());
    }
}
