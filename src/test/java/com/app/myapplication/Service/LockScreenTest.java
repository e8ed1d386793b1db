/*
 * Robolectric tests of the zipper lock screen. Before each test the service is created and the
 * ScreenReceiver it registered is kept. Tests send screen broadcasts, feed synthetic touches to
 * that receiver's zipImageView, and check two things: which drawable resource the zipper shows,
 * and how many views the window manager holds. Touch points sit in bands of one twelfth of the
 * view height. runFrames lets a second of posted main-looper work run so animations settle. The
 * alarm and boot receivers are called directly, and the tests check the service they start and the
 * alarm interval they set.
 */
package com.app.myapplication.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.app.myapplication.PermissionIntructionActivity;
import com.fashion.zipper.lock.screen.butterfly.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * The one Robolectric application that the service, the receivers and the shadows share, so
     * broadcasts sent here reach the receiver the service registered.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ScreenReceiver receiver;

    @Before
    public void startService() {
        // Creating the service is what registers its receivers. The loop keeps the ScreenReceiver
        // among them; if there is none, receiver stays null and every test that reads its fields
        // fails with a NullPointerException.
        Robolectric.buildService(ScreenService.class).create();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ScreenReceiver) receiver = (ScreenReceiver) wrapper.broadcastReceiver;
        }
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery. Idling the main looper runs onReceive and anything
        // it posts, so the next assertion sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> overlays() {
        // Views the shadow window manager holds: one means the lock overlay is showing, none means
        // it was removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private int frame() {
        // Gives the resource id the shown bitmap was decoded from, which is why frames are
        // compared with R.drawable ids. A drawable that is not a BitmapDrawable makes the cast
        // throw.
        return shadowOf(((BitmapDrawable) receiver.zipImageView.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both now, with no meta state. Dispatching through the view,
        // rather than calling the listener, takes the same path a real touch takes.
        long now = SystemClock.uptimeMillis();
        receiver.zipImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private float row(int row) {
        // The height is divided by 12 in integers before multiplying, and 2 px are added so the
        // point lies just inside the band. With a height of 1200, row(6) is 6 * 100 + 2 = 602;
        // with 1000, a band is 83 px and row(11) is 915.
        return row * (receiver.zipImageView.getHeight() / 12) + 2;
    }

    private float middle() {
        return receiver.zipImageView.getWidth() / 2f;
    }

    private void runFrames() {
        // Advances the main-looper clock by one second, running every task that falls due; the
        // assertions after it show that is enough for a zip-back or unzip to end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void screenOnShowsTheZipperAndScreenOffRemovesIt() {
        send(Intent.ACTION_SCREEN_ON);
        assertEquals(1, overlays().size());
        assertEquals(R.drawable.a, frame());
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(0, overlays().size());
    }

    @Test
    public void dragFromTheStartZoneShowsTheFramesAndReleasingNearTheEndUnlocks() {
        send(Intent.ACTION_SCREEN_ON);
        // Low enough in the start zone that the release is no fast swipe (350 px at most).
        touch(MotionEvent.ACTION_DOWN, middle(), row(11) - 340);
        List<Integer> frames = new ArrayList<>();
        // One move per row from 3 to 11, keeping the frame after each. Row n pairs with the nth
        // letter: row 3 with c, row 11 with k.
        for (int row = 3; row <= 11; row++) {
            touch(MotionEvent.ACTION_MOVE, middle(), row(row));
            frames.add(frame());
        }
        int[] expected = {R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k};
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], (int) frames.get(i));
        // A release at row 11 removes the overlay at once, with no frames run.
        touch(MotionEvent.ACTION_UP, middle(), row(11));
        assertEquals(0, overlays().size());
    }

    @Test
    public void releasingEarlyZipsBackToTheFirstFrame() {
        send(Intent.ACTION_SCREEN_ON);
        touch(MotionEvent.ACTION_DOWN, middle(), row(2));
        // Row 6 shows f, matching the row-to-letter pairing of the drag test.
        touch(MotionEvent.ACTION_MOVE, middle(), row(6));
        assertEquals(R.drawable.f, frame());
        touch(MotionEvent.ACTION_UP, middle(), row(6));
        // The first step of zipping back runs on the next idle and goes one frame down, f to e;
        // runFrames then carries it on to a.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.e, frame());
        runFrames();
        assertEquals(R.drawable.a, frame());
        // frameNumber is back at 1 and the overlay stays up, since nothing unlocked.
        assertEquals(1, receiver.frameNumber);
        assertEquals(1, overlays().size());
    }

    @Test
    public void fastSwipeFromTheStartZoneUnzipsToTheEnd() {
        send(Intent.ACTION_SCREEN_ON);
        // A down at row 1 and an up at row 11 with no move between spans ten rows, which counts as
        // a fast swipe.
        touch(MotionEvent.ACTION_DOWN, middle(), row(1));
        touch(MotionEvent.ACTION_UP, middle(), row(11));
        shadowOf(Looper.getMainLooper()).idle();
        // The unzip starts from b and runs past k to l; when it ends, the overlay is gone and
        // frameNumber is 0.
        assertEquals(R.drawable.b, frame());
        runFrames();
        assertEquals(R.drawable.l, frame());
        assertEquals(0, overlays().size());
        assertEquals(0, receiver.frameNumber);
    }

    @Test
    public void touchesOutsideTheStartZoneOrTrackChangeNothing() {
        send(Intent.ACTION_SCREEN_ON);
        // Down below the top quarter.
        touch(MotionEvent.ACTION_DOWN, middle(), row(4));
        touch(MotionEvent.ACTION_MOVE, middle(), row(8));
        touch(MotionEvent.ACTION_UP, middle(), row(11));
        runFrames();
        assertEquals(R.drawable.a, frame());
        // Down at the top but beside the track, then a fast swipe.
        touch(MotionEvent.ACTION_DOWN, 10, row(1));
        touch(MotionEvent.ACTION_MOVE, 10, row(8));
        touch(MotionEvent.ACTION_UP, 10, row(11));
        runFrames();
        assertEquals(R.drawable.a, frame());
        // From the start zone, a move that leaves the track shows nothing new.
        touch(MotionEvent.ACTION_DOWN, middle(), row(1));
        touch(MotionEvent.ACTION_MOVE, 10, row(8));
        assertEquals(R.drawable.a, frame());
        // A fast swipe from the start zone that ends beside the track zips back.
        touch(MotionEvent.ACTION_MOVE, middle(), row(5));
        touch(MotionEvent.ACTION_UP, 10, row(11));
        runFrames();
        assertEquals(R.drawable.a, frame());
        assertEquals(1, overlays().size());
        // An upward swipe is left to others.
        touch(MotionEvent.ACTION_DOWN, middle(), row(11));
        long now = SystemClock.uptimeMillis();
        // onTouch is called directly so its return value can be read. false for an up at row 1
        // after a down at row 11 means the upward swipe is not consumed.
        assertFalse(receiver.touchListener.onTouch(receiver.zipImageView, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle(), row(1), 0)));
    }

    @Test
    public void settingIconOpensTheHomeScreenAndRemovesTheOverlay() {
        send(Intent.ACTION_SCREEN_ON);
        ((View) receiver.zipImageView.getParent()).findViewById(R.id.ic_setting).performClick();
        // The setting icon sits in the overlay's layout beside the zipper. Its click starts
        // PermissionIntructionActivity and takes the overlay down.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionIntructionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, overlays().size());
    }

    @Test
    public void noOverlayWhileACallRings() {
        send(Intent.ACTION_SCREEN_ON);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the ringing state alone removes the overlay, before any broadcast. A screen-on
        // while ringing shows nothing, and once the state is idle the next screen-on shows the
        // overlay again.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(0, overlays().size());
        send(Intent.ACTION_SCREEN_ON);
        assertEquals(0, overlays().size());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        send(Intent.ACTION_SCREEN_ON);
        assertEquals(1, overlays().size());
    }

    @Test
    public void alarmStartsTheServiceOnlyWhileTheLockIsOn() {
        // Clearing first means only a service the receiver starts can be found. With the
        // preference unset, nothing is started.
        shadowOf(app).clearStartedServices();
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_SCREENLOCK_ENABLE", true).commit();
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootRearmsTheAlarmAndStartsTheService() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_SCREENLOCK_ENABLE", true).commit();
        shadowOf(app).clearStartedServices();
        new AlarmBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // With the lock enabled, boot schedules a repeating alarm every 60000 ms, one minute, and
        // starts the service at once.
        assertEquals(60000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
