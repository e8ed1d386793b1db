/*
 * Holds the shared ad request and the single interstitial as static state. createAdRequest has to
 * run before loadInterstitial, because loadAd is handed whatever adRequest holds at that moment.
 */
package app.core;

import android.content.Context;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one interstitial and the request the ad views load with.
 */
public final class AdManager {
	public static AdRequest adRequest;
	public static InterstitialAd interstitial;

	public static void createAdRequest(Context context) {
		adRequest = new AdRequest.Builder().build();
	}

	/** Creates the interstitial once and requests an ad unless one is loaded or loading. */
	public static void loadInterstitial(Context context) {
		if (interstitial == null) {
			interstitial = new InterstitialAd(context.getApplicationContext());
			interstitial.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
		}
		// A repeat call does nothing while a request is pending or a loaded ad is still unused, so
		// callers can invoke this on every occasion.
		if (!interstitial.isLoading() && !interstitial.isLoaded()) interstitial.loadAd(adRequest);
	}
}
