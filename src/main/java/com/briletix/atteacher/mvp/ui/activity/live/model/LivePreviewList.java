/*
 * A plain data holder: the page's previews sit in the public field list, with no accessors or
 * logic.
 */
package com.briletix.atteacher.mvp.ui.activity.live.model;

import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;

import java.util.List;

/**
 * One page of app3/live/listPreview.
 */
public class LivePreviewList {
    public List<MultiItemLivePreview> list;
}
