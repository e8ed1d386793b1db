package com.app.myapplication;

import android.content.Intent;
import android.view.View;

class OpenDashListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    OpenDashListener(PermissionIntructionActivity permissionActivity) {
        activity = permissionActivity;
    }

    @Override
    public void onClick(View view) {
        // The instruction screen is not finished, so back from DashActivity returns to it.
        Intent intent = new Intent(activity.getActivity(), DashActivity.class);
        activity.startActivity(intent);
    }
}
