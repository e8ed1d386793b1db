/*
 * Grid adapter over a list of ThemeItem. getView inflates or reuses a cell, sets the name, and
 * starts one download per new preview URL. The ImageView is tagged with that URL, so a late
 * response lands only in a cell still waiting for it. setThemes swaps the list and refreshes the
 * grid.
 */
package com.app.myapplication.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.myapplication.ThemeItem;
import com.app.network.ThemeDownloader;
import com.fashion.zipper.lock.screen.butterfly.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * One grid cell a theme: its name and its preview, downloaded with the app's client.
 */
public class ThemeAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Each adapter has its own client and its own task list.
	 */
	private final ThemeDownloader downloader = new ThemeDownloader();
	private ArrayList<ThemeItem> themes = new ArrayList<>();

	public ThemeAdapter(Context context) {
		this.context = context;
	}

	public void setThemes(ArrayList<ThemeItem> themes) {
		// The list is used as given, not copied; later changes to it appear only after another
		// notifyDataSetChanged.
		this.themes = themes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public ThemeItem getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids are unique within one list but shift when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.theme_item, parent, false);
		ThemeItem item = themes.get(position);
		((TextView) view.findViewById(R.id.txt_theme_name)).setText(item.name);
		final ImageView image = (ImageView) view.findViewById(R.id.img_theme);
		// The tag holds the preview the cell shows or waits for, so a reused cell takes only its own.
		if (item.image != null && !item.image.equals(image.getTag())) {
			final String url = item.image;
			image.setTag(url);
			// Clears the recycled preview, so the cell stays blank until its own image arrives.
			image.setImageDrawable(null);
			downloader.download(context, url, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					// decodeByteArray returns null for bytes that are not an image, which leaves
					// the view blank.
					if (url.equals(image.getTag())) image.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		}
		return view;
	}
}
