/*
 * Draws a full-screen zipper lock as a system overlay when the screen turns on, and removes it
 * when the screen turns off. onReceive stores the context and registers a call-state listener
 * once. On screen-on it builds the overlay, wires the zip image to ScreenTouchListener and the
 * settings icon to LaunchActivityClickListener, and shows the first frame. The touch listener
 * drives showFrame and frameNumber, while onFramesFinished and the settings click take the overlay
 * down through removeOverlay. The helper classes read and write the package-private fields
 * directly. The same instance has to receive both screen-on and screen-off, or removal will not
 * find the overlay.
 */
package com.app.myapplication.Service;

import app.core.LogUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fashion.zipper.lock.screen.butterfly.R;

public class ScreenReceiver extends BroadcastReceiver {
    /**
     * Twelve frames indexed 0 to 11; this length sets the band height in ScreenTouchListener and
     * the finishing threshold of 11 used on lift.
     */
    final int[] IMAGE_UNZIP = {
            R.drawable.a,
            R.drawable.b,
            R.drawable.c,
            R.drawable.d,
            R.drawable.e,
            R.drawable.f,
            R.drawable.g,
            R.drawable.h,
            R.drawable.i,
            R.drawable.j,
            R.drawable.k,
            R.drawable.l
    };

    /**
     * Size of zipImageView, measured by ScreenTouchListener on the first touch while imageHeight
     * is still zero; leftBound and rightBound are the pixel edges of the track inside that width.
     */
    int imageHeight;
    int imageWidth;
    int leftBound;
    int rightBound;
    Handler unlockHandler;
    Runnable unlockRunnable = new UnlockRunnable(this);
    /**
     * Written on press and on lift by ScreenTouchListener, which uses them to tell a quick swipe
     * from a slow lift.
     */
    float touchDownY;
    float touchUpY;
    long touchDownTime;
    long touchUpTime;
    ImageView zipImageView;
    Context context;
    Handler handler;
    Runnable reverseAnimation;
    /**
     * Starts true; screen-on adds the overlay only while it is true.
     */
    boolean enabled;
    /**
     * Progress of the drag: showFrame(n, false) sets it to n + 1, so reaching frame 10 makes it
     * 11, which is the value a slow lift needs to finish.
     */
    int frameNumber;
    /**
     * True when the current touch began in the start zone; drags and swipes from elsewhere do not
     * move the zipper or unlock.
     */
    boolean isDownFromStart;
    private ViewGroup mOverlayView;
    private WindowManager mWindowManager;
    private ImageView settingIcon;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;

    /**
     * Every handler and helper is built up front; the no-argument Handlers bind to the looper of
     * the constructing thread, and that is where the posted runnables later run.
     */
    public ScreenReceiver() {
        this.telephonyManager = null;
        this.enabled = true;
        this.frameNumber = 0;
        this.isDownFromStart = false;
        this.touchListener = new ScreenTouchListener(this);
        this.handler = new Handler();
        this.reverseAnimation = new ScreenHideRunnable(this);
        this.unlockHandler = new Handler();
        this.phoneStateListener = new CallStateListener(this);
    }

