/*
 * A progress dialog usable as a Runnable, so posting it to a handler shows it later.
 */
package view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loader shown while the theme catalog downloads: run() shows it, dismiss() hides it.
 */
public class ThemeView extends ProgressDialog implements Runnable {

	public ThemeView(Context context) {
		super(context);
		setMessage("Loading themes...");
	}

	@Override
	public void run() {
		show();
	}
}
