/*
 * Run on behalf of PermissionIntructionActivity, it sets the shared ad limit to zero, shows the
 * shared interstitial, and then dismisses the activity's progress dialog, printing any error that
 * dismissal throws.
 */
package com.app.myapplication;

import app.core.AdManager;
import app.core.AppConfig;

class DismissDialogRunnable implements Runnable {
    final PermissionIntructionActivity activity;

    DismissDialogRunnable(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppConfig.adLimit = 0;
        AdManager.interstitial.show();
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
