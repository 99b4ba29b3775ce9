// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.List;

/** A list of sources by uid; moving to one sets it as the source and prepares it. */
public class AliListPlayer extends AliPlayer {
    private final List<String> mUids = new ArrayList<>();
    private final List<Object> mSources = new ArrayList<>();
    private int mCurrent = -1;

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        UrlSource source = new UrlSource();
        source.setUri(url);
        add(source, uid);
    }

    public void addVid(String vid, String uid) {
        VidSts source = new VidSts();
        source.setVid(vid);
        add(source, uid);
    }

    private void add(Object source, String uid) {
        mUids.add(uid);
        mSources.add(source);
    }

    public void removeSource(String uid) {
        int index = mUids.indexOf(uid);
        if (index < 0) {
            return;
        }
        mUids.remove(index);
        mSources.remove(index);
        if (index <= mCurrent) {
            mCurrent--;
        }
    }

    public void clear() {
        mUids.clear();
        mSources.clear();
        mCurrent = -1;
    }

    public String getCurrentUid() {
        return mCurrent < 0 ? "" : mUids.get(mCurrent);
    }

    public void moveTo(String uid) {
        moveToIndex(mUids.indexOf(uid));
    }

    /**
     * The StsInfo is ignored here and the source is picked by uid alone, while the SDK uses the
     * StsInfo to fetch the vid source.
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        moveTo(uid);
    }

    public void moveToNext() {
        moveToIndex(mCurrent + 1);
    }

    public void moveToNext(StsInfo stsInfo) {
        moveToNext();
    }

    public void moveToPrev() {
        moveToIndex(mCurrent - 1);
    }

    public void moveToPrev(StsInfo stsInfo) {
        moveToPrev();
    }

    private void moveToIndex(int index) {
        if (index < 0 || index >= mUids.size()) {
            return;
        }
        mCurrent = index;
        setDataSource(mSources.get(index));
        prepare();
    }

    /**
     * Preload count, definition and surface are all ignored here, unlike in the SDK, which applies
     * them to the list's playback.
     */
    public void setPreloadCount(int count) {
    }

    public void setDefinition(String definition) {
    }

    public void setSurface(Surface surface) {
    }
}
