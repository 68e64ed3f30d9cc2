/*
 * Exit screen that loads and shows an interstitial ad on create. It fills the same three-column
 * grid of Common.crossPlatformData through AllAdapter, with one 3-or-4 rating prefix per entry.
 * The exit button opens ThankyouActivity, and the stay button finishes this activity and returns
 * to the screen below. Back toggles the button panel.
 */
package com.valradex.realpiano.SDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExitActivity extends Activity {

    AllAdapter exitAdapter;
    RecyclerView moreappdata;

    List<String> ratings = new ArrayList<>();
    Animation slide_up;
    LinearLayout buttonPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AllAdsKeyPlace.LoadInterstitialAds(ExitActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ExitActivity.this);

        // Loaded once and reused each time the panel is shown again.
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        moreappdata = findViewById(R.id.moreappdata);

        buttonPanel = findViewById(R.id.ll);

        LinearLayout stay = findViewById(R.id.no);
        LinearLayout exit = findViewById(R.id.exit);

        ratings.clear();

        // Builds one prefix per data entry, so the adapter's ratings.get(position) stays in range
        // for every card.
        for (int i = 0; i < Common.crossPlatformData.size(); i++) {
            Random rand = new Random();

            int n = rand.nextInt(2);
            n += 3;

            ratings.add("" + n);
        }

        // Cast and grid setup match ActivitySkip; this throws ClassCastException if the shared
        // list is not an ArrayList.
        exitAdapter = new AllAdapter((ArrayList<CrossPlatformDatum>) Common.crossPlatformData, this, ratings);
        moreappdata.setLayoutManager(new GridLayoutManager(this, 3));
        moreappdata.setAdapter(exitAdapter);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ThankyouActivity is started without finishing this activity, which stays on the
                // back stack beneath it.
                startActivity(new Intent(ExitActivity.this, ThankyouActivity.class));
            }
        });

        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen; it only toggles the button panel and slides it up when it
        // is shown.
        if (buttonPanel.getVisibility() == View.GONE) {
            buttonPanel.setVisibility(View.VISIBLE);
            // The animation runs only when the panel appears; hiding it in the else branch happens
            // at once.
            buttonPanel.startAnimation(slide_up);
        } else {
            buttonPanel.setVisibility(View.GONE);
        }
    }
}
