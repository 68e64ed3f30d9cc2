/*
 * Top-level Gson model: a flag kept as text, the nested JsonData ad settings and three lists for
 * promoted apps, hotlinks and video ads. A key missing from the response leaves its field null, so
 * callers must check a list before calling size or get on it.
 */
package com.valradex.realpiano.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the whole record that the SDK server returns for this app.
 */
public class SdkMainModel {

    /**
     * A string, not a boolean; the value is whatever text the server sends.
     */
    @SerializedName("ads_show_flag")
    @Expose
    private String adsShowFlag;
    @SerializedName("jsonData")
    @Expose
    private JsonData jsonData;
    @SerializedName("CrossPlatformData")
    @Expose
    private List<CrossPlatformDatum> crossPlatformData;
    @SerializedName("AllHotlink")
    @Expose
    private List<AllHotlink> allHotlink;
    @SerializedName("VideoAds")
    @Expose
    private List<VideoAd> videoAds;

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public List<CrossPlatformDatum> getCrossPlatformData() {
        return crossPlatformData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public List<VideoAd> getVideoAds() {
        return videoAds;
    }
}
