/*
 * Base video item that keeps the id, vid and display text, builds player sources from them and
 * reports TYPE_STS as its source type.
 */
package com.company.business.video.api;

import android.text.TextUtils;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.company.business.video.api.sts.StsManager;
import com.company.business.video.api.sts.StsTokenData;

public class VideoSourceModel implements VideoSourceImpl {

    protected int id;
    protected String videoId;
    protected String title = "";
    protected String cover = "";
    protected String firstFrame = "";
    protected String description = "";
    protected String createTime = "";

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }

    @Override
    public String getVideoCover() {
        return cover;
    }

    /**
     * Empty or null gives "", a value starting with http is kept, and anything else gets the fixed
     * https prefix, e.g. /a.jpg becomes the prefix followed by /a.jpg.
     */
    @Override
    public String getFirstFrame() {
        return TextUtils.isEmpty(firstFrame) ? "" : firstFrame.startsWith("http") ? firstFrame : "https://cdn.example" + firstFrame;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_STS;
    }

    /**
     * Only the title is set; the returned source carries no URL.
     */
    @Override
    public UrlSource getUrlSource() {
        UrlSource urlSource = new UrlSource();
        urlSource.setTitle(title);
        return urlSource;
    }

    @Override
    public VidSts getVidStsSource() {
        // Reads the current token from StsManager. When the token is null, the credentials and
        // region stay unset, but the vid and title are still filled in.
        StsTokenData stsToken = StsManager.getInstance().getStsToken();
        VidSts vidSts = new VidSts();
        if (stsToken != null) {
            vidSts.setAccessKeyId(stsToken.getAccessKeyId());
            vidSts.setAccessKeySecret(stsToken.getAccessKeySecret());
            vidSts.setSecurityToken(stsToken.getSecurityToken());
            vidSts.setRegion(UIVideoConstant.PLAYER_REGION);
        }
        vidSts.setVid(videoId);
        vidSts.setTitle(title);
        return vidSts;
    }
}
