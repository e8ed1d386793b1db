/*
 * Stateless helpers that wrap platform lookups and intents for the activities. Each call queries
 * the system afresh and keeps nothing between calls, so its result reflects the moment of the
 * call.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.fashion.zipper.lock.screen.butterfly.R;

public final class AppUtils {

	public static void tintStatusBar(Activity activity) {
		// setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
		// bar color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.background));
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as offline; a network that exists but is not
		// yet connected also gives false.
		return info != null && info.isConnected();
	}

	public static boolean isXiaomi() {
		// Matches the maker name in any letter case, and a null manufacturer gives false rather
		// than throwing.
		return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}

	/** Opens the share sheet with this app's store link. */
	public static void shareApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// The chooser makes the user pick a target each time; the subject and the chooser title
		// both use app_name.
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}

	/** Opens this app's store page. */
	public static void openPlayStore(Activity activity) {
		openPlayStore(activity, activity.getPackageName());
	}

	public static void openPlayStore(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// NEW_TASK is needed because the Context may be the application or a service rather than
		// an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package yields an empty string rather than null, so callers can show it
			// directly.
			return "";
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int pxToDp(int px) {
		// Divides by the system density and rounds: 300 px at density 2.0 gives 150, and 301 px at
		// 3.0 gives 100.
		return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
	}

	@SuppressWarnings("deprecation")
	public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for every running service the system will report and compares each one by fully
		// qualified class name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) return true;
		}
		return false;
	}

	public static boolean isNotEmpty(String text) {
		// Whitespace-only text counts as empty: "  " gives false and " a " gives true.
		return text != null && text.trim().length() > 0;
	}
}
