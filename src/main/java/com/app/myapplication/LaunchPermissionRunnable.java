package com.app.myapplication;

import android.content.Intent;

class LaunchPermissionRunnable implements Runnable {
    final SplashActivity activity;

    LaunchPermissionRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), PermissionIntructionActivity.class);
        activity.startActivity(intent);
        // Finishing the splash keeps it off the back stack, so pressing back on the permission
        // screen never returns here.
        activity.finish();
    }
}
