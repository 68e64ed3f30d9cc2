/*
 * Static holders shared across the process: two cross-promotion lists, the first read by the grid
 * screens, and two strings that start empty.
 */
package com.valradex.realpiano.SDK;

import java.util.ArrayList;
import java.util.List;

public class Common {
    public static List<CrossPlatformDatum> crossPlatformData = new ArrayList<>();
    public static String CF = "";
    public static String CURL = "";
    public static List<CrossPlatformDatum> sdkAdData = new ArrayList<>();
}
