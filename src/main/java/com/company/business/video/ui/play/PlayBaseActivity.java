/*
 * Base screen for recorded-class playback. On creation it lets subclasses build their views, then
 * asks the presenter for the record named by the "questId" extra. The result arrives in
 * onGetRecordData, which subclasses override. It also offers time formatting, toasts and an alert
 * that closes the screen.
 */
package com.company.business.video.ui.play;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.company.business.video.api.data.VideoRecordData;
import com.company.business.video.base.VideoBaseActivity;
import com.company.business.video.base.mvp.factory.CreatePresenter;

@CreatePresenter(ClassPlayPresenter.class)
public class PlayBaseActivity extends VideoBaseActivity<ClassPlayPresenter> implements ClassPlayView {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are built first so they exist when the record data arrives.
    initView();
    initData();
  }

  protected void initView() {

  }

  private void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      getPresenter().getVideoRecordData(intent.getStringExtra("questId"));
    }
  }

  @Override
  public void onGetRecordData(VideoRecordData data) {
    //空方法 等待子类重写
  }

  protected String formatVideoTime(long time) {
    // Turns milliseconds into mm:ss, padding values below ten with a zero: 125000 gives minute 2
    // and sec 5, so "02:05". Minutes do not wrap, so 3725000 gives "62:05".
    long minute = time / 1000l / 60l;
    long sec = time / 1000l % 60l;
    return String.format("%s:%s", minute >= 10l ? minute : 0 + "" + minute,
      sec >= 10l ? sec : 0 + "" + sec);
  }

  protected void showToast(Object msg) {
    Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show();
  }

  protected void alert(final String title, final String detail) {
    // Posted to the UI thread so callers on any thread can use it; pressing OK also closes the
    // screen.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AlertDialog alertDialog = new AlertDialog.Builder(PlayBaseActivity.this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(detail);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              finish();
            }
          });
        alertDialog.show();
      }
    });
  }
}
