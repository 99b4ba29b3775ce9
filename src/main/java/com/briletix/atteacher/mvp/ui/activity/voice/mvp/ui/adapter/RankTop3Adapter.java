package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter;

import javax.inject.Inject;

/**
 * The first three of the evaluation ranking, shown on the result screen in the same rows as the
 * full ranking.
 */
public class RankTop3Adapter extends RankListAdapter {

    @Inject
    public RankTop3Adapter() {
    }
}
