package com.app.myapplication;

import android.content.pm.ApplicationInfo;
import android.view.View;

import b.a.a.a.e_2;

import com.fashion.zipper.lock.screen.butterfly.R;
import com.google.gson.Gson;

import app.core.AppUtils;
import app.core.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills activity.themeItems from the theme-list response, skipping themes already installed. b()
 * then updates the adapter and the empty-state message.
 */
public class ThemeResponseHandler extends com.a.a.a.h {
    final DashActivity activity;

    public ThemeResponseHandler(DashActivity DashActivity) {
        super();
        activity = DashActivity;
    }

    @Override
    public void a() {
        // Runs activity.loader, which b() dismisses.
        super.a();
        LogUtils.log("onStart", "onStart");
        activity.loader.run();
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
        // Only logs. themeItems is left as it was, so b() shows whatever it already holds.
        LogUtils.log("DashActivity", "onFailure " + error.getMessage());
    }

    @Override
    public void a(final int statusCode, e_2[] headers, byte[] responseBody) {
        try {
            // A null responseBody or any parse error lands in the catch below and adds nothing.
            String response = new String(responseBody, "UTF-8");
            LogUtils.log("onSuccess", "RESPONSE " + response);
            if (AppUtils.isNotEmpty(response)) {
                Gson gson = new Gson();
                ThemeResponse resStar = gson.fromJson(response, ThemeResponse.class);
                if (resStar != null) {
                    // Only statuscode 1 adds items. Any other value adds none, including a missing
                    // one, which Gson reads as 0.
                    if (resStar.statusCode == 1) {
                        final ArrayList<String> packagelist = new ArrayList<>();
                        List<ApplicationInfo> packages = activity.getActivity().getPackageManager().getInstalledApplications(0);
                        String packageName;
                        for (ApplicationInfo apppackage : packages) {
                            packageName = apppackage.packageName;
                            // Substring match on the package prefix. A theme is skipped only when
                            // its id equals one of the collected names exactly.
                            if (packageName.contains("com.fashion.zipper.lock.screen")) {
                                packagelist.add(apppackage.packageName);
                            }
                        }

                        // A null data list throws here and is caught, leaving themeItems
                        // unchanged.
                        LogUtils.log("onSuccess", "list size= " + resStar.data.size());
                        for (int i = 0; i < resStar.data.size(); i++) {
                            LogUtils.log("PackageName", "PackageName= " + resStar.data.get(i).id);
                            ThemeList themeList = new ThemeList();
                            ThemeItem item = new ThemeItem(themeList);
                            item.image = resStar.data.get(i).image;
                            item.name = resStar.data.get(i).name;
                            item.id = resStar.data.get(i).id;
                            // Themes that are already installed are not offered again
                            boolean contains = packagelist.contains(resStar.data.get(i).id);
                            if (!contains) {
                                // Appends without clearing, so a second response adds its themes
                                // again, duplicates included.
                                activity.themeItems.add(item);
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
    public void b() {
        super.b();
        // Hands the adapter the same list object that the success handler appends to.
        activity.themeAdapter.setThemes(activity.themeItems);
        int listsize = activity.themeItems.size();
        LogUtils.log("onFinish", "themelist list size= " + listsize);
        activity.loader.dismiss();
        try {
            // An empty list, including after a failure or an unparseable response, shows the
            // no-theme message.
            if (activity.themeItems.size() == 0) {
                activity.noThemeText.setText(activity.getString(R.string.no_theme_msg));
                activity.noThemeText.setVisibility(View.VISIBLE);
            } else {
                activity.noThemeText.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
