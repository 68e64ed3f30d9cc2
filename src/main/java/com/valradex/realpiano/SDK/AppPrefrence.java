/*
 * Keeps ad-configuration strings in one private SharedPreferences file: an on/off flag, a priority
 * value, a StartAppAds value and app and unit IDs under keys prefixed AM_ and FB_. Each value has
 * a getter and a setter named after its key. Setters share one editor per instance and commit
 * right after each put, so no edit is left pending between calls. Getters fall back to an empty
 * string, except getAM_AppID, which has a fixed fallback ID.
 */
package com.valradex.realpiano.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefrence {


    /**
     * The file name is constant, so every instance, built from any context, reads and writes the
     * same file.
     */
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    /**
     * These key strings decide where each value is stored; renaming one leaves values saved under
     * the old key unread.
     */
    public String StartAppAds = "StartAppAds";
    public String Ads_On_Off = "ads_show_flag";

    public String AM_AppID = "AM_AppID";
    public String AM_INTERTITIAL = "AM_INTERTITIAL";
    public String AM_BETA = "AM_BETA";
    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";
    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";
    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";
    public String AM_Rewarded_Video = "AM_Rewarded_Video";
    public String AM_FB_Priority = "AM_FB_Priority";

    public String FB_AppID = "FB_AppID";
    public String FB_BANNER_HOME = "FB_BANNER_HOME";
    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";
    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";
    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";
    public String FB_INTERTITIAL = "FB_INTERTITIAL";
    public String FB_Rewarded_Video = "FB_Rewarded_Video";


    public AppPrefrence(Context mContext) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.appSharedPref = mContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor is created per instance and reused by every setter.
        this.prefEditor = appSharedPref.edit();
    }

    public String getAds_On_Off() {
        // Returns an empty string when the flag was never saved, so callers cannot tell "never
        // set" from a value saved as empty.
        return appSharedPref.getString(Ads_On_Off, "");
    }

    public void setAds_On_Off(String value) {
        // commit writes to disk synchronously on the calling thread; its boolean success result is
        // discarded.
        prefEditor.putString(Ads_On_Off, value).commit();
    }


    /**
     * Read and written like the other keys; whatever decides between the prefixed groups lives
     * outside this class.
     */
    public String getAM_FB_Priority() {
        return appSharedPref.getString(AM_FB_Priority, "");
    }

    public void setAM_FB_Priority(String value) {
        prefEditor.putString(AM_FB_Priority, value).commit();
    }

    /**
     * The value is stored as given; no check or conversion happens here.
     */
    public void setStartAppAds(String value) {
        prefEditor.putString(StartAppAds, value).commit();
    }

    public String getStartAppAds() {
        return appSharedPref.getString(StartAppAds, "");
    }

    public String getFB_BANNER_HOME() {
        return appSharedPref.getString(FB_BANNER_HOME, "");
    }

    public String getFB_RECT_BIG_HOME() {
        return appSharedPref.getString(FB_RECT_BIG_HOME, "");
    }

    public String getFB_INTERTITIAL() {
        return appSharedPref.getString(FB_INTERTITIAL, "");
    }

    public String getFB_Native_Banner_HOME() {
        return appSharedPref.getString(FB_Native_Banner_HOME, "");
    }

    public String getFB_NATIVE_BIG_HOME() {
        return appSharedPref.getString(FB_NATIVE_BIG_HOME, "");
    }

    public String getFB_Rewarded_Video() {
        return appSharedPref.getString(FB_Rewarded_Video, "");
    }

    /**
     * Falls back to an empty string, unlike the AM_ app ID getter.
     */
    public String getFB_AppID() {
        return appSharedPref.getString(FB_AppID, "");
    }

    public void setFB_AppID(String value) {
        prefEditor.putString(FB_AppID, value).commit();
    }

    public void setFB_Rewarded_Video(String value) {
        prefEditor.putString(FB_Rewarded_Video, value).commit();
    }

    public void setFB_BANNER_HOME(String value) {
        prefEditor.putString(FB_BANNER_HOME, value).commit();
    }

    public void setFB_RECT_BIG_HOME(String value) {
        prefEditor.putString(FB_RECT_BIG_HOME, value).commit();
    }

    public void setFB_Native_Banner_HOME(String value) {
        prefEditor.putString(FB_Native_Banner_HOME, value).commit();
    }

    public void setFB_INTERTITIAL(String value) {
        prefEditor.putString(FB_INTERTITIAL, value).commit();
    }

    public void setFB_NATIVE_BIG_HOME(String value) {
        prefEditor.putString(FB_NATIVE_BIG_HOME, value).commit();
    }

    public String getAM_Adaptive_Banner() {
        return appSharedPref.getString(AM_Adaptive_Banner, "");
    }

    public String getAM_RECT_BIG_HOME() {
        return appSharedPref.getString(AM_RECT_BIG_HOME, "");
    }

    public String getAM_INTERTITIAL() {
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public String getAM_NATIVE_BIG_HOME() {
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public String getAM_Rewarded_Video() {
        return appSharedPref.getString(AM_Rewarded_Video, "");
    }

    public String getAM_AppID() {
        // The only getter with a non-empty fallback: this fixed ID is returned until setAM_AppID
        // stores a value.
        return appSharedPref.getString(AM_AppID, "ca-app-pub-3940256099942544~3347511713");
    }

    public void setAM_Rewarded_Video(String value) {
        prefEditor.putString(AM_Rewarded_Video, value).commit();
    }

    public void setAM_AppID(String value) {
        prefEditor.putString(AM_AppID, value).commit();
    }

    public void setAM_Adaptive_Banner(String value) {
        prefEditor.putString(AM_Adaptive_Banner, value).commit();
    }

    public void setAM_RECT_BIG_HOME(String value) {
        prefEditor.putString(AM_RECT_BIG_HOME, value).commit();
    }

    public void setAM_INTERTITIAL(String value) {
        prefEditor.putString(AM_INTERTITIAL, value).commit();
    }

    public void setAM_NATIVE_BIG_HOME(String value) {
        prefEditor.putString(AM_NATIVE_BIG_HOME, value).commit();
    }

    public String getAM_BETA() {
        return appSharedPref.getString(AM_BETA, "");
    }

    public void setAM_BETA(String value) {
        prefEditor.putString(AM_BETA, value).commit();
    }
}
