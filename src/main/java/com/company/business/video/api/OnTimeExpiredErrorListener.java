package com.company.business.video.api;

/**
 * Single callback raised when player playback time has expired.
 */
public interface OnTimeExpiredErrorListener {

    /**
     * Callback when player playback time expires
     */
    void onTimeExpiredError();

}
