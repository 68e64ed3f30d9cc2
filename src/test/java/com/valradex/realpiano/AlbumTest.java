/*
 * Robolectric test of the album. It writes tracks through Piano_Tracks_Tools into the Piano tracks
 * folder on external storage and opens the album from the main menu. It then works the delete,
 * share and rename actions and checks that a tapped track loads back with its notes. Helpers find
 * rows by their on-screen text and sort the listed names, so no assertion depends on list order.
 * The album builds its list only in onCreate, so after each change the test checks a newly opened
 * album.
 */
package com.valradex.realpiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valradex.realpiano.Activity.Album_Activity;
import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.Others.Album_Item;
import com.valradex.realpiano.Others.Piano_Tracks_Tools;
import com.valradex.realpiano.Others.Record_Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Every save uses this one list, so all saved tracks hold the same three notes.
     */
    private final Vector<Record_Item> notes = new Vector<>();

    private Album_Activity openAlbum() {
        Main_Menu_Activity menu = Robolectric.buildActivity(Main_Menu_Activity.class).setup().get();
        menu.findViewById(R.id.album).performClick();
        // Goes through the menu button so the interstitial path runs, then opens whatever intent
        // the menu started.
        return (Album_Activity) MenuFlowTest.start(shadowOf(menu).getNextStartedActivity());
    }

    private static List<String> names(Album_Activity album) {
        ListView list = album.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Album_Item) list.getAdapter().getItem(i)).name);
        }
        // Sorting makes the comparison independent of adapter order.
        names.sort(null);
        return names;
    }

    private static View row(Album_Activity album, String name) {
        ListView list = album.findViewById(R.id.list);
        // Only rows the ListView has laid out are searched, so the named row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.loadtrack_item_primary)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private void save(Piano_Tracks_Tools tools, String name) throws Exception {
        assertTrue(tools.SaveTrackToFile(name, "0:12", notes));
        Thread.sleep(5); // files are named by the time in milliseconds
    }

    @Test
    public void listsDeletesSharesAndRenamesTracks() throws Exception {
        notes.add(new Record_Item(10, 0));
        notes.add(new Record_Item(40, 350));
        // The last note uses high values, 65534 and 65000, which must come back unchanged after a
        // save and load.
        notes.add(new Record_Item(65535 - 1, 65000));
        Piano_Tracks_Tools tools = new Piano_Tracks_Tools(Robolectric.buildActivity(Main_Menu_Activity.class).get());
        save(tools, "Song");
        // An empty file in the folder is passed over when saving and listing.
        new File(Environment.getExternalStorageDirectory(), "Piano tracks/empty.snd").createNewFile();
        // Saving the same name again must give a distinct entry; the assertion below expects "Song
        // (true)".
        save(tools, "Song");
        save(tools, "Tune");
        // A file without the track tag is not a track.
        try (FileWriter other = new FileWriter(new File(Environment.getExternalStorageDirectory(), "Piano tracks/notes.txt"))) {
            other.write("shopping list\n");
        }

        Album_Activity album = openAlbum();
        // The empty file and notes.txt must not appear, and both Song saves must.
        assertEquals(List.of("Song", "Song (true)", "Tune"), names(album));
        assertEquals("0:12", ((TextView) row(album, "Tune").findViewById(R.id.loadtrack_item_secondary)).getText().toString());

        // Delete: Cancel keeps the file, OK removes it and the album shows the rest.
        row(album, "Tune").findViewById(R.id.loadtrack_item_removebar).performClick();
        // Cancel is the negative button; the file must remain afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Counted from storage rather than the screen, so this proves the file is still there.
        assertEquals(3, new Piano_Tracks_Tools(album).LoadTracksList().size());
        row(album, "Tune").findViewById(R.id.loadtrack_item_removebar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the album's finish and restart take place before the checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(album.isFinishing());
        // After a delete the album closes and starts a new copy of itself; that copy is opened
        // here.
        album = (Album_Activity) MenuFlowTest.start(shadowOf(album).getNextStartedActivity());
        assertEquals(List.of("Song", "Song (true)"), names(album));

        // Share: a chooser whose stream is the track's content URI.
        ListView list = album.findViewById(R.id.list);
        Album_Item first = (Album_Item) list.getAdapter().getItem(0);
        row(album, first.name).findViewById(R.id.loadtrack_item_changebar).performClick();
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the FileProvider authority, then the tracks path, then the file's own name.
        assertEquals("content://com.valradex.realpiano.fileProvider/tracks/" + new File(first.path).getName(), stream.toString());

        // Rename: the dialog shows the current name; OK writes the new one and keeps the notes.
        View song = row(album, "Song (true)");
        // The listener is called directly with the row's real position, as a long press would do.
        list.getOnItemLongClickListener().onItemLongClick(list, song, list.getPositionForView(song), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Song (true)", input.getText().toString());
        input.setText("Evening");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Opened again from the menu so the list is read from storage after the rename.
        album = openAlbum();
        assertEquals(List.of("Evening", "Song"), names(album));

        list = album.findViewById(R.id.list);
        View evening = row(album, "Evening");
        // Sets the static Album_Activity.fTrack, which tools.LoadTrack then reads even though
        // tools was built on another activity.
        list.performItemClick(evening, list.getPositionForView(evening), 0);
        assertTrue(tools.LoadTrack());
        assertEquals("Evening", tools.g_loadedTrackName);
        assertEquals("0:12", tools.g_loadedTrackDuration);
        assertEquals(3, tools.g_loadedTrackData.size());
        // Ids and times must match the saved notes one for one and in order.
        for (int i = 0; i < 3; i++) {
            assertEquals(notes.get(i).id, tools.g_loadedTrackData.get(i).id);
            assertEquals(notes.get(i).time, tools.g_loadedTrackData.get(i).time);
        }
    }
}
