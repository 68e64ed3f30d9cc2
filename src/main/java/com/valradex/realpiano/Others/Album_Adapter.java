/*
 * Fills one list row per Album_Item with its name and duration, and wires the row's two icons. The
 * share icon sends the track file through a FileProvider URI in an ACTION_SEND chooser. The remove
 * icon asks for confirmation, deletes the file and restarts Album_Activity so the list is rebuilt.
 * The context must be an Activity, because inflation, overridePendingTransition and finish all
 * cast it to one.
 */
package com.valradex.realpiano.Others;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valradex.realpiano.Activity.Album_Activity;
import com.valradex.realpiano.R;

import java.io.File;

public class Album_Adapter extends ArrayAdapter<Album_Item>
{
   /**
    * Holds the item given to the most recently built OnRemoveTrack, so after a bind pass it points
    * at the last row bound.
    */
   public Album_Item          track;
   /**
    * The same array handed to the superclass; getView indexes it directly, so each position must
    * be below its length.
    */
   private Album_Item[]       m_Data          = null;
   /**
    * Cast to Activity in getView and RestartActivity, so it must be an Activity and not an
    * application context.
    */
   public final Context       m_Context;
   private final int          m_nLayoutID;


    public Album_Adapter (Context context, Album_Item[] data)
    {
        super (context, R.layout.album_adapter_item, data);
        m_Context   = context;
        m_nLayoutID = R.layout.album_adapter_item;
        m_Data      = data;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        LoadTrackContainer container;

        // A fresh row gets its views looked up once and stored in its tag; a recycled row reuses
        // that holder instead of repeating findViewById.
        if (convertView == null)
        {
            LayoutInflater inflater = ((Activity) m_Context).getLayoutInflater ();

            convertView = inflater.inflate (m_nLayoutID, parent, false);

            container                      = new LoadTrackContainer ();
            container.primary   = convertView.findViewById (R.id.loadtrack_item_primary);
            // The tag keeps a reference to the holder object itself, so the fields filled after
            // this call are still seen through it.
            convertView.setTag (container);
            container.secondary = convertView.findViewById (R.id.loadtrack_item_secondary);
            container.removeBar = convertView.findViewById (R.id.loadtrack_item_removebar);
            container.shareBar = convertView.findViewById (R.id.loadtrack_item_changebar);
        }else
        {
            container = (LoadTrackContainer) convertView.getTag ();
        }

        final Album_Item item = m_Data[position];

        container.primary.setText (item.name);

        // The text is cleared when there is no duration, because a recycled row would otherwise
        // keep the previous track's duration.
        if (item.duration != null) container.secondary.setText (item.duration);
        else               container.secondary.setText ("");

        // New listeners are attached on every bind, so a recycled row acts on its current item and
        // not the one it showed before.
        container.shareBar.setOnClickListener (new OnShareTrack      (item));
        container.removeBar.setOnClickListener (new OnRemoveTrack     (item));

        return convertView;
    }


    /**
     * Per-row view holder kept in the row's tag.
     */
    private static class LoadTrackContainer
    {
        public ImageView   shareBar;
        public ImageView   removeBar;
        public TextView	   primary;
        public TextView    secondary;
    }


   /**
    * Gives brief icon feedback, then opens the delete confirmation for its item.
    */
   private class OnRemoveTrack implements View.OnClickListener
   {
      private final Album_Item item;

      public OnRemoveTrack (Album_Item track)
      {
         Album_Adapter.this.track = track;
         item = track;
      }


      @Override
      public void onClick (final View view)
      {
         ((ImageView) view).setImageResource (R.drawable.ic_delete);

         // The no-argument Handler posts to the current thread's looper; clicks arrive on the main
         // thread, so the icon is changed back there after 80 ms.
         new Handler ().postDelayed (new Runnable ()
         {
            @Override
            public void run ()
            {

               ((ImageView) view).setImageResource (R.drawable.ic_trash);

             }
         }, 80);

         // Only shows the dialog; the file is deleted only when the user confirms.
         RemoveTrack (item);

      }
   }


    /**
     * Shares its item's file as an attachment through a system chooser.
     */
    private class OnShareTrack implements View.OnClickListener
    {
        private final Album_Item track;


         public OnShareTrack(Album_Item item)
        {
            track = item;
        }


        @Override
        public void onClick (final View v)
        {
            ((ImageView) v).setImageResource (R.drawable.ic_share);

            new Handler ().postDelayed (new Runnable ()
            {
                @Override
                public void run ()
                {

                    ((ImageView) v).setImageResource (R.drawable.ic_share);
                }
            }, 80);

            Log.e("path", "" + track.path);
            Log.e("path", track.path);
            // The authority must match a FileProvider declared under packageName +
            // ".fileProvider", and the path must lie inside that provider's configured paths, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    m_Context.getApplicationContext(),
                    m_Context.getPackageName() + ".fileProvider",
                    new File(track.path));

            Log.e("uri",m_Context.getResources().getString(R.string.app_name) + "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.example.app" + uri);

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            // The wildcard type leaves the choice of receiving app open to any app that accepts a
            // stream.
            sharingIntent.setType("*/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

            // Wrapping the intent in a chooser shows the app picker every time instead of a saved
            // default.
            m_Context.startActivity(Intent.createChooser(sharingIntent, "Share Sound File"));
        }
    }


   /**
    * Shows a confirmation dialog; OK deletes the item's file and reloads the screen, while Cancel
    * only closes the dialog.
    */
   public void RemoveTrack (final Album_Item item)
   {
      AlertDialog.Builder builder = new AlertDialog.Builder (m_Context);

      builder.setTitle (m_Context.getString (R.string.msg_deletetitle));
      builder.setMessage (m_Context.getString (R.string.msg_delete));

      builder.setPositiveButton (m_Context.getString (R.string.ok), 
      new DialogInterface.OnClickListener ()
      {
         @Override
         public void onClick (DialogInterface dialog, int id)
         {
            Log.e ("path", item.path + "");
            // The screen is restarted right after the delete attempt so the list no longer shows
            // the removed file.
            new File (item.path).delete ();
            RestartActivity ();
         }
      });


      // A null listener makes Cancel simply dismiss the dialog.
      builder.setNegativeButton (m_Context.getString (R.string.cancel), null);

      AlertDialog dialog = builder.create ();

      dialog.show ();
   }                              


    /**
     * Starts a new Album_Activity and finishes the current one, with both transition animations
     * set to 0 so the reload looks like an in-place refresh.
     */
    public void RestartActivity ()
    {
        Intent intent = new Intent (m_Context, Album_Activity.class);
        intent.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
        m_Context.startActivity (intent);                                  
        ((Activity) m_Context).overridePendingTransition (0, 0);
        ((Activity) m_Context).finish ();
    }
}
