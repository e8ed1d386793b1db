/*
 * After the device finishes booting, it re-arms the repeating alarm and starts ScreenService if
 * that service is not already running. It does this only while the IS_SCREENLOCK_ENABLE preference
 * is true, and other actions are ignored. It holds its own AlarmReceiver just to call that class's
 * alarm methods.
 */
package com.app.myapplication.Service;

import app.core.AppUtils;
import app.core.LogUtils;
import app.core.PrefsUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBootReceiver extends BroadcastReceiver {
    AlarmReceiver alarmReceiver;

    public AlarmBootReceiver() {
        alarmReceiver = new AlarmReceiver();
    }

    public void onReceive(final Context context, final Intent intent) {
        final boolean bootCompleted = intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED);
        try {
            if (bootCompleted) {
                if (PrefsUtils.getBooleanPref(context, "IS_SCREENLOCK_ENABLE", false)) {
                    try {
                        // Cancel must come before set: cancelAlarm disables this boot receiver and
                        // setAlarm enables it again, so the reverse order would leave it disabled.
                        this.alarmReceiver.cancelAlarm(context);
                        this.alarmReceiver.setAlarm(context);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (!AppUtils.isServiceRunning(context, ScreenService.class)) {
                        context.startService(new Intent(context, ScreenService.class));
                        LogUtils.log("AlarmReceiver", "start service");
                    } else {
                        LogUtils.log("AlarmReceiver", "Already Running service");
                    }
                } else {
                    LogUtils.log("IS_SCREENLOCK_ENABLE", "False");
                }
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
