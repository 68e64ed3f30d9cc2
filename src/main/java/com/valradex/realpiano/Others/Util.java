/*
 * Shared static values: a width and a temporary background file name.
 */
package com.valradex.realpiano.Others;


public class Util {
    static public int width;
    public static final String TEMP_FILE_NAME = "tempBackgroung.jpg";

}
