package com.briletix.atteacher.mvp.ui.activity.approve;

/**
 * 身份认证入口（认证提示、安全中心、我的页面打开的身份选择页）
 */
public class IDApproveNewActivity extends IDApproveActivity {
}
