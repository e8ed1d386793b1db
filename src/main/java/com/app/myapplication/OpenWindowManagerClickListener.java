/*
 * Click handler that opens ShowWindowManagerInstructionActivity through the given activity's own
 * startActivity, so no new-task flag is needed.
 */
package com.app.myapplication;

import android.content.Intent;
import android.view.View;

class OpenWindowManagerClickListener implements View.OnClickListener {
    final PermissionIntructionActivity activity;

    OpenWindowManagerClickListener(PermissionIntructionActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(this.activity.getActivity(), ShowWindowManagerInstructionActivity.class);
        this.activity.startActivity(intent);
    }
}
