/*
 * Maps integer resolution codes and aspect-ratio codes to pixel sizes and float ratios.
 */
package com.company.business.video.utils;

public class VideoUtils {

    /**
     * Codes 0, 1 and 2 give 360, 480 and 540; any other code gives 720.
     */
    public static int getResolutionWidth(int videoResolution) {
        switch (videoResolution) {
            case 0:
                return 360;
            case 1:
                return 480;
            case 2:
                return 540;
            default:
                return 720;
        }
    }

    /**
     * Height is the width times the ratio for the code, in integer math. For example, code 0 with
     * width 360 gives 360*4/3 = 480, code 1 keeps it square, and codes 2 and above give 540*16/9 =
     * 960.
     */
    public static int getResolutionHeight(int videoRatio, int width) {
        switch (videoRatio) {
            case 0:
                return width*4/3;
            case 1:
                return width;
            case 2:
                return width*16/9;
            default:
                return width*16/9;
        }
    }

    /**
     * Uses the same codes as getResolutionHeight but returns a float ratio, so unknown codes also
     * fall back to 16:9.
     */
    public static float getVideoRatio(int videoRatio) {
        switch (videoRatio) {
            case 0:
                return 4f/3f;
            case 1:
                return 1.0f;
            case 2:
                return 16f/9f;
            default:
                return 16f/9f;
        }
    }

}
