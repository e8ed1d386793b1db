package com.app.myapplication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemeResponse {

    /**
     * The JSON key is lowercase "statuscode". If it is absent Gson leaves 0, which the handler
     * treats as no data.
     */
    @SerializedName("statuscode")
    public int statusCode;

    @SerializedName("data")
    public ArrayList<ThemeData> data;
}
