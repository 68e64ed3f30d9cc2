/*
 * Sends both menu buttons through AllAdsKeyPlace.ShowInterstitialAds, which is given the target
 * class and decides how that screen opens. Back no longer closes the menu; it opens ExitActivity
 * on top.
 */
package com.valradex.realpiano.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.R;
import com.valradex.realpiano.SDK.ExitActivity;

/**
 * The main menu. Each button opens its screen through an interstitial; back opens the exit prompt.
 */
public class Main_Menu_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third argument is the text "true", not a boolean, to match the
                // showloadingbar strings that the ChangeActivityWithAds methods compare with
                // equals.
                AllAdsKeyPlace.ShowInterstitialAds(Main_Menu_Activity.this, Album_Activity.class, "true");
            }
        });

        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllAdsKeyPlace.ShowInterstitialAds(Main_Menu_Activity.this, Setting_Activity.class, "true");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the menu stays open beneath ExitActivity and the
        // prompt decides whether the app ends.
        startActivity(new Intent(Main_Menu_Activity.this, ExitActivity.class));
    }
}
