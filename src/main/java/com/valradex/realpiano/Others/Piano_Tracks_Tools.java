/*
 * Reads and writes piano track files in a "Piano tracks" folder on external storage. Each file
 * starts with a line containing TRACK_TAG, then a name line and a duration line, then the note
 * data as single chars: a count, the id/time pairs, then a -1 marker. LoadTracksList turns the
 * folder into Album_Items, SaveTrackToFile writes a new timestamp-named .snd file under a unique
 * name, ChangeTrackName rewrites the name line, and LoadTrack reads the file in
 * Album_Activity.fTrack into the public g_ fields.
 */
package com.valradex.realpiano.Others;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;

import com.valradex.realpiano.Activity.Album_Activity;
import com.valradex.realpiano.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class Piano_Tracks_Tools
{
   private final Context m_Context;
   /**
    * Filled by LoadTrack, together with the two fields below; all three stay as they were if the
    * file lacks the tag.
    */
   public Vector<Record_Item> g_loadedTrackData;
   public String g_loadedTrackDuration;
    public String g_loadedTrackName;
   /**
    * Matched with contains on the first line of each file; files without it are not treated as
    * tracks.
    */
   private static final String TRACK_TAG = "netigenPianoTrack_v1.07";


   public Piano_Tracks_Tools (Context context)
   {
      m_Context = context;
   }


   public Vector<Album_Item> LoadTracksList ()
   {
      File dir = new File (Environment.getExternalStorageDirectory (), "/Piano tracks");
      dir.mkdirs ();

      // Returns null when the folder neither exists nor can be created.
      if (!dir.isDirectory ()) return null;

      String[] sFiles = dir.list ();

      if (sFiles != null)
      {
         Vector<Album_Item> loadTrackData = new Vector<> ();

         for (String file : sFiles)
         {
             try
             {
                 File track = new File (dir, file);
                 BufferedReader reader = new BufferedReader (new FileReader (track));
                 // Only the first three lines are read; the note data is never parsed here.
                 String sline = reader.readLine ();

                 if (sline != null)
                 {
                     if (sline.contains (TRACK_TAG))
                     {
                         Album_Item tinfo = new Album_Item ();
                         tinfo.name = reader.readLine ();
                         tinfo.duration = reader.readLine ();
                         tinfo.path = track.getAbsolutePath ();
                         loadTrackData.add (tinfo);
                     }
                 }
                 reader.close ();

             } catch (Exception e)
             {
                 // A file that cannot be read is skipped and the scan goes on with the next one.
                 e.printStackTrace ();
             }
         }

         return loadTrackData;
      }
      return null;
   }

   /**
    * Asks for a new name, with the current one filled in. OK writes it as the name in the track's
    * file, keeping the tag, duration and notes, and rebuilds the calling screen.
    */
   public void ChangeTrackName (final Album_Item item)
   {
       final EditText input = new EditText (m_Context);
       input.setText (item.name);

       AlertDialog.Builder builder = new AlertDialog.Builder (m_Context);
       builder.setTitle (m_Context.getString (R.string.rename));
       builder.setView (input);
       builder.setPositiveButton (m_Context.getString (R.string.ok), new DialogInterface.OnClickListener ()
       {
           @Override
           public void onClick (DialogInterface dialog, int id)
           {
               try (BufferedReader reader = new BufferedReader (new FileReader (item.path)))
               {
                   String sTag = reader.readLine ();
                   // Skips the old name line; only the tag and duration are kept from the header.
                   reader.readLine ();
                   String sDuration = reader.readLine ();
                   StringBuilder sNotes = new StringBuilder ();
                   int c;
                   while ((c = reader.read ()) != -1) sNotes.append ((char) c);

                   // The writer is opened only after the whole file has been read, because
                   // FileWriter truncates the file on open.
                   try (BufferedWriter writer = new BufferedWriter (new FileWriter (item.path)))
                   {
                       writer.write (sTag + "\n" + input.getText () + "\n" + sDuration + "\n");
                       writer.write (sNotes.toString ());
                   }
               } catch (IOException e)
               {
                   e.printStackTrace ();
               }
               ((Activity) m_Context).recreate ();
           }
       });
       builder.setNegativeButton (m_Context.getString (R.string.cancel), null);
       builder.create ().show ();
   }


   public boolean SaveTrackToFile (String name, String duration, Vector<Record_Item> trackData)
   {
      String timeMillis = String.valueOf (System.currentTimeMillis ());

      try
      {
         File dir = new File (Environment.getExternalStorageDirectory (), "/Piano tracks");
         dir.mkdirs ();

         if (!dir.isDirectory ()) throw new IOException (m_Context.getString (R.string.msg_directoryerror));

         // Collects the name of every tagged file; nFile counts all files, so entries for untagged
         // files stay null and never match.
         File[] sFiles = dir.listFiles ();
         final String sNames[] = new String[sFiles.length];
         int nFile = 0;

         for (File sFile : sFiles)
         {
            try
            {
               BufferedReader reader = new BufferedReader (new FileReader (sFile));
               String sline = reader.readLine ();
               if (sline != null && sline.contains (TRACK_TAG))
               {
                  sNames[nFile] = reader.readLine ();
               }
               reader.close ();
               nFile++;

            } catch (IOException e)
            {
               e.printStackTrace ();
               // A single unreadable file aborts the whole save with false.
               return false;
            }
         }

         String nameTmp = name;
         int nCheck;

         // Make the track name unique among existing tracks
         do
         {
            nCheck = 0;

            for (int i = 0; i < nFile; i++)
            {
               if (nameTmp.equals (sNames[i]))
               {
                  // For example, with "Song" and "Song (true)" already saved, "Song" becomes "Song
                  // (true)" and then "Song (true) (true)". The pass repeats until no name matches.
                  nameTmp = nameTmp + " (true)";
                  nCheck++;
               }
            }
         } while (nCheck != 0);

         String sHdr = TRACK_TAG + "\n" + nameTmp + "\n" + duration + "\n";

         // Named from the current millisecond time, so each save creates a new "<millis>.snd" file
         // rather than overwriting one.
         File file = new File (Environment.getExternalStorageDirectory () + "/Piano tracks", timeMillis + ".snd");
         try (BufferedWriter writer = new BufferedWriter (new FileWriter (file)))
         {

            writer.write (sHdr);
            // write(int) stores one char, so the count, each id and each time read back unchanged
            // only within 0 to 65535.
            writer.write (trackData.size ());

            for (int i = 0; i < trackData.size (); i++)
            {
               writer.write (trackData.elementAt (i).id);
               writer.write ((int) trackData.elementAt (i).time);
            }

            writer.write (-1);

            return true;
         } catch (IOException e)
         {
            e.printStackTrace ();
         }
      } catch (IOException e)
      {
         e.printStackTrace ();
      }
      return false;
   }


   public boolean LoadTrack ()
   {
      try
      {
         // Album_Activity.fTrack must be set to the track file before this is called.
         BufferedReader reader = new BufferedReader (new FileReader (Album_Activity.fTrack));

         String sHdr = reader.readLine ();
         if (sHdr.contains (TRACK_TAG))
         {
            g_loadedTrackName = reader.readLine ();
            g_loadedTrackDuration = reader.readLine ();

            // Reads the count and then two chars per item, in the same order SaveTrackToFile wrote
            // them.
            int nSize = reader.read ();
            g_loadedTrackData = new Vector<> ();

            for (int i = 0; i < nSize; i++)
            {
               g_loadedTrackData.add (new Record_Item (reader.read (), reader.read ()));
            }
         }

         reader.close ();
      } catch (IOException e)
      {
         e.printStackTrace ();
         return false;
      }

      // Also returns true when the first line lacks the tag, even though nothing was loaded.
      return true;
   }
}
