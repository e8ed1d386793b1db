/*
 * Click handler for the tutorial's go-to button. It launches the overlay-permission settings page
 * for result under REQUEST_OVERLAY_PERMISSION.
 */
package com.app.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system screen where the user lets this app draw over other apps. The result brings the
 * user back, and onActivityResult then closes the tutorial.
 */
class GotoClickListener implements View.OnClickListener {
    static final int REQUEST_OVERLAY_PERMISSION = 1;
    final ShowWindowManagerInstructionActivity activity;

    GotoClickListener(ShowWindowManagerInstructionActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        // The "package:" data opens the page for this app alone, not the full list of apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
    }
}
