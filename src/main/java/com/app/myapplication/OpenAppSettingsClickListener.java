package com.app.myapplication;

import android.view.View;

import app.core.AppUtils;

class OpenAppSettingsClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    OpenAppSettingsClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * The click goes to AppUtils.shareApp with the host activity as context.
     */
    public void onClick(final View view) {
        AppUtils.shareApp(this.activity.getActivity());
    }
}
