package app.core;

/**
 * Process-wide lock default and ad-pacing counter, both kept as statics.
 */
public final class AppConfig {
	/** The lock's default state: on. */
	public static final boolean enabled = true;

	/** Lock toggles since the interstitial was last shown. */
	public static int adLimit = 0;
}
