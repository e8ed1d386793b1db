/*
 * Resolves the theme catalog address; a system property can override the built-in local default.
 */
package app.theme;

public final class DownloadUrls {
	/** The system property that holds the theme catalog's address. */
	public static final String CATALOG_URL_PROPERTY = "theme.catalog.url";

	public static String getDownloadUrl() {
		return System.getProperty(CATALOG_URL_PROPERTY, "http://localhost:8000/themes.json");
	}
}
