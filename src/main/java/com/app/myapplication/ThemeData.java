package com.app.myapplication;

import com.google.gson.annotations.SerializedName;

public class ThemeData {

    /**
     * Compared with installed package names to hide themes already present.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image ;
}
