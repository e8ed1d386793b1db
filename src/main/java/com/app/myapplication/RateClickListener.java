/*
 * Click handler for the rate icon. It opens this app's own store page through a market details
 * link built from the package name.
 */
package com.app.myapplication;

import android.view.View;

import app.core.AppUtils;

class RateClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    RateClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    /**
     * The click goes to AppUtils.openPlayStore with the host activity as context.
     */
    public void onClick(final View view) {
        AppUtils.openPlayStore(this.activity.getActivity());
    }
}
