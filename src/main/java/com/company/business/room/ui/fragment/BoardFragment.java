/*
 * Hosts the whiteboard for a class room. setupRoom stores the room parameters and question images
 * before the view exists. BaseFragment's hooks then build the board view (initView), show or hide
 * tools by role (initData), and wire listeners and join the room (initPage). From then on, tool
 * bar and page-control events go to the shared BoardManager. The manager reports back through
 * onMemberStateChanged, onSceneStateChanged and onRoomPhaseChanged, which update the tool bar,
 * page counter and loading bar. The activity drives the public scene, lock and release methods.
 */
package com.company.business.room.ui.fragment;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.company.business.room.R;
import com.company.business.room.api.BaseFragment;
import com.company.business.room.bean.msg.Cmd;
import com.company.business.room.bean.msg.CmdMsg;
import com.company.business.room.util.ColorUtil;
import com.company.business.room.util.ToastUtils;
import com.company.business.room.widget.whiteboard.UIBoardApplianceView;
import com.company.business.room.widget.whiteboard.UIBoardColorPicker;
import com.company.business.room.widget.whiteboard.UIBoardPageControlView;
import com.company.business.room.widget.whiteboard.UIBoardShapePicker;
import com.company.component.room.RtmEngineClient;
import com.company.component.whiteboard.listener.BoardEventListener;
import com.company.component.whiteboard.manager.BoardManager;
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

import java.util.List;

/**
 * The class room's whiteboard: the broadcaster draws with the tool bar and pages through the
 * scenes, the others follow. The question images are inserted as pages once the room is joined;
 * the view-lock state (the angle tool) goes to the channel as MUTE_BOARD or UNLOCK_BOARD.
 */
