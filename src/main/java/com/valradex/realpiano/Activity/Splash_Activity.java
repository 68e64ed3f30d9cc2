/*
 * Shows a splash screen while a Retrofit request fetches remote settings, then opens the next
 * screen. onCreate empties the shared static lists and starts getSdkData. Its callback fills
 * Common and AllAdsKeyPlace with promoted apps and video ads, stores ad unit values in
 * AppPrefrence and starts interstitial loads. The success, exception and failure paths all end in
 * callHome. callHome waits seven seconds and then picks a screen by whether
 * Common.crossPlatformData has any entries.
 */
package com.valradex.realpiano.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.R;
import com.valradex.realpiano.SDK.APIClient;
import com.valradex.realpiano.SDK.APIInterface;
import com.valradex.realpiano.SDK.AccountwiseApp;
import com.valradex.realpiano.SDK.ActivitySkip;
import com.valradex.realpiano.SDK.AllHotlink;
import com.valradex.realpiano.SDK.AppPrefrence;
import com.valradex.realpiano.SDK.Common;
import com.valradex.realpiano.SDK.CrossPlatformDatum;
import com.valradex.realpiano.SDK.JsonData;
import com.valradex.realpiano.SDK.SdkMainModel;
import com.valradex.realpiano.SDK.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Activity extends Activity {

    /**
     * Parts of the response body, replaced on every successful callback; getters may leave any of
     * them null.
     */
    List<CrossPlatformDatum> crossPlatformDatumList;
    /**
     * The initial empty list is replaced by the response value in onResponse and can become null
     * there.
     */
    List<VideoAd> videoAdsArrayList=new ArrayList<>();
    List<AccountwiseApp> accountwiseAppArrayList;
    List<AllHotlink> hotlinkArrayList;

    /**
     * Built in onCreate before the request starts, so the callback can always write to it.
     */
    AppPrefrence appPrefrence;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        appPrefrence=new AppPrefrence(Splash_Activity.this);

        // The shared lists are emptied before each fetch so entries from an earlier launch do not
        // pile up; callHome later reads crossPlatformData's size to pick the next screen.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.videoAds.clear();
        AllAdsKeyPlace.videoAdsPos = 0;

        // Runs only after the clears above, so the callback adds to empty shared lists.
        getSdkData();
    }


    /**
     * Returns as soon as the request is queued; all results arrive in the callback below.
     */
    private void getSdkData() {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<SdkMainModel> call = apiInterface.doGetListResources();

        call.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                // A null body or null jsonData throws here and is caught below; anything added to
                // the shared lists before the throw stays there.
                try {
                    crossPlatformDatumList = response.body().getCrossPlatformData();
                    hotlinkArrayList = response.body().getAllHotlink();
                    videoAdsArrayList = response.body().getVideoAds();


                    // Each hotlink is copied into a new CrossPlatformDatum and goes ahead of the
                    // shuffled cross-platform entries; with 5 hotlinks, crossPlatformData gets 5
                    // and sdkAdData gets the first 2.
                    if (hotlinkArrayList != null && hotlinkArrayList.size() != 0) {

                        for (int i = 0; i < hotlinkArrayList.size(); i++) {

                            CrossPlatformDatum c= new CrossPlatformDatum();
                            c.setAppName(hotlinkArrayList.get(i).getAppName());
                            c.setLogo(hotlinkArrayList.get(i).getLogo());
                            c.setPackageName(hotlinkArrayList.get(i).getPackageName());
                            c.setPromoBanner(hotlinkArrayList.get(i).getPromoBanner());
                            c.setShortDiscription(hotlinkArrayList.get(i).getShortDiscription());

                            if (i <2) {
                                Common.sdkAdData.add(c);
                            }

                            Common.crossPlatformData.add(c);

                        }
                    }

                    // The number of copies depends on the list size: 15 entries append 60 (4
                    // copies), 30 append 90 (3 copies), and 60 append 60 (one shuffle, no
                    // repeats).
                    if (crossPlatformDatumList != null && crossPlatformDatumList.size() != 0) {
                        if (crossPlatformDatumList.size() <= 20) {
                            addShuffledCopies(4);
                        } else if (crossPlatformDatumList.size() <= 50) {
                            addShuffledCopies(3);
                        }else {
                            Collections.shuffle(crossPlatformDatumList);
                            Common.crossPlatformData.addAll(crossPlatformDatumList);
                        }
                    }

                    // If jsonData is null, CF, CURL and every ad value below are left unset, but
                    // navigation still happens through the catch.
                    JsonData jsonData = response.body().getJsonData();
                    Common.CF = jsonData.getCF();
                    Common.CURL = jsonData.getCURL();

                    appPrefrence.setAds_On_Off(response.body().getAdsShowFlag());

                    appPrefrence.setAM_FB_Priority(jsonData.getAMFBPriority());
                    appPrefrence.setAM_AppID(jsonData.getAMAPPID());
                    appPrefrence.setAM_INTERTITIAL(jsonData.getAMINTERSTITIAL());
                    appPrefrence.setAM_BETA(jsonData.getAMBETA());
                    appPrefrence.setAM_NATIVE_BIG_HOME(jsonData.getAMNATIVE());
                    appPrefrence.setAM_RECT_BIG_HOME(jsonData.getAMRECTANGLE());
                    appPrefrence.setAM_Adaptive_Banner(jsonData.getAMBANNER());

                    appPrefrence.setFB_AppID(jsonData.getFBAppID());
                    appPrefrence.setFB_INTERTITIAL(jsonData.getFBINTERSTITIAL());
                    appPrefrence.setFB_NATIVE_BIG_HOME(jsonData.getFBNATIVE());
                    appPrefrence.setFB_Native_Banner_HOME(jsonData.getFBNATIVEBANNER());
                    appPrefrence.setFB_RECT_BIG_HOME(jsonData.getFBRECTANGLE());
                    appPrefrence.setFB_BANNER_HOME(jsonData.getFBBANNER());


                    // A null list is skipped; each entry is copied field by field into a fresh
                    // VideoAd in the shared list, keeping the server's order.
                    if (videoAdsArrayList != null) {

                        for (int i = 0; i < videoAdsArrayList.size(); i++) {
                            VideoAd c = new VideoAd();
                            c.setAppName(videoAdsArrayList.get(i).getAppName());
                            c.setAppLogo(videoAdsArrayList.get(i).getAppLogo());
                            c.setAppDescription(videoAdsArrayList.get(i).getAppDescription());
                            c.setVideoUrl(videoAdsArrayList.get(i).getVideoUrl());
                            c.setVideoSkipTime(videoAdsArrayList.get(i).getVideoSkipTime());
                            c.setAppDownloadLink(videoAdsArrayList.get(i).getAppDownloadLink());
                            c.setVideoRatio(videoAdsArrayList.get(i).getVideoRatio());
                            c.setAppRating(videoAdsArrayList.get(i).getAppRating());
                            c.setReviewUser(videoAdsArrayList.get(i).getReviewUser());
                            c.setDownloads(videoAdsArrayList.get(i).getDownloads());
                            AllAdsKeyPlace.videoAds.add(c);

                        }
                    }


                    Log.e("size",Common.crossPlatformData.size()+"");
                    // Both interstitial loads start only after the preference values above have
                    // been stored.
                    AllAdsKeyPlace.LoadInterstitialAds(Splash_Activity.this);
                    AllAdsKeyPlace.LoadInterstitialBetaAds(Splash_Activity.this);

                    callHome();
                } catch (Exception e) {
                    e.printStackTrace();
                    callHome();
                }

            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // On a network failure the shared lists are still empty from onCreate, so callHome
                // opens Main_Menu_Activity.
                Log.e("SDKError",""+t.getMessage());
                callHome();
            }
        });
    }

    /**
     * Shuffles crossPlatformDatumList in place copies times and appends it after each shuffle, so
     * the shared list grows by copies times its size.
     */
    private void addShuffledCopies(int copies) {

        for (int i = 0; i < copies; i++) {
            Collections.shuffle(crossPlatformDatumList);
            Common.crossPlatformData.addAll(crossPlatformDatumList);
        }

    }


    /**
     * Posts to a Handler on the thread that calls it, and the delay starts from that call, not
     * from onCreate. Each branch calls finish so Back does not return to the splash.
     */
    private void callHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With zero collected entries the app goes to Main_Menu_Activity; with one or
                // more, for example 2 hotlinks only, it goes to ActivitySkip.
                if (Common.crossPlatformData == null || Common.crossPlatformData.size() == 0) {
                    startActivity(new Intent(Splash_Activity.this, Main_Menu_Activity.class));
                    finish();
                } else {
                    startActivity(new Intent(Splash_Activity.this, ActivitySkip.class));
                    finish();
                }
            }
        }, 7000);
    }
}
