package com.briletix.atteacher.mvp.ui.activity.approve;

/**
 * 教师认证入口（身份选择页、机构认证页打开的分步认证）
 */
public class TeaNewApproveActivity extends TeaApproveActivity {
}
