/*
 * Turns each CrossPlatformDatum into a grid card. Glide loads the logo into the icon, the name
 * scrolls as a marquee, and a tap on the install card opens the store listing for the datum's
 * package. The rating label joins the caller's prefix for that position with a decimal digit drawn
 * at bind time. The view fields live on the adapter rather than the holder and are re-pointed at
 * the row being bound before each use.
 */
package com.valradex.realpiano.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valradex.realpiano.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Binds CrossPlatformDatum entries into grid cards; ratings supplies one rating prefix per
 * position, so it must be at least as long as appList.
 */
public class AllAdapter extends RecyclerView.Adapter<AllAdapter.MyViewHolder> {

    private Context mCtx;
    private ArrayList<CrossPlatformDatum> appList;
    /**
     * These view fields are shared by all rows and hold only the views of the row most recently
     * created or bound.
     */
    public ImageView imageView;
    public TextView appname;
    TextView rate_;
    List<String> ratings;
    public CardView install;

    public AllAdapter(ArrayList<CrossPlatformDatum> appList, Context mCtx, List<String> ratings) {
        this.appList = appList;
        this.mCtx = mCtx;
        this.ratings = ratings;
    }

    @Override
    public AllAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllAdapter.MyViewHolder holder, int position) {

        // Point the adapter's view fields at the holder being bound, which may be a recycled one
        imageView = holder.itemView.findViewById(R.id.appicon);
        appname = holder.itemView.findViewById(R.id.appname);
        install = holder.itemView.findViewById(R.id.install);
        rate_ = holder.itemView.findViewById(R.id.rate_);

        // Captured as final so the click listener opens the package of this position, not whatever
        // the shared fields point at later.
        final CrossPlatformDatum datum = appList.get(position);

        // The placeholder shows while the image loads, and the same drawable replaces it if the
        // load fails.
        Glide.with(mCtx).asBitmap().load(appList.get(position).getLogo()).placeholder(R.drawable.appicon).error(R.drawable.appicon).into(imageView);

        Random rand = new Random();

        // nextInt(3) yields 0 to 2, so n is 3 to 5; with prefix "4" the label reads "4.3", "4.4"
        // or "4.5". A new digit is drawn on every bind, so a card rebound after scrolling may show
        // a different decimal.
        int n = rand.nextInt(3);
        n += 3;
        rate_.setText(ratings.get(position) + "." + n);
        // A TextView only scrolls its marquee while selected, which is why setSelected(true)
        // follows.
        appname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname.setSelected(true);
        appname.setText(appList.get(position).getAppName());
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a store details URL from the datum's package name and opens it with
                // ACTION_VIEW using the adapter's context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + datum.getPackageName()));
                mCtx.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows appList alone; ratings must keep pace with it, or get(position) in
        // binding throws.
        return appList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            // Looks up the same views that binding looks up again for the row it binds.
            imageView = view.findViewById(R.id.appicon);
            appname = view.findViewById(R.id.appname);
            install = view.findViewById(R.id.install);
            rate_ = view.findViewById(R.id.rate_);
        }
    }
}
