package com.app.myapplication;

import android.content.pm.ApplicationInfo;
import android.view.View;

import cz.msebera.android.httpclient.Header;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.gson.Gson;

import app.core.AppUtils;
import app.core.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills activity.themes from the theme-list response, skipping themes already installed. onFinish()
 * then updates the adapter and the empty-state message.
 */
public class ThemeResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final DashActivity activity;

    public ThemeResponseHandler(DashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Runs activity.themeView, which onFinish() dismisses.
        super.onStart();
        LogUtils.log("onStart", "onStart");
        activity.themeView.run();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only logs. themes is left as it was, so onFinish() shows whatever it already holds.
        LogUtils.log("DashActivity", "onFailure " + error.getMessage());
    }

    @Override
    public void onSuccess(final int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // A null responseBody or any parse error lands in the catch below and adds nothing.
            String response = new String(responseBody, "UTF-8");
            LogUtils.log("onSuccess", "RESPONSE " + response);
            if (AppUtils.isNotEmpty(response)) {
                Gson gson = new Gson();
                ThemeResponse themeResponse = gson.fromJson(response, ThemeResponse.class);
                if (themeResponse != null) {
                    // Only statuscode 1 adds items. Any other value adds none, including a missing
                    // one, which Gson reads as 0.
                    if (themeResponse.statusCode == 1) {
                        final ArrayList<String> installedPackages = new ArrayList<>();
                        List<ApplicationInfo> packages = activity.getActivity().getPackageManager().getInstalledApplications(0);
                        String packageName;
                        for (ApplicationInfo appInfo : packages) {
                            packageName = appInfo.packageName;
                            // Substring match on the package prefix. A theme is skipped only when
                            // its id equals one of the collected names exactly.
                            if (packageName.contains("com.fashion.zipper.lock.screen")) {
                                installedPackages.add(appInfo.packageName);
                            }
                        }

                        // A null data list throws here and is caught, leaving themes
                        // unchanged.
                        LogUtils.log("onSuccess", "list size= " + themeResponse.data.size());
                        for (int i = 0; i < themeResponse.data.size(); i++) {
                            LogUtils.log("PackageName", "PackageName= " + themeResponse.data.get(i).id);
                            ThemeList themeList = new ThemeList();
                            ThemeItem item = new ThemeItem(themeList);
                            item.image = themeResponse.data.get(i).image;
                            item.name = themeResponse.data.get(i).name;
                            item.id = themeResponse.data.get(i).id;
                            // Themes that are already installed are not offered again
                            boolean contains = installedPackages.contains(themeResponse.data.get(i).id);
                            if (!contains) {
                                // Appends without clearing, so a second response adds its themes
                                // again, duplicates included.
                                activity.themes.add(item);
                            }
                        }
                    }
                    LogUtils.log("onFinish", "onFinish");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hands the adapter the same list object that the success handler appends to.
        activity.adapter.setThemes(activity.themes);
        LogUtils.log("onFinish", "themelist list size= " + activity.themes.size());
        activity.themeView.dismiss();
        try {
            // An empty list, including after a failure or an unparseable response, shows the
            // no-theme message.
            if (activity.themes.size() == 0) {
                activity.emptyMessage.setText(activity.getString(R.string.no_theme_msg));
                activity.emptyMessage.setVisibility(View.VISIBLE);
            } else {
                activity.emptyMessage.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
