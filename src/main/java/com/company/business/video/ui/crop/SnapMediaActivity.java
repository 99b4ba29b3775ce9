package com.company.business.video.ui.crop;

import com.company.business.video.base.VideoBaseActivity;

/**
 * 相册选取视频（裁剪）页面；选取视频的页面以本类名作为防连点的标识
 */
public class SnapMediaActivity extends VideoBaseActivity {
}
