/*
 * Click handler for the lock overlay's settings icon. It starts PermissionIntructionActivity in a
 * new task and then has the ScreenReceiver take its overlay down. A failure in either step is
 * printed.
 */
package com.app.myapplication.Service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.myapplication.PermissionIntructionActivity;

class LaunchActivityClickListener implements View.OnClickListener {
    final ScreenReceiver receiver;
    final Context context;

    LaunchActivityClickListener(ScreenReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public void onClick(final View view) {
        try {
            final Intent intent = new Intent(this.context, PermissionIntructionActivity.class);
            // A new task is required when starting an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            // Removal follows the launch, so the overlay is taken down once the activity has been
            // asked to start.
            this.receiver.removeOverlay();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
