package app.core;

import android.content.Context;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.f_2;

/**
 * The app's one interstitial and the request the ad views load with.
 */
public final class AdManager {
	public static AdRequest adRequest;
	public static InterstitialAd interstitial;

	public static void createAdRequest(Context context) {
		adRequest = new f_2().a();
	}

	/** Creates the interstitial once and requests an ad unless one is loaded or loading. */
	public static void loadInterstitial(Context context) {
		if (interstitial == null) {
			interstitial = new InterstitialAd(context.getApplicationContext());
			interstitial.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
		}
		if (!interstitial.b() && !interstitial.a()) interstitial.a(adRequest);
	}
}
