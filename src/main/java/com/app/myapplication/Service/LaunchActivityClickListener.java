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
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
            // from a non-activity context.
            intent.setFlags(268435456);
            this.context.startActivity(intent);
            // Skipped if startActivity throws, which leaves the overlay up.
            this.receiver.removeOverlay();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
