/*
 * Plays a list of replay URLs taken from the intent, one part at a time. initData reads the list
 * and initPage checks it, so initData must run first. With no list, an empty list or an empty
 * first URL, initPage shows a toast and finishes. Otherwise it creates a RoomLiveClient on the
 * SurfaceView and plays part 0. The previous, next and retry taps all go through play, which
 * ignores out-of-range indexes. onPlayError is the client's callback, and onDestroy releases the
 * client.
 */
package com.company.business.room.ui.player;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.company.business.room.R;
import com.company.business.room.api.BaseActivity;
import com.company.business.room.ui.live.RoomLiveClient;
import com.company.business.room.util.ToastUtils;

import java.util.ArrayList;

/**
 * Plays a class or live replay: the parts in "urlPlayList" one after another, chosen with the
 * previous and next buttons. With no part to play the screen closes at once.
 */
public class PlayerSkinActivity extends BaseActivity implements RoomLiveClient.PlayerListener {

    private RoomLiveClient mPlayerClient;
    private TextView tvTips;
    private TextView tvPart;
    private ArrayList<String> mPlayList;
    /**
     * Index of the part now playing; play is the only method that changes it.
     */
    private int mIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_player_skin;
    }

    @Override
    protected void initView() {
        tvTips = findViewById(R.id.tv_player_skin_tips);
        tvPart = findViewById(R.id.tv_player_skin_part);
        findViewById(R.id.iv_player_skin_back).setOnClickListener(v -> finish());
        // At the first part this asks for index -1, which play ignores, so the button does nothing
        // there.
        findViewById(R.id.tv_player_skin_previous).setOnClickListener(v -> play(mIndex - 1));
        findViewById(R.id.tv_player_skin_next).setOnClickListener(v -> play(mIndex + 1));
        // The tips are shown only after an error, so tapping them replays the same part.
        tvTips.setOnClickListener(v -> play(mIndex));
    }

    @Override
    protected void initData() {
        mPlayList = getIntent().getStringArrayListExtra("urlPlayList");
    }

    @Override
    protected void initPage() {
        // Only the first URL is checked for emptiness; later entries are passed to the player as
        // they are.
        if (mPlayList == null || mPlayList.isEmpty() || TextUtils.isEmpty(mPlayList.get(0))) {
            ToastUtils.showShort(this, "暂无回放");
            finish();
            return;
        }
        SurfaceView surfaceView = findViewById(R.id.sv_player_skin);
        mPlayerClient = new RoomLiveClient(this, surfaceView);
        play(0);
    }

    private void play(int index) {
        // Keeps mIndex valid: an out-of-range request changes neither the index nor the label.
        if (index < 0 || index >= mPlayList.size()) {
            return;
        }
        mIndex = index;
        // The label counts from one, so index 1 in a list of 3 shows "2/3".
        tvPart.setText(String.format("%d/%d", index + 1, mPlayList.size()));
        tvTips.setVisibility(View.GONE);
        // Each part is started by calling init again on the same client, with this activity as the
        // listener.
        mPlayerClient.init(mPlayList.get(index), this);
    }

    /**
     * Code 1 means playback began; any other code shows the tips, and tapping them retries.
     */
    @Override
    public void onPlayError(int code, String msg) {
        if (code == 1) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("回放出错，请点击重新尝试");
        }
    }

    @Override
    protected void onDestroy() {
        // The client stays null when initPage finished early, so the release is guarded.
        if (mPlayerClient != null) {
            mPlayerClient.release();
        }
        super.onDestroy();
    }
}
