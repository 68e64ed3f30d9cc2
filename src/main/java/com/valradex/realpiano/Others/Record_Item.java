/*
 * Immutable id and time pair; SaveTrackToFile stores each as one character.
 */
package com.valradex.realpiano.Others;

public class Record_Item                                                       
{
   public final int  id;
   public final long time;

   public Record_Item (int id, long time)
   {
      this.id   = id;
      this.time = time;
   }
}
