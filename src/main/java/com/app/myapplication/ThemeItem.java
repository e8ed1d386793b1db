package com.app.myapplication;

public class ThemeItem {
    final ThemeList list;

    public String image;
    public String name;

    public String id;

    /**
     * Keeps the given list but does not add itself to that list's themes.
     */
    public ThemeItem(ThemeList themeList) {
        list = themeList;
    }
}
