/*
 * Maps a grid click to the theme at the same position in DashActivity.themes and opens a store
 * page using that theme's id as package name. Grid positions must therefore follow that list's
 * order.
 */
package com.app.myapplication;

import android.view.View;
import android.widget.AdapterView;

import app.core.AppUtils;

/**
 * Opens the store page of the clicked theme.
 */
class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final DashActivity activity;

    ThemeItemClickListener(DashActivity dashActivity) {
        activity = dashActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.openPlayStore(activity, activity.themes.get(position).id);
    }
}
