/*
 * Robolectric test of the help flow. The help icon appears for one maker only and opens the
 * overlay tutorial, whose animation steps must appear in order. The tutorial's button then opens
 * the overlay settings page, and its result closes the tutorial.
 */
package com.app.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fashion.zipper.lock.screen.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private PermissionIntructionActivity homeOn(String manufacturer) {
        // Set before the activity is built, because the help icon's visibility is decided during
        // setup.
        ShadowBuild.setManufacturer(manufacturer);
        return Robolectric.buildActivity(PermissionIntructionActivity.class).setup().get();
    }

    @Test
    public void xiaomiHelpPlaysTheTutorialAndOpensTheOverlaySetting() {
        assertEquals(View.GONE, homeOn("Samsung").findViewById(R.id.img_help).getVisibility());
        PermissionIntructionActivity home = homeOn("Xiaomi");
        View help = home.findViewById(R.id.img_help);
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        // The tutorial is built from the intent the help click started, so it receives the same
        // extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        ShowWindowManagerInstructionActivity tutorial = Robolectric.buildActivity(ShowWindowManagerInstructionActivity.class, open).setup().get();

        // seen grows only in order: panel first, then popup once panel was seen, then on once
        // popup was seen; a step out of order never matches.
        String seen = "";
        // Advances the main looper 100 ms at a time for at most 300 steps, which is 30 s of
        // simulated time, and stops once the on image appears.
        for (int step = 0; step < 300 && !seen.endsWith("on"); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (seen.isEmpty() && tutorial.permissionOnLayout.getVisibility() == View.VISIBLE) seen = "panel";
            if (seen.equals("panel") && tutorial.permissionOnDialogLayout.getVisibility() == View.VISIBLE) seen += ", popup";
            if (seen.endsWith("popup") && shadowOf(tutorial.popupWindowOnImage.getDrawable()).getCreatedFromResId() == R.drawable.applock_pro_bottom_on) seen += ", on";
        }
        assertEquals("panel, popup, on", seen);

        tutorial.findViewById(R.id.txtgoto).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(tutorial).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + tutorial.getPackageName(), settings.intent.getDataString());
        // A cancelled result is enough, since the tutorial finishes whatever the user chose.
        shadowOf(tutorial).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(tutorial.isFinishing());
    }
}
