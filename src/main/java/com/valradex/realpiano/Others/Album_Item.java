/*
 * Plain holder for one saved track's file path, duration text and name.
 */
package com.valradex.realpiano.Others;

public class Album_Item
{
   public String     path;
   public String     duration;
   public String     name;
}
