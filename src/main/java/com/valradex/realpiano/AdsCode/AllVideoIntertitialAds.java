/*
 * Every entry point funnels into ShowVideoAd. It takes the next entry from the shared
 * AllAdsKeyPlace list, inflates the video_ad layout and fills it from the VideoAd fields. It then
 * lays the result over the activity with addContentView. The on-create path closes to a no-op,
 * while ChangeActivityWithAds opens the target only when the user closes the ad. The position and
 * closeFlag are static in AllAdsKeyPlace, so ads on every screen advance one rotation.
 */
package com.valradex.realpiano.AdsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.valradex.realpiano.R;
import com.valradex.realpiano.SDK.VideoAd;

/**
 * Shows the SDK server's own video ads, AllAdsKeyPlace.videoAds, one at a time from videoAdsPos,
 * as a full-screen view over the activity.
 */
public class AllVideoIntertitialAds {

    /**
     * The video ads come with the SDK record and stream when shown, so nothing is fetched ahead.
     */
    public static void LoadVideoInterstitialAd(Context context) {
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void ShowVideoAdsOnCreate(Context context) {
        ShowVideoAd((Activity) context, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * showloadingbar is not read. The target opens only from the close button, so it waits for the
     * user and the skip delay.
     */
    public static void ChangeActivityWithAds(final Activity activity, final Class targetactivity, String showloadingbar) {
        ShowVideoAd(activity, new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, targetactivity));
            }
        });
    }

    /**
     * Shows the ad at videoAdsPos and moves videoAdsPos to the next one, round the list. The close
     * button appears after VideoSkipTime seconds; closing sets closeFlag and runs onClose.
     */
    private static void ShowVideoAd(final Activity activity, final Runnable onClose) {
        // Precondition: videoAds holds at least one entry and videoAdsPos lies inside it;
        // otherwise get throws.
        final VideoAd ad = AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos);
        // With three ads the position runs 0, 1, 2, 0, so each call shows the next ad.
        AllAdsKeyPlace.videoAdsPos = (AllAdsKeyPlace.videoAdsPos + 1) % AllAdsKeyPlace.videoAds.size();

        // Inflated without a parent. addContentView attaches it later, and that parent is what the
        // close handler removes it from.
        final View view = activity.getLayoutInflater().inflate(R.layout.video_ad, null);

        VideoView video = view.findViewById(R.id.video_ad_video);
        // Example: "16:9" on a screen 1080 pixels wide gives 1080 * 9 / 16 = 607.5, cast down to
        // 607 pixels. A ratio without a colon fails on ratio[1].
        String[] ratio = ad.getVideoRatio().split(":");
        video.getLayoutParams().height = (int) (activity.getResources().getDisplayMetrics().widthPixels
                * Float.parseFloat(ratio[1]) / Float.parseFloat(ratio[0]));
        video.setVideoURI(Uri.parse(ad.getVideoUrl()));
        video.start();

        // The app icon shows while the logo loads and stays if the logo fails.
        Glide.with(activity).load(ad.getAppLogo()).placeholder(R.drawable.appicon).error(R.drawable.appicon)
                .into((ImageView) view.findViewById(R.id.video_ad_logo));
        ((TextView) view.findViewById(R.id.video_ad_name)).setText(ad.getAppName());
        ((TextView) view.findViewById(R.id.video_ad_description)).setText(ad.getAppDescription());
        ((TextView) view.findViewById(R.id.video_ad_rating)).setText(activity.getString(R.string.rating, ad.getAppRating()));
        ((TextView) view.findViewById(R.id.video_ad_reviews)).setText(activity.getString(R.string.reviews, ad.getReviewUser()));
        ((TextView) view.findViewById(R.id.video_ad_downloads)).setText(activity.getString(R.string.downloads, ad.getDownloads()));

        view.findViewById(R.id.video_ad_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download link with ACTION_VIEW; the ad overlay stays on screen.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAppDownloadLink())));
            }
        });

        final View close = view.findViewById(R.id.video_ad_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                // Set on every close and never cleared in this class.
                AllAdsKeyPlace.closeFlag = true;
                onClose.run();
            }
        });

        // MATCH_PARENT on both sides covers the whole content area above the existing layout.
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only this delayed call makes the close button visible here. "5" gives 5 * 1000 = 5000
        // ms, the long multiply avoids int overflow, and a non-numeric value throws
        // NumberFormatException.
        close.postDelayed(new Runnable() {
            @Override
            public void run() {
                close.setVisibility(View.VISIBLE);
            }
        }, Integer.parseInt(ad.getVideoSkipTime()) * 1000L);
    }
}
