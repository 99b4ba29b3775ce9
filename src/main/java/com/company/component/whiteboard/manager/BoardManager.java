/*
 * Wraps one whiteboard room. It builds or accepts the board view and SDK, joins a room by uuid and
 * token, and forwards drawing settings, page navigation, undo and redo, and image or slide
 * insertion to the room. Settings made before the join completes are held in fields and replayed
 * in onSuccess, after the inherited promise has stored the room. Page actions are guarded by a
 * check that mRoom exists and device inputs are not disabled. Phase and room-state callbacks are
 * posted to the main thread for the BoardEventListener. Queued images are named by an MD5 hex of
 * their URL, so an image already present as a page is not inserted again.
 */
package com.company.component.whiteboard.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.company.component.whiteboard.annotation.Appliance;
import com.company.component.whiteboard.listener.BoardEventListener;
import com.company.component.whiteboard.utils.LogUtils;
import com.herewhite.sdk.Converter;
import com.herewhite.sdk.ConverterCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomListener;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.ConversionInfo;
import com.herewhite.sdk.domain.ConvertException;
import com.herewhite.sdk.domain.ConvertedFiles;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;
import com.herewhite.sdk.domain.ViewMode;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class BoardManager extends NetlessManager<Room> implements RoomListener {

    //互动白板申请的唯一标识
    public static final String APP_IDENTIFIER = "YOUR_APP_IDENTIFIER";
    public static final String SCENE_DIR = "/scene";

    private final LogUtils log = new LogUtils(getClass().getName());
    private WhiteboardView mBoardView;
    private WhiteSdk mBoardSdk;
    private BoardEventListener mListener;
    //房间-插入图片的临时变量
    private List<InsertImageImpl> mQuestImages;
    /**
     * Last insertion index handed out by generateInsertPageCode. After each call it is at least
     * the room's page count at that moment.
     */
    private int mPageCode;

    /**
     * 初始化 whiteboardView
     */
    public WhiteboardView obtainWhiteboardView(Context context) {
        // The view and SDK are created only on the first call; later calls return the same view
        // even for another Context, and init replaces both.
        if (mBoardView == null) {
            mBoardView = new WhiteboardView(context);
            WhiteSdkConfiguration sdkConfiguration = new WhiteSdkConfiguration(APP_IDENTIFIER);
            mBoardSdk = new WhiteSdk(mBoardView, context, sdkConfiguration);
        }
        return mBoardView;
    }

    /**
     * Either this or obtainWhiteboardView must run before joinRoom, because joinRoom calls
     * mBoardSdk directly.
     */
    public void init(Context context, WhiteboardView mBoardView, WhiteSdkConfiguration sdkConfiguration) {
        this.mBoardView = mBoardView;
        this.mBoardSdk = new WhiteSdk(mBoardView, context, sdkConfiguration);
    }

    /**
     * 设置监听，状态回调
     */
    public void setBoardEventListener(BoardEventListener listener) {
        this.mListener = listener;
    }

    public void setQuestImages(List<InsertImageImpl> images) {
        this.mQuestImages = images;
    }

    /**
     * 加入房间
     *
     * @param uuid      房间id
     * @param roomToken 房间token
     */
    private String uuid;
    /**
     * Kept because insertPpt authorizes its Converter with this token.
     */
    private String roomToken;

    /**
     * The result arrives through the inherited promise: success stores the room and runs
     * onSuccess, and failure runs onFail. This object is also passed as the RoomListener for room
     * events.
     */
    public void joinRoom(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
        mBoardSdk.joinRoom(new RoomParams(uuid, roomToken), this, promise);
    }

    //**************************房间内部方法---start*************************
    //房间操作-方法队列
    //在设置时，若化板未加入房间，此时房间为null,将操作添加队列中
    private String mAppliance;
    /**
     * Pending values are stored only while mRoom is null and are replayed by onSuccess; in the
     * Boolean fields, null means never set.
     */
    private int[] mStrokeColor;
    private Boolean mDisableOperations;
    private Boolean mDisableDeviceInputs;
    private Boolean mDisableCameraTransform;
    private ViewMode mViewMode;
    /**
     * A width of 0 counts as not set, so onSuccess does not replay a pending width of 0.
     */
    private float strokeWith;

    /**
     * 书写类型
     */
    public void setAppliance(@Appliance String appliance) {
        // Once the room is joined, the value goes straight to the room and the pending field is
        // left untouched.
        if (mRoom != null) {
            MemberState memberState = new MemberState();
            memberState.setCurrentApplianceName(appliance);
            mRoom.setMemberState(memberState);
        } else {
            mAppliance = appliance;
        }
    }

    /**
     * 获取书写类型
     */
    public String getAppliance() {
        // Returns null before the join even if a pending appliance was set, because only the
        // room's member state is read.
        if (mRoom != null) {
            MemberState memberState = mRoom.getMemberState();
            return memberState.getCurrentApplianceName();
        }
        return null;
    }

    /**
     * 书写颜色
     */
    public void setStrokeColor(int[] colors) {
        if (mRoom != null) {
            MemberState memberState = new MemberState();
            memberState.setStrokeColor(colors);
            mRoom.setMemberState(memberState);
        } else {
            mStrokeColor = colors;
        }
    }

    /*
     * 设置书写笔画粗细
     * */
    public void setStrokeWith(float sroke) {
        if (mRoom != null) {
            MemberState memberState = new MemberState();
            memberState.setStrokeWidth(sroke);
            mRoom.setMemberState(memberState);
        } else {
            strokeWith = sroke;
        }
    }

    /**
     * 课件切换
     */
    public void setSceneIndex(int index) {
        // The outcome of the switch is not reported to callers, since both promise branches are
        // empty.
        if (mRoom != null && !isDisableDeviceInputs()) {
            mRoom.setSceneIndex(index, new Promise<Boolean>() {

                @Override
                public void then(Boolean flag) {

                }

                @Override
                public void catchEx(SDKError error) {

                }
            });
        }
    }

    /**
     * 白板操作是否可用
     */
    public void disableOperations(boolean disable) {
        if (mRoom != null) {
            mRoom.disableOperations(disable);
        } else {
            mDisableOperations = disable;
        }
    }

    public void disableDeviceInputs(boolean disabled) {
        // Unlike the other toggles, this always records the value, because isDisableDeviceInputs
        // reads it to guard page actions even after the join.
        mDisableDeviceInputs = disabled;
        if (mRoom != null) {
            mRoom.disableDeviceInputs(disabled);
        }

    }

    public boolean isDisableDeviceInputs() {
        // A null field, meaning never set, counts as inputs enabled.
        return mDisableDeviceInputs != null && mDisableDeviceInputs;
    }

    public void disableCameraTransform(boolean disableCameraTransform) {
        if (mRoom != null) {
            mRoom.disableCameraTransform(disableCameraTransform);
        } else {
            mDisableCameraTransform = disableCameraTransform;
        }
    }

    /**
     * 设置白板显示模式
     */
    public void setViewMode(ViewMode viewMode) {
        if (mRoom != null) {
            mRoom.setViewMode(viewMode);
        } else {
            mViewMode = viewMode;
        }
    }

    /**
     * 下一页
     */
    public void sceneNextStep() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            SceneState sceneState = mRoom.getSceneState();
            int index = sceneState.getIndex();
            index = index + 1;
            // The index is only advanced inside bounds: at index 4 of 5 pages the next index 5 is
            // not below 5, so nothing happens.
            if (index < sceneState.getScenes().length) {
                setSceneIndex(index);
            }
        }
    }

    /**
     * 上一页
     */
    public void scenePreviousStep() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            SceneState sceneState = mRoom.getSceneState();
            int index = sceneState.getIndex();
            index = index - 1;
            // From the first page the index becomes -1, which fails this check, so the view stays
            // on page 0.
            if (index >= 0) {
                setSceneIndex(index);
            }
        }
    }

    /**
     * ppt 动态文档的页面切换
     */
    public void pptPreviousStep() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            mRoom.pptPreviousStep();
        }
    }

    /**
     * ppt 动态文档的页面切换
     */
    public void pptNextStep() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            mRoom.pptNextStep();
        }
    }

    /**
     * 回退
     */
    public void undoScene() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            mRoom.undo();
        }
    }

    /**
     * 前进
     */
    public void redoScene() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            mRoom.redo();
        }
    }

    /**
     * 创建课件页面
     */
    public void insertScene() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            // Example: with 3 pages and mPageCode 0 the code becomes 3, so an empty page named
            // page_3 is put at root index 3 and then opened.
            int pageCode = generateInsertPageCode();
            String pageName = "page_" + pageCode;
            mRoom.putScenes("/", new Scene[]{new Scene(pageName)}, pageCode);
            mRoom.setScenePath("/" + pageName);
        }
    }

    /**
     * 插入图片
     *
     * @param imageUrl 图片的url
     * @param image_w  当前图片像素的宽高
     */
    public void insertImage(String imageUrl, Double image_w, Double image_h) {
        // This draws one code for the name and the inner overload draws another for the index.
        // With 3 pages and mPageCode 0 the name is image_3 and the index is 4. This line runs
        // before the inner guard.
        String pageName = "image_" + generateInsertPageCode();
        insertImage(imageUrl, pageName, image_w, image_h);
    }

    /**
     * 插入图片
     *
     * @param imageUrl 图片的url
     * @param pageName 课件页面名称
     * @param image_w  当前图片像素的宽高
     */
    public void insertImage(String imageUrl, String pageName, double image_w, double image_h) {
        if (mRoom != null && !isDisableDeviceInputs()) {
            int pageCode = generateInsertPageCode();
            // The image becomes the background of a new page sized image_w by image_h; the page is
            // placed at a fresh index and then opened.
            mRoom.putScenes("/", new Scene[]{
                    new Scene(pageName, new PptPage(imageUrl, image_w, image_h))
            }, pageCode);
            mRoom.setScenePath("/" + pageName);
        }
    }

    /**
     * 插入ppt
     *
     * @param pptUrl
     * @param isDynamic
     */
    public void insertPpt(String pptUrl, boolean isDynamic) {
        if (mRoom != null && !isDisableDeviceInputs()) {
            final Converter converter = new Converter(roomToken);
            converter.startConvertTask(pptUrl, isDynamic ? Converter.ConvertType.Dynamic : Converter.ConvertType.Static, new ConverterCallbacks() {
                @Override
                public void onProgress(Double progress, ConversionInfo convertInfo) {

                }

                @Override
                public void onFinish(ConvertedFiles ppt, ConversionInfo convertInfo) {
                    // Converted pages are put at root index 0 and the first one is opened. The
                    // progress and failure callbacks are empty, so a failed conversion leaves the
                    // room unchanged.
                    Scene[] pptPages = ppt.getScenes();
                    if (pptPages != null && pptPages.length > 0) {
                        mRoom.putScenes("/", pptPages, 0);
                        mRoom.setScenePath("/" + pptPages[0].getName());
                    }
                }

                @Override
                public void onFailure(ConvertException e) {

                }
            });
        }
    }

    /**
     * 删除指定的课件页面
     */
    public void removeScene() {
        if (mRoom != null && !isDisableDeviceInputs()) {
            SceneState sceneState = mRoom.getSceneState();
            // Removes the page currently shown, using the path taken from the scene state.
            mRoom.removeScenes(sceneState.getScenePath());
        }
    }

    /**
     * 刷新白板视图大小
     */
    public void refreshViewSize() {
        if (mRoom != null) {
            mRoom.refreshViewSize();
        }
    }

    /**
     * Main-looper handler, so listener calls for phase and room-state changes run on the main
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 断开
     */
    public void disconnect() {
        if (mRoom != null) {
            mRoom.disconnect();
        }
    }

    /**
     * @param phase 房间连接状态包含
     *              connecting 连接中
     *              connected 已连接
     *              reconnecting 重连中
     *              disconnecting 断开连接中
     *              disconnected 已断开连接
     */
    @Override
    public void onPhaseChanged(RoomPhase phase) {
        if (mListener != null) {
            mHandler.post(() -> mListener.onRoomPhaseChanged(phase));
        }
    }

    @Override
    public void onDisconnectWithError(Exception e) {

    }

    @Override
    public void onKickedWithReason(String s) {

    }

    @Override
    public void onRoomStateChanged(RoomState modifyState) {
        if (mListener != null) {
            // Only the parts present in this change are forwarded; a change that carries only a
            // scene state triggers only onSceneStateChanged.
            final MemberState memberState = modifyState.getMemberState();
            if (memberState != null) {
                mHandler.post(() -> mListener.onMemberStateChanged(memberState));
            }
            final SceneState sceneState = modifyState.getSceneState();
            if (sceneState != null) {
                mHandler.post(() -> mListener.onSceneStateChanged(sceneState));
            }
        }
    }

    @Override
    public void onCanUndoStepsUpdate(long l) {

    }

    @Override
    public void onCanRedoStepsUpdate(long l) {

    }

    @Override
    public void onCatchErrorWhenAppendFrame(long l, Exception e) {

    }
    //**************************房间内部方法---end*************************

    //**************************房间外部方法---start*************************

    /**
     * 获取白板页面数量
     */
    public int getSceneCount() {
        if (mRoom != null) {
            return mRoom.getScenes().length;
        }
        return 0;
    }

    /**
     * 获取所有白板页面
     */
    public Scene[] getScenes() {
        if (mRoom != null) {
            return mRoom.getScenes();
        }
        return null;
    }

    /**
     * 生成新的pageCode
     */
    public int generateInsertPageCode() {
        // Returns the page count when the stored code is below it, otherwise the stored code plus
        // one. Example: with 5 pages and mPageCode 2 it returns 5, and a second call with still 5
        // pages returns 6. It needs a joined room because it reads mRoom directly.
        int scenesLength = mRoom.getScenes().length;
        //已记录的页码小于页面数量
        if (mPageCode < scenesLength) {
            mPageCode = scenesLength;
        } else {
            mPageCode++;
        }
        return mPageCode;
    }
    //**************************房间外部方法---end*************************


    /**
     * 获取房间状态
     */
    public void getRoomPhase(Promise<RoomPhase> promise) {
        if (mRoom != null) {
            mRoom.getRoomPhase(promise);
        } else {
            // Without a room, the promise is answered at once with disconnected; a null promise is
            // skipped.
            if (null != promise) {
                promise.then(RoomPhase.disconnected);
            }
        }
    }


    @Override
    void onSuccess(Room room) {
        log.i("onSuccess");
        // This runs after the promise has stored the room, so each replayed setter takes its mRoom
        // branch and sends the value straight to the room.
        if (mAppliance != null) {
            setAppliance(mAppliance);
        }
        if (mStrokeColor != null) {
            setStrokeColor(mStrokeColor);
        }
        if (strokeWith != 0) {
            setStrokeWith(strokeWith);
        }
        if (mDisableOperations != null) {
            disableOperations(mDisableOperations);
        }
        if (mDisableDeviceInputs != null) {
            // Replayed before the queued images are inserted, so if inputs were disabled, the
            // insertImage guard skips every queued image.
            disableDeviceInputs(mDisableDeviceInputs);
        }
        if (mDisableCameraTransform != null) {
            disableCameraTransform(mDisableCameraTransform);
        }
        if (mViewMode != null) {
            setViewMode(mViewMode);
        }
        if (mListener != null) {
            // Called directly, not through mHandler, so it runs on the thread that completed the
            // join.
            mListener.onSceneStateChanged(room.getSceneState());
        }

        if (mQuestImages == null) {
            return;
        }
        for (int i = 0; i < mQuestImages.size(); i++) {
            InsertImageImpl bean = mQuestImages.get(i);
            String url = bean.getUrl();
            // The same URL always gives the same 32-character name, so a URL whose page already
            // exists in the room is skipped.
            String newPageName = encryptPageName(url);
            //判断当前页面是否尚未插入
            boolean isNewScene = isInsertScene(newPageName);
            if (isNewScene) {
                insertImage(url, newPageName, bean.getWidth(), bean.getHeight());
            }
        }
    }

    @Override
    void onFail(SDKError error) {
        log.i("onFail %s", error.toString());
    }

    /**
     * 工具方法：获取一个MD5加密的字符串
     */
    private String encryptPageName(String content) {
        StringBuilder stringBuilder = new StringBuilder();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(content.getBytes(Charset.forName("UTF-8")));
            byte[] resultByte = messageDigest.digest();
            // Each byte becomes two lowercase hex digits; a byte of -1 becomes ff because %x
            // prints a byte as its unsigned value.
            for (byte b : resultByte) {
                stringBuilder.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //标准的MD5加密后的结果为:32位
        return stringBuilder.toString();
    }

    /**
     * 工具方法：当前页是否需要插入（尚未存在同名页面）
     */
    private boolean isInsertScene(String image) {
        boolean isInsert = true;

        // Linear scan of the room's current pages by name that stops at the first match;
        // TextUtils.equals also treats two nulls as equal.
        Scene[] scenes = mRoom.getScenes();
        for (int j = 0; j < scenes.length; j++) {
            if (TextUtils.equals(image, scenes[j].getName())) {
                isInsert = false;
                break;
            }
        }
        return isInsert;
    }

}
