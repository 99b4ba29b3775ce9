// Stand-in for Aliyun Mobile Push (com.alibaba.sdk.android.push), which the registry does not serve: only what this app calls.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/** The activity a vendor system notification opens. No vendor push channel opens it here. */
public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
