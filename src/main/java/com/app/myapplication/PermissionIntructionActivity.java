/*
 * Main screen that switches the lock screen on or off and also hosts ads, rating, sharing and a
 * link to the theme grid. onCreate builds the views, restores the toggle from the
 * IS_SCREENLOCK_ENABLE preference and then prepares the shared AdManager interstitial. Every
 * toggle change keeps three things in step: the AlarmReceiver alarm, the preference and the
 * running ScreenService. Listener classes and delayed runnables reach back into the activity
 * through package-level helpers such as switchLock and loadInterstitialAd.
 */
package com.app.myapplication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AdManager;
import app.core.AnalyticsUtils;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.LogUtils;
import app.core.PrefsUtils;

import com.app.myapplication.Service.AlarmReceiver;
import com.app.myapplication.Service.ScreenService;
import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class PermissionIntructionActivity extends BaseActivity {
       NativeExpressAdView nativeAdView;
       
       LinearLayout header;
       ProgressDialog progressDialog;
       
       /**
        * Set in onCreate, but every use creates it again if it is null.
        */
       private AlarmReceiver alarmReceiver = null;
       private TextView offText, onText;
       
       /**
        * Turning on sets the alarm only when isAlarmSet reports none, writes true and starts
        * ScreenService. Turning off cancels the alarm, writes false and stops the service. The
        * selected side gets colorPrimary text and the other side white. Every call, including the
        * first one from setupToggle, counts toward the interstitial limit.
        */
       private void setToggle(Boolean on) {
             showAdBeforeAction();
             if (on) {
                    offText.setSelected(false);
                    onText.setSelected(true);

                    offText.setTextColor(getResources().getColor(R.color.white));
                    onText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    LogUtils.log("toggleButton", "true");
                    try {
                             // Alarm failures are only printed, so the preference and the service
                             // still change.
                             if (alarmReceiver == null) alarmReceiver = new AlarmReceiver();
                             if (!alarmReceiver.isAlarmSet(getActivity())) alarmReceiver.setAlarm(getActivity());
                    } catch (Exception e) {
                             e.printStackTrace();
                    }
                    PrefsUtils.setBooleanPref(getActivity(), "IS_SCREENLOCK_ENABLE", true);
                    startService(new Intent(getActivity(), ScreenService.class));
             } else {
                    offText.setSelected(true);
                    onText.setSelected(false);
         
                    offText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    onText.setTextColor(getResources().getColor(R.color.white));
                    LogUtils.log("toggleButton", "false");
                 
                    try {
                             if (alarmReceiver == null) alarmReceiver = new AlarmReceiver();
                             alarmReceiver.cancelAlarm(getActivity());
                    } catch (Exception e) {
                             e.printStackTrace();
                    }
                    PrefsUtils.setBooleanPref(getActivity(), "IS_SCREENLOCK_ENABLE", false);
                    stopService(new Intent(getActivity(), ScreenService.class));
             }
       }
       
       /**
        * Gives the listener classes access to the private setToggle.
        */
       static void switchLock(PermissionIntructionActivity activity, boolean on) {
             activity.setToggle(on);
       }
       
       private void initViews() {
             progressDialog = new ProgressDialog(getActivity());
             progressDialog.setMessage("Please wait...");
             offText = (TextView) findViewById(R.id.txt_off);
             onText = (TextView) findViewById(R.id.txt_on);
             header = (LinearLayout) findViewById(R.id.lin_header);
             // The header starts invisible; startFadeIn posts HeaderFadeInRunnable to run 500 ms
             // later.
             header.setVisibility(View.INVISIBLE);
             startFadeIn();
             
             TextView txt_moreApp = (TextView) findViewById(R.id.txt_moreApp);
             txt_moreApp.setOnClickListener(new OpenDashListener(this));
             ImageView img_help = (ImageView) findViewById(R.id.img_help);
             // The help icon and its window-manager listener appear only when AppUtils.isXiaomi
             // returns true.
             if (AppUtils.isXiaomi()) {
                   img_help.setVisibility(View.VISIBLE);
                   img_help.setOnClickListener(new OpenWindowManagerClickListener(this));
             } else {
                   img_help.setVisibility(View.GONE);
             }
             setupNativeAd();
             setupShareButtons();
       }
       
       private void setupToggle() {
             // An unset preference defaults to true, so the lock starts on. The alarm is set here
             // and again inside setToggle(true), whose isAlarmSet check stops the second call from
             // setting it twice.
             if (PrefsUtils.getBooleanPref(getActivity(), "IS_SCREENLOCK_ENABLE", true)) {
                   try {
                            if (alarmReceiver == null) alarmReceiver = new AlarmReceiver();
                            if (!alarmReceiver.isAlarmSet(getActivity())) alarmReceiver.setAlarm(getActivity());
                   } catch (Exception e) {
                            e.printStackTrace();
                   }
                   setToggle(true);
             } else {
                   setToggle(false);
             }
             
             // The click listeners are attached after the initial setToggle, so restoring the
             // saved state does not pass through them.
             onText.setOnClickListener(new LockOnClickListener(this));

             offText.setOnClickListener(new LockOffClickListener(this));
       }
       
       private void setupShareButtons() {
             ImageView img_rate = (ImageView) findViewById(R.id.img_rate);
             ImageView img_share = (ImageView) findViewById(R.id.img_share);
             img_rate.setOnClickListener(new RateClickListener(this));
             img_share.setOnClickListener(new ShareClickListener(this));
       }
       
       private void setupInterstitial() {
             try {
                   AdManager.createAdRequest(getActivity());
                   AdManager.loadInterstitial(getActivity());
                   // Uses the interstitial that loadInterstitial stored in the static AdManager
                   // field.
                   AdManager.interstitial.setAdListener(new InterstitialAdListener(this));
             } catch (Resources.NotFoundException e) {
                   e.printStackTrace();
             }
       }
       
       // Counts toggles; from the fifth on, a loaded interstitial is shown behind a short wait dialog.
       private void showAdBeforeAction() {
             // adLimit is a static field of AppConfig, so the count lasts across activities for
             // the life of the process. If it starts at 0, setupToggle's call makes it 1, and the
             // user's fourth tap is the first that can show the dialog.
             AppConfig.adLimit++;
             try {
                   if (AdManager.interstitial != null && AdManager.interstitial.isLoaded()) {
                         if (AppConfig.adLimit >= 5) {
                               try {
                                     progressDialog.show();

                               } catch (Exception e) {
                                     e.printStackTrace();
                               }
                               // DismissDialogRunnable runs 500 ms later; a failure to show the
                               // dialog is printed and does not stop it from being posted.
                               new Handler().postDelayed(new DismissDialogRunnable(this), 500);
                         }
                   } else {
                         // With no loaded interstitial, a load is requested so a later toggle can
                         // show one.
                         loadInterstitialAd();
                   }
             } catch (Exception e) {
                   e.printStackTrace();
             }
       }
       
       final void loadInterstitialAd() {
             try {
                   AdManager.createAdRequest(getActivity());
                   // Skips the request while a load is in progress or already finished, so at most
                   // one load is pending.
                   if (!AdManager.interstitial.isLoading() && !AdManager.interstitial.isLoaded())
                         AdManager.interstitial.loadAd(AdManager.adRequest);
             } catch (Exception e) {
                   e.printStackTrace();
             }
       }
       
       private void setupNativeAd() {
             FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
             nativeAdView = new NativeExpressAdView(getActivity());
             nativeAdView.setAdUnitId(getString(R.string.native_ad_unit_id));
             // Full width and 80 dp high.
             nativeAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
             String deviceId = "YOUR_TEST_DEVICE_ID";
             nativeAdView.loadAd(new AdRequest.Builder().addTestDevice(deviceId).build());
             nativeAdView.setAdListener(new NativeAdListener(this, frameLayout));
       }
       
       private void startFadeIn() {
             new Handler().postDelayed(new HeaderFadeInRunnable(this), 500);
       }
       
       @Override
       protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.activity_permission_intruction);
             // initViews must run before setupToggle, because setToggle uses offText, onText and
             // progressDialog.
             alarmReceiver = new AlarmReceiver();
             initViews();
             setupToggle();
             setupInterstitial();
             AnalyticsUtils.trackEvent(getActivity(), "DashboardActivity");
       }
}
