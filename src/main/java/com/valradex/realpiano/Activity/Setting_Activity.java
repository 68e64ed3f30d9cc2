/*
 * Builds a one-row list from the static bOptionsSubtitles. Each tap flips the flag and builds the
 * list again with a fresh Setting_Adapter, so the row always shows the current state.
 */
package com.valradex.realpiano.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valradex.realpiano.Others.Adapter_Item;
import com.valradex.realpiano.Others.Setting_Adapter;
import com.valradex.realpiano.R;

/**
 * Settings. Each row shows an option and its current state; a tap on the note-labels row switches
 * bOptionsSubtitles, which Custom_Text_View reads.
 */
public class Setting_Activity extends Activity {

    /**
     * Static, so every screen in the process sees the same value; it starts true.
     */
    public static boolean bOptionsSubtitles = true;

    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        list = findViewById(R.id.list);
        ShowOptions();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is not read: the list holds only the note-labels row.
                bOptionsSubtitles = !bOptionsSubtitles;
                ShowOptions();
            }
        });
    }

    private void ShowOptions() {
        // The on/off text is taken from the flag when the array is built, so the list must be
        // rebuilt after each change.
        Adapter_Item[] options = {
                new Adapter_Item(getString(R.string.option_note_labels), getString(bOptionsSubtitles ? R.string.on : R.string.off))
        };
        // A new adapter redraws the row with the new state.
        list.setAdapter(new Setting_Adapter(this, options));
    }
}
