/*
 * Splits a packed int color into red, green and blue values, each 0–255, and ignores the top alpha
 * byte; 0xFF336699 yields {51, 102, 153}.
 */
package com.company.business.room.util;

public class ColorUtil {

    public static int[] colorToArray(int color) {
        //提取rgb
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = (color >> 0) & 0xFF;
        int[] array = new int[3];
        array[0] = red;
        array[1] = green;
        array[2] = blue;
        return array;
    }
}
