/*
 * Shows a screen that loads and shows an interstitial ad through AllAdsKeyPlace. It then lists
 * Common.crossPlatformData in a three-column grid through AllAdapter. Before the adapter is built,
 * ratings gets one whole-number prefix per entry, so every position the adapter binds has a
 * matching element. The skip button opens Main_Menu_Activity.
 */
package com.valradex.realpiano.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ActivitySkip extends AppCompatActivity {

    AllAdapter skipAdapter;
    RecyclerView moreappdata;
    /**
     * Index-aligned with Common.crossPlatformData: element i is the rating prefix shown on card i.
     */
    List<String> ratings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        AllAdsKeyPlace.LoadInterstitialAds(ActivitySkip.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ActivitySkip.this);

        moreappdata = findViewById(R.id.moreappdata);

        ratings.clear();

        for (int i = 0; i < Common.crossPlatformData.size(); i++) {
            Random rand = new Random();

            // nextInt(2) returns 0 or 1, so n is 3 or 4. The adapter later appends a decimal
            // digit, giving labels such as "3.4" or "4.5".
            int n = rand.nextInt(2);
            n += 3;

            ratings.add("" + n);
        }

        // The cast succeeds only if Common.crossPlatformData is an ArrayList at runtime; any other
        // List type throws ClassCastException here.
        skipAdapter = new AllAdapter((ArrayList<CrossPlatformDatum>) Common.crossPlatformData, ActivitySkip.this, ratings);
        moreappdata.setLayoutManager(new GridLayoutManager(ActivitySkip.this, 3));
        moreappdata.setAdapter(skipAdapter);

        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivitySkip.this, Main_Menu_Activity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities beneath it in the task that share
        // its affinity, so back leaves the app instead of returning to the previous screen.
        finishAffinity();
    }
}
