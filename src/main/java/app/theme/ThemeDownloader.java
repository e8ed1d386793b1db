/*
 * Starts the catalog prefetch as a side effect of construction: each new instance sends one
 * download through the app's HTTP client. The download writes into a ".part" file in the cache
 * dir, which is renamed to themes.json on success.
 */
package app.theme;

import android.content.Context;

import app.core.LogUtils;

import com.app.network.ResumableDownload;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Prefetches the theme catalog into the cache dir. The download goes to a part file, which a later
 * start resumes if it was cut off, and which becomes the catalog file once complete.
 */
public class ThemeDownloader {
	public static final String CATALOG_FILE = "themes.json";

	public ThemeDownloader(Context context) {
		final File catalog = new File(context.getCacheDir(), CATALOG_FILE);
		// The download is keyed to the passed context, so the client's cancel for that context can
		// stop it.
		new com.app.network.ThemeDownloader().download(context, DownloadUrls.getDownloadUrl(),
				new ResumableDownload(new File(context.getCacheDir(), CATALOG_FILE + ".part")) {
					@Override
					public void onSuccess(int statusCode, Header[] headers, File file) {
						// A failed rename is only logged, and the catalog file then stays absent
						// or keeps its older content.
						if (!file.renameTo(catalog)) LogUtils.log("ThemeDownloader", "cannot keep " + file);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
						LogUtils.log("ThemeDownloader", "prefetch failed: " + error);
					}
				});
	}
}
