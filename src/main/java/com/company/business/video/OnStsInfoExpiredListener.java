package com.company.business.video;

import com.company.business.video.api.sts.StsTokenData;

/**
 * Callback pair for a playback token nearing expiry; one method notifies, the other lets the host
 * supply a fresh STS token.
 */
public interface OnStsInfoExpiredListener {

    /**
     * Called when the VID-based playback token is to expire
     */
    void onTimeExpired();

    /**
     * If you refresh the STS token, return it here
     * @return the refreshed STS token
     */
    StsTokenData refreshSts();

}