public class BoardFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        UIBoardApplianceView.OnApplianceClickListener, UIBoardPageControlView.PageControlListener,
        BoardEventListener {

    private UIBoardApplianceView applianceView;
    private UIBoardColorPicker colorPicker;
    private UIBoardShapePicker shapePicker;
    private UIBoardPageControlView pageControlView;
    private FrameLayout flBoardContainer;
    private FrameLayout flPdfContainer;
    private ProgressBar pbLoading;
    /**
     * Created on the first onPptClick and kept, so later clicks only show it again.
     */
    private PptFilesFragment mPptFilesFragment;

    private WhiteboardView mBoardView;
    /**
     * Created together with the fragment, so setupRoom can pass it the question images before any
     * view exists.
     */
    private final BoardManager mBoardManager = new BoardManager();

    private String mUUID;
    private String mRoomToken;
    /**
     * Decides whether the tool bar and page control show and whether board input is disabled.
     */
    private boolean mBroadcaster;
    private boolean mShareMode;

    /**
     * Must run before the fragment's view is created, which reads these values. shareMode keeps
     * the file (ppt) tool.
     */
    public void setupRoom(String uuid, String roomToken, boolean broadcaster, boolean shareMode,
                          List<InsertImageImpl> questImages) {
        // These fields are read in initData and initPage, so values set after the view is created
        // do not change the tool bar or the room that is joined.
        mUUID = uuid;
        mRoomToken = roomToken;
        mBroadcaster = broadcaster;
        mShareMode = shareMode;
        mBoardManager.setQuestImages(questImages);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_board;
    }

    @Override
    protected void initView(View view) {
        flBoardContainer = view.findViewById(R.id.fl_room_board_container);
        flPdfContainer = view.findViewById(R.id.fl_room_pdf_container);
        applianceView = view.findViewById(R.id.ui_room_appliance_view);
        colorPicker = view.findViewById(R.id.ui_room_color_picker);
        shapePicker = view.findViewById(R.id.ui_room_shape_picker);
        pageControlView = view.findViewById(R.id.ui_room_page_control);
        pbLoading = view.findViewById(R.id.pb_room_board_loading);
        // The pickers and the file panel start hidden; choosing the color, shape or file tool
        // shows them.
        colorPicker.setVisibility(View.GONE);
        shapePicker.setVisibility(View.GONE);
        flPdfContainer.setVisibility(View.GONE);

        mBoardView = mBoardManager.obtainWhiteboardView(getContext());
        mBoardManager.setBoardEventListener(this);
        // Every layout change tells the manager the new view size, so the board keeps matching its
        // container.
        mBoardView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> mBoardManager.refreshViewSize());
        mBoardView.setOnTouchListener((v, event) -> {
            // The board takes focus on touch down. Returning false leaves the event for the
            // whiteboard to handle.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBoardView.requestFocus();
            }
            return false;
        });
        flBoardContainer.addView(mBoardView);
    }

    @Override
    protected void initData() {
        // The file tool stays only in share mode.
        if (!mShareMode) {
            applianceView.removePPT();
        }
        applianceView.setVisibility(mBroadcaster ? View.VISIBLE : View.GONE);
        pageControlView.setVisibility(mBroadcaster ? View.VISIBLE : View.GONE);
        // For a non-broadcaster, device input and camera moves are disabled, the view follows in
        // Follower mode and page control is off. A broadcaster gets all of these enabled and
        // Broadcaster mode.
        disableOperations(!mBroadcaster);
    }

    @Override
    protected void initPage() {
        applianceView.setOnApplianceClickListener(this);
        pageControlView.setPageControlListener(this);
        colorPicker.setChangedListener(new UIBoardColorPicker.ColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // Changing the color or the size moves the tool bar's check from the color button
                // back to the current appliance's button.
                applianceView.check(applianceView.getApplianceId(mBoardManager.getAppliance()));
                mBoardManager.setStrokeColor(ColorUtil.colorToArray(color));
            }

            @Override
            public void onSizeChanged(float size) {
                applianceView.check(applianceView.getApplianceId(mBoardManager.getAppliance()));
                mBoardManager.setStrokeWith(size);
            }
        });
        // Choosing a shape sets it as the appliance, updates the shape button and closes the
        // picker.
        shapePicker.setChangedListener(shapeType -> {
            mBoardManager.setAppliance(shapeType);
            applianceView.setShapeChanged(shapeType);
            shapePicker.setVisibility(View.GONE);
        });
        // The room is joined last, after every listener is in place, so the first board callbacks
        // have something to update.
        joinRoom();
    }

    /**
     * Joins only with a room uuid, and only when the room is not connected already.
     */
    private void joinRoom() {
        if (TextUtils.isEmpty(mUUID)) {
            return;
        }
        // The phase is queried first, so a view recreated while the room is still connected does
        // not join a second time.
        mBoardManager.getRoomPhase(new Promise<RoomPhase>() {
            @Override
            public void then(RoomPhase phase) {
                if (phase != RoomPhase.connected) {
                    pbLoading.setVisibility(View.VISIBLE);
                    // The loading bar shown here is hidden by onRoomPhaseChanged once the phase
                    // reaches connected.
                    mBoardManager.joinRoom(mUUID, mRoomToken);
                }
            }

            @Override
            public void catchEx(SDKError t) {
                // If the phase query fails, only a message is shown and no join is attempted.
                ToastUtils.showShort(getContext(), t.getMessage());
            }
        });
    }

    private void disableOperations(boolean disable) {
        mBoardManager.disableDeviceInputs(disable);
        mBoardManager.disableCameraTransform(disable);
        mBoardManager.setViewMode(disable ? ViewMode.Follower : ViewMode.Broadcaster);
        pageControlView.disableOperations(disable);
    }

    public void insertScene() {
        mBoardManager.insertScene();
    }

    public void removeScene() {
        mBoardManager.removeScene();
    }

    /**
     * Sends the current view-lock state again, e.g. when the class starts and the students begin to
     * follow.
     */
    public void resumeLockMessage() {
        // If the view does not exist yet (applianceView is null), this sends MUTE_BOARD. Otherwise
        // it sends MUTE_BOARD when the angle button is checked and UNLOCK_BOARD when it is not.
        sendLockMessage(applianceView == null || applianceView.isButtonChecked(R.id.room_tool_angle));
    }

    private void sendLockMessage(boolean locked) {
        RtmEngineClient.getInstance().sendMessageToChannel(new CmdMsg(locked ? Cmd.MUTE_BOARD : Cmd.UNLOCK_BOARD), null);
    }

    public void releaseBoard() {
        mBoardManager.disconnect();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every tool change first hides both pickers; only the color and shape choices reopen one.
        colorPicker.setVisibility(View.GONE);
        shapePicker.setVisibility(View.GONE);
        // The color choice does not change the appliance. The shape choice defaults to rectangle.
        // Ids not listed here only hide the pickers.
        if (checkedId == R.id.room_tool_chose) {
            mBoardManager.setAppliance("selector");
        } else if (checkedId == R.id.room_tool_pencil) {
            mBoardManager.setAppliance("pencil");
        } else if (checkedId == R.id.room_tool_text) {
            mBoardManager.setAppliance("text");
        } else if (checkedId == R.id.room_tool_eraser) {
            mBoardManager.setAppliance("eraser");
        } else if (checkedId == R.id.room_tool_color) {
            colorPicker.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.room_tool_shape) {
            shapePicker.setVisibility(View.VISIBLE);
            mBoardManager.setAppliance("rectangle");
        } else if (checkedId == R.id.room_tool_ellipse) {
            shapePicker.setVisibility(View.VISIBLE);
            mBoardManager.setAppliance("ellipse");
        }
    }

    @Override
    public void onAngleClick(boolean isShow) {
        // true sends MUTE_BOARD and false sends UNLOCK_BOARD.
        sendLockMessage(isShow);
    }

    /**
     * Opens the file list; a chosen file is inserted as an image page.
     */
    @Override
    public void onPptClick() {
        if (mPptFilesFragment == null) {
            // The callback always hides the file panel. A null path inserts nothing; otherwise the
            // file goes onto the board as a 600 by 600 image.
            mPptFilesFragment = PptFilesFragment.obtain(path -> {
                flPdfContainer.setVisibility(View.GONE);
                if (path != null) {
                    mBoardManager.insertImage(path, 600d, 600d);
                }
            });
            // The file fragment is added to the panel container only once.
            getChildFragmentManager().beginTransaction().add(R.id.fl_room_pdf_container, mPptFilesFragment).commit();
        }
        flPdfContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void toStart() {
        mBoardManager.setSceneIndex(0);
    }

    @Override
    public void toEnd() {
        // For example, with 5 scenes this goes to index 4.
        mBoardManager.setSceneIndex(mBoardManager.getSceneCount() - 1);
    }

    @Override
    public void toPrevious() {
        mBoardManager.scenePreviousStep();
    }

    @Override
    public void toNext() {
        mBoardManager.sceneNextStep();
    }

    @Override
    public void pptPrevious() {
        mBoardManager.pptPreviousStep();
    }

    @Override
    public void pptNext() {
        mBoardManager.pptNextStep();
    }

    @Override
    public void onMemberStateChanged(MemberState memberState) {
        // Keeps the tool bar in step with the board's current appliance, including changes that
        // did not come from the tool bar.
        applianceView.check(applianceView.getApplianceId(memberState.getCurrentApplianceName()));
    }

    @Override
    public void onSceneStateChanged(SceneState sceneState) {
        // Passes the scene index and the scene count, for example index 2 of 5 scenes.
        pageControlView.setPageIndex(sceneState.getIndex(), sceneState.getScenes().length);
    }

    @Override
    public void onRoomPhaseChanged(RoomPhase phase) {
        // The loading bar shows in every phase other than connected, so it also shows while the
        // board reconnects.
        pbLoading.setVisibility(phase == RoomPhase.connected ? View.GONE : View.VISIBLE);
    }
}
