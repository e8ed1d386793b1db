/*
 * Mirrors the phone's call state into ScreenReceiver's enabled flag. Idle re-enables the lock,
 * while ringing or off-hook disables it and removes any overlay at once.
 */
package com.app.myapplication.Service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * No lock screen during a call: ringing or off-hook removes the overlay and keeps it off until the
 * call is over.
 */
class CallStateListener extends PhoneStateListener {
    final ScreenReceiver receiver;

    CallStateListener(ScreenReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            receiver.enabled = true;
        } else {
            receiver.enabled = false;
            receiver.removeOverlay();
        }
    }
}
