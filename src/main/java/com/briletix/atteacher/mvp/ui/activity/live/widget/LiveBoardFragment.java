/*
 * Hosts a shared whiteboard obtained from BoardManager and connects the tool bar, color and shape
 * pickers, page controls and lock controls to it. setupRoom must run before the view is built,
 * because initView reads the broadcaster flag to choose between the broadcaster page (inputs on,
 * Broadcaster view mode) and the user page (inputs off, Follower mode). Once initView has created
 * the board view, safeJoinRoom or joinRoom attaches it and joins the room unless it is already
 * connected. Board events come back through BoardEventListener to update the loading bar, the page
 * index and the checked tool, while lock changes go out to the channel as command messages.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.company.business.room.api.BaseFragment;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.ui.fragment.PptFilesFragment;
import com.company.business.room.util.ColorUtil;
import com.company.business.room.util.ToastUtils;
import com.company.business.room.widget.whiteboard.UIBoardColorPicker;
import com.company.business.room.widget.whiteboard.UIBoardShapePicker;
import com.company.component.room.RtmEngineClient;
import com.company.component.whiteboard.listener.BoardEventListener;
import com.company.component.whiteboard.manager.BoardManager;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;
import com.briletix.faqs.student.R;

/**
 * 直播白板体系
 */
public class LiveBoardFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener,
        LiveBoardPageControlView.PageControlListener,
        BoardEventListener,
        LiveBoardApplianceView.OnApplianceClickListener {

    private LiveBoardApplianceView applianceView;
    private UIBoardColorPicker colorSelectView;
    private UIBoardShapePicker shapeSelectView;
    private LiveBoardPageControlView pageControlView;
    private ProgressBar pbLoading;

    private View mControlContainer;
    private TextView tvControlVisible;
    private TextView tvControlUnlock;
    private ImageView ivControlPreviousPage;
    private ImageView ivControlNextPage;

    private FrameLayout flPdfFilesContainer;
    private FrameLayout flBoardContainer;
    /**
     * Created on the first file-list request, or taken over in onAttachFragment when the system
     * restores it.
     */
    private PptFilesFragment mPptFilesFragment;
    /**
     * Counts inserted images; its parity picks which of the two fixed images onPdfFile inserts.
     */
    private int index;

    private WhiteboardView mBoardView;
    /**
     * Created together with the fragment, so the disable and view-mode calls made while the page
     * is built already have a manager.
     */
    private BoardManager mBoardManager = new BoardManager();

    private String mUUID;
    private String mRoomToken;
    private boolean mBroadcaster;
    private boolean mShareMode;
    private boolean isWhiteBoard = true;
    /**
     * Read only once, in initView, to decide whether the unlock button shows, so it must be set
     * before the view is built.
     */
    public int viewModeLockType;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_white_board;
    }

    @Override
    protected void initView(View view) {
        flPdfFilesContainer = view.findViewById(R.id.fl_pdf_container);
        flBoardContainer = view.findViewById(R.id.fl_whiteboard_container);
        mControlContainer = view.findViewById(R.id.ui_live_control_container);
        applianceView = view.findViewById(R.id.ui_live_appliance_view);
        colorSelectView = view.findViewById(R.id.color_select_view);
        shapeSelectView = view.findViewById(R.id.ui_board_shape_picker);
        pageControlView = view.findViewById(R.id.page_control_view);
        pbLoading = view.findViewById(io.agora.base.R.id.pb_loading);

        ivControlPreviousPage = view.findViewById(R.id.page_control_previous_page);
        ivControlNextPage = view.findViewById(R.id.page_control_next_page);

        tvControlVisible = view.findViewById(R.id.tv_live_control_visible);
        // Selected means the controls are shown. The broadcaster page sets this again through
        // setBoardControlVisible.
        tvControlVisible.setSelected(true);
        tvControlUnlock = view.findViewById(R.id.tv_live_control_unlock);
        tvControlUnlock.setVisibility(viewModeLockType > 0 ? View.VISIBLE : View.GONE);
        // Each tap flips the selected state and sends the matching lock or unlock command.
        tvControlUnlock.setOnClickListener(v -> {
            setBoardControlUnlock(!tvControlUnlock.isSelected());
        });

        // mBroadcaster comes from setupRoom. If setupRoom has not been called yet, the field is
        // false and the user page is built.
        if (mBroadcaster) {
            setupBroadcasterPage();
        } else {
            setupUserPage();
        }

        // From here on mBoardView is non-null, which is the condition safeJoinRoom waits for.
        mBoardView = mBoardManager.obtainWhiteboardView(getContext());
        mBoardManager.setBoardEventListener(this);
        // Any layout change, such as a resize, makes the manager refresh its view size.
        mBoardView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            mBoardManager.refreshViewSize();
        });
        mBoardView.setOnTouchListener((v, event) -> {
            // The view takes focus on the first touch, and false is returned so the board still
            // handles the gesture itself.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBoardView.requestFocus();
            }
            return false;
        });
    }

    private void setupBroadcasterPage() {
        tvControlVisible.setVisibility(View.VISIBLE);
        setBoardControlVisible(true);
        tvControlVisible.setOnClickListener(v -> {
            setBoardControlVisible(!tvControlVisible.isSelected());
        });
        ivControlPreviousPage.setOnClickListener(v -> {
            scenePreviousStep();
        });
        ivControlNextPage.setOnClickListener(v -> {
            sceneNextStep();
        });

        // Broadcasters get the page controls and board inputs enabled, with view mode set to
        // Broadcaster.
        pageControlView.disableDeviceInputs(false);
        disableOperations(false);
    }

    private void setupUserPage() {
        tvControlVisible.setVisibility(View.GONE);
        setBoardControlVisible(false);
        // Users get inputs and camera moves disabled and follow in Follower mode.
        disableOperations(true);
    }

    /**
     * Selected means unlocked. Unlocking sends UNLOCK_BOARD and locking sends MUTE_BOARD, and the
     * label and text color swap to match.
     */
    private void setBoardControlUnlock(boolean isUnlock) {
        tvControlUnlock.setSelected(isUnlock);
        tvControlUnlock.setText(isUnlock ? "锁定视角" : "解锁视角");
        tvControlUnlock.setTextColor(isUnlock ? 0xFF999999 : 0xFF51BAB7);

        RtmEngineClient.getInstance().sendMessageToChannel(new CmdMsg(isUnlock ? Cmd.UNLOCK_BOARD : Cmd.MUTE_BOARD), null);
    }

    /**
     * Shows or hides the control container and both page arrows together. The selected state
     * tracks whether they are shown, so the toggle can flip it.
     */
    private void setBoardControlVisible(boolean visible) {
        tvControlVisible.setSelected(visible);
        tvControlVisible.setText(visible ? "隐" : "显");
        tvControlVisible.setTextColor(visible ? 0xFFFFFFFF : 0xFF999999);

        mControlContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivControlPreviousPage.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivControlNextPage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches between two background colors, and isWhiteBoard records which one is in use so
     * onColorClick can swap it next time.
     */
    private void switchBoardColor(boolean isWhiteBoard) {
        this.isWhiteBoard = isWhiteBoard;
        mBoardView.setBackgroundColor(isWhiteBoard ? 0xFFFFFFFF : 0xFF065D5A);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initPage() {
        // The tool bar is hidden whenever the manager reports device inputs as disabled, as on the
        // user page.
        applianceView.setVisibility(mBoardManager.isDisableDeviceInputs() ? View.GONE : View.VISIBLE);
        applianceView.setOnApplianceClickListener(this);

        colorSelectView.setChangedListener(new UIBoardColorPicker.ColorChangedListener() {
            @Override
            public void onColorChanged(int newColor) {
                // Picking a color or size re-checks the current tool. For pencil, checking its
                // button unchecks the color button, which reports 0 and hides the pickers, and
                // then reports pencil, so the picker closes and the pencil is active again. An
                // unknown tool name gives -1 and changes nothing.
                applianceView.check(applianceView.getApplianceId(mBoardManager.getAppliance()));
                mBoardManager.setStrokeColor(ColorUtil.colorToArray(newColor));
            }

            @Override
            public void onSizeChanged(float newSize) {
                applianceView.check(applianceView.getApplianceId(mBoardManager.getAppliance()));
                mBoardManager.setStrokeWith(newSize);
            }
        });
        // A shape pick becomes the current tool and also decides which shape button the tool bar
        // shows.
        shapeSelectView.setChangedListener(appliance -> {
            mBoardManager.setAppliance(appliance);
            applianceView.setShapeChanged(appliance);
            colorSelectView.setVisibility(View.GONE);
        });
        pageControlView.setPageControlListener(this);
    }

    /**
     * Only stores the values. Call it before the view is built so initView sees the broadcaster
     * flag.
     */
    public void setupRoom(String uuid, String roomToken, boolean broadcaster) {
        mUUID = uuid;
        mRoomToken = roomToken;
        mBroadcaster = broadcaster;
    }

    /**
     * Retries every 100 ms until initView has created the board view. releaseBoard cancels any
     * pending retry.
     */
    public void safeJoinRoom() {
        if (mBoardView == null) {
            ensureHandler().postDelayed(() -> {
                safeJoinRoom();
            }, 100);
        } else {
            joinRoom();
        }
    }

    public void joinRoom(String uuid, String roomToken) {
        mUUID = uuid;
        mRoomToken = roomToken;

        joinRoom();
    }

    public void joinRoom() {
        if (TextUtils.isEmpty(mUUID)) {
            return;
        }

        // The board view is added only once, so repeated joins do not attach it twice.
        if (flBoardContainer.getChildCount() == 0)
            flBoardContainer.addView(mBoardView);

        mBoardManager.getRoomPhase(new Promise<RoomPhase>() {
            @Override
            public void then(RoomPhase phase) {
                // The room is joined only when it is not already connected. The loading bar then
                // stays up until onRoomPhaseChanged reports connected.
                if (phase != RoomPhase.connected) {
                    pbLoading.setVisibility(View.VISIBLE);
                    mBoardManager.joinRoom(mUUID, mRoomToken);
                }
            }

            @Override
            public void catchEx(SDKError t) {
                ToastUtils.showShort(getContext(), t.getMessage());
            }
        });
    }

    /**
     * Muted switches to the user page, otherwise to the broadcaster page. Tool bar visibility is
     * then recomputed from the manager's new input state.
     */
    public void setViewMode(boolean isMuted) {
        if (isMuted) {
            setupUserPage();
        } else {
            setupBroadcasterPage();
        }
        applianceView.setVisibility(mBoardManager.isDisableDeviceInputs() ? View.GONE : View.VISIBLE);
    }

    /**
     * True disables input and camera moves and sets Follower mode. False enables both again and
     * sets Broadcaster mode.
     */
    public void disableOperations(boolean disableOperations) {
        disableDeviceInputs(disableOperations);
        disableCameraTransform(disableOperations);
        mBoardManager.setViewMode(disableOperations ? ViewMode.Follower : ViewMode.Broadcaster);
    }

    public void disableDeviceInputs(boolean disabled) {
        // pageControlView is null until initView has run.
        if (pageControlView != null) {
            pageControlView.disableDeviceInputs(disabled);
        }
        mBoardManager.disableDeviceInputs(disabled);
    }

    public void disableCameraTransform(boolean disabled) {
        mBoardManager.disableCameraTransform(disabled);
    }

    public void releaseBoard() {
        // Clearing and dropping the handler stops any pending safeJoinRoom retry; a later
        // safeJoinRoom creates a new handler.
        mBoardManager.disconnect();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onRoomPhaseChanged(RoomPhase phase) {
        // Any phase other than connected shows the loading bar.
        pbLoading.setVisibility(phase == RoomPhase.connected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSceneStateChanged(SceneState state) {
        mBoardManager.getSceneCount();
        // Passes the current page index and the total page count to the page control view.
        pageControlView.setPageIndex(state.getIndex(), state.getScenes().length);
    }

    @Override
    public void onMemberStateChanged(MemberState state) {
        // Keeps the tool bar in step with the board's current tool. A name with no button maps to
        // -1 and leaves the bar unchanged.
        applianceView.check(applianceView.getApplianceId(state.getCurrentApplianceName()));
    }

    @Override
    public void onAngleClick(boolean isChecked) {
        sendLockMessage(isChecked);
    }

    @Override
    public void onColorClick(boolean isChecked) {
        // The checked state is ignored; each click flips the board background.
        switchBoardColor(!isWhiteBoard);
    }

    /**
     * Checked enables this side's own operations again and sends MUTE_BOARD. Unchecked sends
     * UNLOCK_BOARD and leaves local operations as they are.
     */
    protected void sendLockMessage(boolean isChecked) {
        if (isChecked) {
            disableOperations(false);
        }
        RtmEngineClient.getInstance().sendMessageToChannel(new CmdMsg(isChecked ? Cmd.MUTE_BOARD : Cmd.UNLOCK_BOARD), null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both pickers close first, so only the branch for the new button can reopen one. Id 0,
        // sent when the color or shape button is unchecked, matches no branch and just closes
        // them.
        colorSelectView.setVisibility(View.GONE);
        shapeSelectView.setVisibility(View.GONE);
        if (checkedId == R.id.room_tool_chose) {
            mBoardManager.setAppliance("selector");
        } else if (checkedId == R.id.room_tool_pencil) {
            mBoardManager.setAppliance("pencil");
        } else if (checkedId == R.id.room_tool_text) {
            mBoardManager.setAppliance("text");
        } else if (checkedId == R.id.room_tool_eraser) {
            mBoardManager.setAppliance("eraser");
        } else if (checkedId == R.id.room_tool_color) {
            // The color button opens the color picker but keeps the current tool.
            colorSelectView.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.room_tool_shape) {
            // Each shape button opens the shape picker as well as selecting its shape.
            shapeSelectView.setVisibility(View.VISIBLE);
            mBoardManager.setAppliance("rectangle");
        } else if (checkedId == R.id.room_tool_ellipse) {
            shapeSelectView.setVisibility(View.VISIBLE);
            mBoardManager.setAppliance("ellipse");
        }
    }

    @Override
    public void onPptClick() {
        if (mPptFilesFragment == null) {
            // The list is created only once; later clicks just show the container again.
            mPptFilesFragment = PptFilesFragment.obtain(this::onPdfFile);
            // commitNow applies the removal at once, before the add is queued.
            getChildFragmentManager().beginTransaction().remove(mPptFilesFragment).commitNow();
            getChildFragmentManager().beginTransaction().add(R.id.fl_pdf_container, mPptFilesFragment).commit();
        }
        flPdfFilesContainer.setVisibility(View.VISIBLE);
    }

    private void onPdfFile(String filePath) {
        // The list closes on any result, and a null path inserts nothing.
        flPdfFilesContainer.setVisibility(View.GONE);
        if (filePath == null) {
            return;
        }
        // The path is used only for its null check. Because of the post-increment, count 0 inserts
        // the first image, 1 the second and 2 the first again, each at 600 by 600.
        if (index++ % 2 == 0) {
            mBoardManager.insertImage(
                    "https://white-pan.oss-cn-shanghai.aliyuncs.com/101/image/alin-rusu-1239275-unsplash_opt.jpg",
                    600d, 600d);
        } else {
            mBoardManager.insertImage(
                    "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2534506313,1688529724&fm=26&gp=0.jpg",
                    600d, 600d);
        }
    }

    /**
     * The file list the system restores with this board comes back without its callback, so it is
     * taken as this board's list and given the callback again.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PptFilesFragment) {
            mPptFilesFragment = (PptFilesFragment) childFragment;
            mPptFilesFragment.setCallback(this::onPdfFile);
        }
    }

    @Override
    public void toStart() {
        // Jumps to the first page.
        mBoardManager.setSceneIndex(0);
    }

    @Override
    public void undoScene() {
        mBoardManager.undoScene();
    }

    @Override
    public void redoScene() {
        mBoardManager.redoScene();
    }

    @Override
    public void toEnd() {
        // The last page index is the scene count minus one; with 5 pages it is 4.
        mBoardManager.setSceneIndex(mBoardManager.getSceneCount() - 1);
    }

    @Override
    public void scenePreviousStep() {
        mBoardManager.scenePreviousStep();
    }

    @Override
    public void sceneNextStep() {
        mBoardManager.sceneNextStep();
    }

    @Override
    public void insertScene() {
        mBoardManager.insertScene();
    }

    @Override
    public void removeScene() {
        // The current page is removed only after the user confirms in the dialog.
        new LiveDialog.Builder(getContext())
                .setContent("是否删除当前页？")
                .setOnConfirmListener("删除", (dialog, which) -> {
                    dialog.dismiss();
                    mBoardManager.removeScene();
                })
                .show();
    }

    private Handler mHandler;
    /**
     * Created on first use and bound to the calling thread's looper. safeJoinRoom is its only
     * caller.
     */
    private Handler ensureHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }
}
