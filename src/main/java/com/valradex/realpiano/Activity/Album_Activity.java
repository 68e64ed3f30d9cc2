/*
 * Reads the track list once in onCreate into an array that serves as the adapter's data and as the
 * listeners' lookup table. A row position therefore indexes the item that row shows. The chosen
 * file goes into the static fTrack, so the choice outlives this screen. Renaming is handed to the
 * same Piano_Tracks_Tools instance that built the list.
 */
package com.valradex.realpiano.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valradex.realpiano.Others.Album_Adapter;
import com.valradex.realpiano.Others.Album_Item;
import com.valradex.realpiano.Others.Piano_Tracks_Tools;
import com.valradex.realpiano.R;

import java.io.File;
import java.util.Vector;

/**
 * Lists the saved tracks. A tap picks the track that Piano_Tracks_Tools.LoadTrack reads; a long
 * tap renames it.
 */
public class Album_Activity extends Activity {

    /**
     * Starts null and is set only by a tap here, so readers must allow for no choice yet.
     */
    public static File fTrack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        final Piano_Tracks_Tools tools = new Piano_Tracks_Tools(this);
        Vector<Album_Item> tracks = tools.LoadTracksList();
        // A null list becomes an empty array, so the adapter and listeners never meet null. One
        // array backs all three, so a position from a listener always matches the row the adapter
        // drew.
        final Album_Item[] items = tracks == null ? new Album_Item[0] : tracks.toArray(new Album_Item[0]);

        ListView list = findViewById(R.id.list);
        list.setAdapter(new Album_Adapter(this, items));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice; nothing opens or plays here.
                fTrack = new File(items[position].path);
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tools.ChangeTrackName(items[position]);
                // Returning true consumes the long tap, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
    }
}
