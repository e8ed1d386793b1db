package com.app.myapplication;

import java.io.Serializable;
import java.util.ArrayList;

public class ThemeList implements Serializable {

    /**
     * Starts empty and is not null when built here.
     */
    public ArrayList<ThemeItem> themes = new ArrayList<>();
}
