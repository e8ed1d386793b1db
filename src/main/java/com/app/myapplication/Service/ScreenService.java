/*
 * A sticky service whose lifetime bounds one ScreenReceiver. onCreate registers it for screen on
 * and off; onDestroy unregisters it and clears any overlay it still shows.
 */
package com.app.myapplication.Service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps one ScreenReceiver registered for SCREEN_ON and SCREEN_OFF while the lock is on. Those
 * broadcasts reach only receivers registered at runtime.
 */
public class ScreenService extends Service {
    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and registers a fresh receiver.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        screenReceiver.removeOverlay();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound, so binding gets no interface.
        return null;
    }
}