    /**
     * Relies on the context field, which onReceive sets before calling this; an error during
     * lookup or registration is printed.
     */
    private void listenForCalls() {
        try {
            // Registers for call state only once, because telephonyManager stays set afterwards.
            if (this.telephonyManager == null) {
                this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final View.OnTouchListener touchListener;

    /**
     * Clamps number into 0 to 11 and decodes that frame from resources into zipImageView; when b
     * is false it also records number + 1 in frameNumber, and with b true only the picture
     * changes. Example: showFrame(-3, false) shows frame 0 and sets frameNumber to 1, while
     * showFrame(20, false) shows frame 11 and sets it to 12.
     */
    final void showFrame(int number, final boolean b) {
        if (number <= 0) {
            number = 0;
        }
        // The clamp writes the literal 11, which equals IMAGE_UNZIP.length - 1 only while the
        // array keeps twelve entries.
        if (number >= IMAGE_UNZIP.length) {
            number = 11;
        }
        LogUtils.log("Current Image", "=" + number);
        switch (number) {
            case 0: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 1;
                    return;
                }
                return;
            }
            case 1: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 2;
                    return;
                }
                return;
            }
            case 2: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 3;
                    return;
                }
                return;
            }
            case 3: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 4;
                    return;
                }
                return;
            }
            case 4: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 5;
                    return;
                }
                return;
            }
            case 5: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 6;
                    return;
                }
                return;
            }
            case 6: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 7;
                    return;
                }
                return;
            }
            case 7: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 8;
                    return;
                }
                return;
            }
            case 8: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 9;
                    return;
                }
                return;
            }
            case 9: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 10;
                    return;
                }
                return;
            }
            case 10: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 11;
                    return;
                }
                return;
            }
            case 11: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 12;
                    return;
                }
                return;
            }
            default: {
                this.zipImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.IMAGE_UNZIP[number]));
                if (!b) {
                    this.frameNumber = 1;
                }
            }
        }
    }

    /**
     * Called on a slow lift. It acts only once frameNumber has reached 11: it resets frameNumber
     * to 0, cancels any pending reverse or unlock runnable, and removes the overlay. With
     * frameNumber at 10 or less it does nothing.
     */
    final void onFramesFinished() {
        if (this.frameNumber >= this.IMAGE_UNZIP.length - 1) {
            this.frameNumber = 0;
            try {
                this.handler.removeCallbacks(this.reverseAnimation);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                this.unlockHandler.removeCallbacks(this.unlockRunnable);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
            this.removeOverlay();
        }
    }

    /**
     * Returns at once when no overlay was ever inflated. mOverlayView keeps its reference after
     * removal, so a repeat call reaches removeView again; that exception, including the one thrown
     * once mWindowManager is null, goes to the empty catch.
     */
    final void removeOverlay() {
        try {
            if (this.mOverlayView == null) {
                return;
            }
            this.mOverlayView.setSystemUiVisibility(1792);
            this.mOverlayView.removeAllViews();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            this.mWindowManager.removeView(this.mOverlayView);
            // Clearing the field makes the next addOverlay fetch the window service again.
            this.mWindowManager = null;
        } catch (Exception ex2) {
        }
    }

    // Shows the zipper lock as a full-screen system overlay
    private void addOverlay() {
        // Removing first keeps at most one overlay attached when screen-on arrives while the
        // previous overlay is still shown.
        this.removeOverlay();
        if (this.mWindowManager == null) {
            this.mWindowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        }
        // Inflated with no parent because the window manager, not a view group, takes it as a
        // window.
        this.mOverlayView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.activity_zip, null);
        // Flags 1793 are FULLSCREEN, LAYOUT_NO_LIMITS, LAYOUT_IN_SCREEN and
        // ALLOW_LOCK_WHILE_SCREEN_ON.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 1793, PixelFormat.TRANSLUCENT);
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        this.mOverlayView.setSystemUiVisibility(5894);
        this.mWindowManager.addView(this.mOverlayView, layoutParams);
    }

    /**
     * The context is saved on every broadcast because listenForCalls, showFrame and the touch path
     * read it later; actions other than screen on and off are ignored.
     */
    public void onReceive(final Context context, final Intent intent) {
        this.context = context;
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            this.listenForCalls();
            if (this.enabled) {
                this.addOverlay();
                // Views are looked up again after addOverlay because each screen-on inflates a new
                // layout, and the old references belong to the removed one.
                this.zipImageView = (ImageView) this.mOverlayView.findViewById(R.id.zipImageView);
                this.zipImageView.setOnTouchListener(this.touchListener);
                this.settingIcon = (ImageView) this.mOverlayView.findViewById(R.id.ic_setting);
                // Shows frame 0 and sets frameNumber to 1 for the new overlay.
                this.showFrame(0, false);
                this.settingIcon.setOnClickListener(new LaunchActivityClickListener(this, context));
            }
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Screen-off also registers the call listener, so whichever of the two broadcasts
            // comes first sets it up.
            this.listenForCalls();
            this.removeOverlay();
        }
    }
}
