/*
 * Walks the app from its launcher activity to the activity it starts next. Each screen is built
 * and set up, then given 1.5 s of main-looper time so delayed work can run. Its visible text and
 * image views are printed as a flat list. After another 0.5 s, the activity that screen started
 * becomes the next screen.
 */
package com.app.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric from its launcher intent, through the splash into the home screen,
 * and prints what each screen shows. Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most two screens. The loop also ends when there is no launcher intent or a screen
        // starts no activity.
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            // asSubclass throws ClassCastException when the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // Returning here also skips the whole subtree of an invisible or gone view, since its
        // children are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id (NO_ID is -1) print an empty name, because getResourceEntryName throws
        // for ids it cannot resolve.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Buttons and edit fields are TextViews and print as text. An image with a click listener
        // is marked as a button.
        if (view instanceof TextView) {
            System.out.println(indent + "text " + id + ": \"" + ((TextView) view).getText() + "\"" + (view.isSelected() ? " (selected)" : ""));
        } else if (view instanceof ImageView) {
            System.out.println(indent + "image " + id + (view.hasOnClickListeners() ? " (button)" : ""));
        }
        if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output stays flat and shows no nesting.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
