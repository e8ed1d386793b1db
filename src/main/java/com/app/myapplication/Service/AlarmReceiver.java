package com.app.myapplication.Service;

import app.core.AppUtils;
import app.core.LogUtils;
import app.core.PrefsUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Schedules itself every minute and starts ScreenService on each broadcast while the lock pref is
 * on. The alarm is identified by request code 0 with this same explicit intent.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    public void setAlarm(final Context context) {
        final Intent intent = new Intent(context, AlarmReceiver.class);
        try {
            if (this.alarmManager == null) {
                this.alarmManager = (AlarmManager) context.getSystemService("alarm");
            }
            if (this.alarmIntent == null) {
                this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
            }
            // Clears any earlier alarm first. A failure here is only logged, and the fresh
            // schedule below still runs.
            this.alarmManager.cancel(this.alarmIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.log("setAlarm", "cancelAlarm Exception");
        }
        try {
            // 134217728 is FLAG_UPDATE_CURRENT. Type 0 is RTC_WAKEUP: the first firing is now,
            // then about every 60000 ms (one minute).
            this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
            // Wake every minute to make sure the lock screen service is running
            this.alarmManager.setInexactRepeating(0, System.currentTimeMillis(), 60000L, this.alarmIntent);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        try {
            final ComponentName componentName = new ComponentName(context, AlarmBootReceiver.class);
            // State 1 enables the boot receiver and flag 1 is DONT_KILL_APP. Alarms are dropped at
            // reboot, so that receiver re-arms them.
            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    public void cancelAlarm(final Context context) {
        final Intent intent = new Intent(context, AlarmReceiver.class);
        try {
            if (this.alarmManager == null) {
                this.alarmManager = (AlarmManager) context.getSystemService("alarm");
            }
            if (this.alarmIntent == null) {
                // AlarmManager.cancel matches by intent, not by flags, so this flag-0
                // PendingIntent matches the one setAlarm created.
                this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            }
            this.alarmManager.cancel(this.alarmIntent);
            // Cancelling the PendingIntent too lets isAlarmSet report the alarm gone.
            this.alarmIntent.cancel();
            LogUtils.log("cancelAlarm", "Done");
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.log("cancelAlarm", "Exception");
        }
        try {
            final ComponentName componentName = new ComponentName(context, AlarmBootReceiver.class);
            // State 2 disables the boot receiver, so a reboot no longer re-arms the alarm.
            context.getPackageManager().setComponentEnabledSetting(componentName, 2, 1);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public boolean isAlarmSet(final Context context) {
        boolean b = false;
        // 536870912 is FLAG_NO_CREATE: it returns null instead of creating a PendingIntent when
        // none matches.
        if (PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 536870912) != null) {
            b = true;
        }
        LogUtils.log("isAlarmSet", "" + b);
        return b;
    }

    public void onReceive(final Context context, final Intent intent) {
        PowerManager.WakeLock wakeLock = null;
        try {
            // Type 1 is PARTIAL_WAKE_LOCK, which keeps the CPU awake while the service check runs.
            wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(1, "");
            wakeLock.acquire();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (PrefsUtils.getBooleanPref(context, "IS_SCREENLOCK_ENABLE", false)) {
            if (!AppUtils.isServiceRunning(context, ScreenService.class)) {
                context.startService(new Intent(context, ScreenService.class));
                LogUtils.log("AlarmReceiver", "start service");
            } else {
                LogUtils.log("AlarmReceiver", "Already Running service");
            }
        } else {
            LogUtils.log("IS_SCREENLOCK_ENABLE", "False");
        }
        try {
            // Guarded because wakeLock stays null if acquiring it failed above.
            wakeLock.release();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
