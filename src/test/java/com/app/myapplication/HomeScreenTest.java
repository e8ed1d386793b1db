/*
 * Robolectric tests of the splash and home screens. They cover startup tracking and ad preload,
 * the lock toggle's effects, the rate and share intents, interstitial pacing, tracker events and
 * crash reporting. Ad state lives in statics, so it is reset before each test.
 */
package com.app.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import app.core.AdManager;
import app.core.AppConfig;

import com.app.myapplication.Service.AlarmBootReceiver;
import com.app.myapplication.Service.ScreenService;
import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        AdManager.interstitial = null;
        AppConfig.adLimit = 0;
    }

    private PermissionIntructionActivity home() {
        return Robolectric.buildActivity(PermissionIntructionActivity.class).setup().get();
    }

    /**
     * Reads tracker hits back from the log under the tag Tracker, oldest first.
     */
    static List<String> trackerHits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) hits.add(item.msg);
        return hits;
    }

    @Test
    public void splashTracksPreloadsAndOpensTheHomeScreenAfterTwoSeconds() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // trackScreen names the hit by the simple class name, SplashActivity.
        assertTrue(trackerHits().toString().contains("screen=SplashActivity"));
        // A non-null request shows the splash already asked for an interstitial.
        assertNotNull(AdManager.interstitial.request);
        // 1900 ms is just under the splash's two-second delay, so nothing has started yet; the
        // next 100 ms crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PermissionIntructionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void lockTogglesOffAndOnAgain() {
        PermissionIntructionActivity home = home();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ComponentName boot = new ComponentName(app, AlarmBootReceiver.class);
        PackageManager pm = app.getPackageManager();
        // Setup alone already scheduled the alarm.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        // Forgets services started during setup, so getNextStartedService later returns the one
        // the on toggle started.
        shadowOf(app).clearStartedServices();

        home.findViewById(R.id.txt_off).performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
        // Each preference read defaults to the opposite of the expected value, so the check fails
        // if the key was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_SCREENLOCK_ENABLE", true));
        assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.txt_off).isSelected());
        assertFalse(home.findViewById(R.id.txt_on).isSelected());

        home.findViewById(R.id.txt_on).performClick();
        // The re-enabled alarm repeats every 60000 ms, one minute.
        assertEquals(60000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_SCREENLOCK_ENABLE", false));
        assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.txt_on).isSelected());
        assertFalse(home.findViewById(R.id.txt_off).isSelected());
    }

    @Test
    public void rateOpensTheStorePageAndShareSendsTheStoreLink() {
        PermissionIntructionActivity home = home();
        home.findViewById(R.id.img_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        home.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void loadedInterstitialShowsOnTheFifthToggleAndIsRequestedAgain() {
        PermissionIntructionActivity home = home(); // its first toggle
        // Marking the ad loaded lets the fifth toggle show it instead of requesting a new one.
        AdManager.interstitial.setLoaded(true);
        // Toggles two to four stay below the threshold, so no loader appears. Clicking the already
        // selected off button still counts as a toggle.
        for (int toggle = 2; toggle <= 4; toggle++) home.findViewById(R.id.txt_off).performClick();
        assertFalse(home.progressDialog.isShowing());
        home.findViewById(R.id.txt_on).performClick();
        assertTrue(home.progressDialog.isShowing());
        // Kept to prove that a different request is in place after the show.
        AdRequest before = AdManager.interstitial.request;

        // 500 ms of looper time lets the loader close, the ad show and adLimit drop back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(home.progressDialog.isShowing());
        assertFalse(AdManager.interstitial.isLoaded());
        assertEquals(0, AppConfig.adLimit);
        // The request after the show differs from the earlier one and is the current
        // AdManager.adRequest, so the ad was requested again with the shared request.
        assertNotSame(before, AdManager.interstitial.request);
        assertSame(AdManager.adRequest, AdManager.interstitial.request);
    }

    @Test
    public void screensAndEventsReachTheTracker() {
        PermissionIntructionActivity home = home();
        // Creating the home screen records a view named DashboardActivity, not the activity's
        // class name.
        assertTrue(trackerHits().toString().contains("screen=DashboardActivity"));
        MyApplication application = (MyApplication) home.getApplication();
        application.sendEvent("Settings", "Lock", "On");
        application.sendEvent("Google Play Store", "DashboardActivity", "Interstitial Add Displayed");
        List<String> hits = trackerHits();
        // The second-to-last hit is the plain event, carrying category, action and label as given.
        assertTrue(hits.get(hits.size() - 2).contains("{category=Settings, action=Lock, label=On, type=event}"));
        // Ad events carry the ad label, the device and whether Play services are there.
        assertTrue(hits.get(hits.size() - 1).contains("{category=Interstitial Add Displayed, action=" + android.os.Build.MANUFACTURER + ":"));
        // Play services are absent under Robolectric, so the label reports them as not available.
        assertTrue(hits.get(hits.size() - 1).contains("label=Google Play Service Not Available"));
    }

    @Test
    public void crashIsLoggedOnceAndHandedOn() {
        // Collects every error that reaches the handler set before any activity starts.
        final List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            // Two activities install two reporters; the second skips the first, so the crash
            // reaches the collector and the log once each.
            home();
            home();
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(1, handedOn.size());
            assertSame(crash, handedOn.get(0));
            int logged = 0;
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(app.getPackageName())) {
                // Only error-level entries carrying this exact throwable count, so other logs
                // under the package tag are ignored.
                if (item.throwable == crash && item.type == Log.ERROR) logged++;
            }
            assertEquals(1, logged);
        } finally {
            // Restores the process-wide handler so later tests run with the one they started with.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
