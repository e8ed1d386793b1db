/*
 * Keeps ScreenService running with a repeating wake-up alarm. setAlarm schedules this same
 * receiver about once a minute and enables AlarmBootReceiver, while cancelAlarm removes the alarm
 * and disables that boot receiver. isAlarmSet reports whether a matching PendingIntent still
 * exists. Each firing holds a partial wake lock while it starts ScreenService, if the lock-screen
 * preference is on and the service is not running. The manager and PendingIntent are cached in
 * fields, and every PendingIntent uses request code 0 with the same explicit intent, so they all
 * match one another.
 */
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
import android.content.pm.PackageManager;
import android.os.PowerManager;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Filled on first need by either alarm method and then reused; a new AlarmReceiver instance
     * starts with both fields null.
     */
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * Always reschedules: it cancels what this intent had, sets a new repeating alarm, and enables
     * the boot receiver. Each step catches its own errors, so a failure in one step still lets the
     * next one run.
     */
    public void setAlarm(final Context context) {
        final Intent intent = new Intent(context, AlarmReceiver.class);
        try {
            if (this.alarmManager == null) {
                this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
            if (this.alarmIntent == null) {
                this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            this.alarmManager.cancel(this.alarmIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.log("setAlarm", "cancelAlarm Exception");
        }
        // A fresh getBroadcast is needed because cancelAlarm cancels the cached PendingIntent, and
        // a cancelled one cannot fire again; if the manager could not be fetched above, this block
        // fails and only prints the error.
        try {
            // The first firing is now, then about every 60000 ms (one minute).
            this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wake every minute to make sure the lock screen service is running
            this.alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000L, this.alarmIntent);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        try {
            final ComponentName componentName = new ComponentName(context, AlarmBootReceiver.class);
            // Alarms are dropped at reboot, so the boot receiver re-arms them.
            context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    public void cancelAlarm(final Context context) {
        final Intent intent = new Intent(context, AlarmReceiver.class);
        try {
            if (this.alarmManager == null) {
                this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
            if (this.alarmIntent == null) {
                // Flags 0 return the existing matching PendingIntent or create one, so there is
                // always an object to cancel, even in a fresh instance.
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
            // With the boot receiver disabled, a reboot no longer re-arms the alarm.
            context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    /**
     * The check looks at the PendingIntent, not at AlarmManager: it is true after setAlarm and
     * false after cancelAlarm.
     */
    public boolean isAlarmSet(final Context context) {
        boolean b = false;
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches.
        if (PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null) {
            b = true;
        }
        LogUtils.log("isAlarmSet", "" + b);
        return b;
    }

    public void onReceive(final Context context, final Intent intent) {
        // If acquiring fails the lock stays null; the release at the end then throws and is
        // caught, so the service check still runs.
        PowerManager.WakeLock wakeLock = null;
        try {
            // Keeps the CPU awake while the service check runs.
            wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            wakeLock.acquire();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Same check as AlarmBootReceiver: ScreenService is started only when the preference is
        // true and the service is not already running.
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
            wakeLock.release();
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
