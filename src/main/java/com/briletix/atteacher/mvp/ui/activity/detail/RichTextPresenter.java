/*
 * Presenter for a rich-text detail screen. It sends RxHttp POST requests for articles, notices,
 * activities, videos, circle posts and feedback, plus follow, collect and like actions, and hands
 * the results to the attached IRichTextView. attachViewToPresenter must run before any submit
 * method, because those methods use getView() before sending. Response callbacks check the view
 * again because they run later. Most successful detail loads also post a view-history record
 * through submitUserWatch. getVideoPlay pulls videoId values out of embedded video URLs and sends
 * them as one batch; showArticleContent then swaps each original URL in the HTML for the file URL
 * the server returned.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import com.company.business.video.api.UIVideoAgent;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.article.RichTextClient;
import com.company.component.article.model.RichTextDescribeData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.ui.activity.detail.api.PlayAuth;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoDetail;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoPlayData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichTextPresenter {
    /**
     * The one view this presenter drives. It is null until attachViewToPresenter runs, and
     * callbacks read it through getView() when the response arrives, not when the request is sent.
     */
    private IRichTextView mView;

    public void attachViewToPresenter(IRichTextView view){
        mView=view;
    }

    /*
    富文本浏览记录
     */
    private void submitUserWatch(String moudle,String id,String authorId){
        // Records a view-history entry and does nothing with the result. duration is always "0",
        // success is ignored, and a failure returns true without touching the view.
        RxHttp.post("app3/article/submitViewHistory")
                .addParams("module",moudle)
                .addParams("id",id)
                .addParams("authorId",authorId)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .addParams("duration","0")
                .execute(String.class,new ResponseDataCallback<String>(){
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        return true;
                    }
                });
    }
    /*
    关注/取消关注接口
     */
    public void submitFocus(String module,String id,String focuedId,boolean isFocused){
        // When showCertification returns true, no request is sent. getView() is used here without
        // a null check, so a view must already be attached.
        if(RouteClientAgent.getInstance().showCertification(getView().getContext(),0)) {
            return;
        }

        RxHttp.post("app3/article/submitFocus")
                .addParams("module",module)
                .addParams("id",id)
                .addParams("focusedId",focuedId)
                .addParamsNullable("stuId",UIVideoAgent.getInstance().getUserId())
                .addParams("like",isFocused?"1":"0")
                .setLoadingView(getView().getContext(),isFocused?"添加关注":"取消关注")
                .compose(null)
                .execute(String.class,new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The response may arrive after the view is gone, so the toast and view
                        // update only run while a view is attached.
                        if(getView()==null){
                            return;
                        }
                        showToast(isFocused?"关注成功":"取消关注");
                        getView().onSubmitFocus(isFocused);
                    }
                });
    }
    /*
    收藏/取消收藏接口
     */
    public void submitCollect(String module,String id,String authorId,boolean isFocused){
        // Uses the same certification gate and flag handling as submitFocus. Here isFocused means
        // collect ("1") or un-collect ("0").
        if(RouteClientAgent.getInstance().showCertification(getView().getContext(),0)) {
            return;
        }
        RxHttp.post("app3/article/submitCollect")
                .addParams("module",module)
                .addParams("id",id)
                .addParams("authorId",authorId)
                .addParams("stuId",UIVideoAgent.getInstance().getUserId())
                .addParams("like",isFocused?"1":"0")
                .setLoadingView(getView().getContext(),isFocused?"正在收藏":"取消收藏")
                .execute(String.class,new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(getView()==null) {
                            return;
                        }
                        showToast(isFocused?"收藏成功":"取消收藏");
                        getView().onSubmitCollected(isFocused);
                    }
                });
    }
    /*
    点赞/取消点赞
     */
    public void submitPraise(String module,String id,String authorId,boolean isFocused){
        // Same pattern again, for liking. isFocused picks like or unlike, and onSubmitPraise
        // receives the requested state.
        if(RouteClientAgent.getInstance().showCertification(getView().getContext(),0)) {
            return;
        }
        RxHttp.post("app3/article/submitLike")
                .addParams("module",module)
                .addParams("id",id)
                .addParams("authorId",authorId)
                .addParams("stuId",UIVideoAgent.getInstance().getUserId())
                .addParams("like",isFocused?"1":"0")
                .setLoadingView(getView().getContext(),isFocused?"正在点赞":"取消点赞")
                .execute(String.class,new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(getView()==null) {
                            return;
                        }
                        showToast(isFocused?"点赞成功":"取消点赞");
                        getView().onSubmitPraise(isFocused);
                    }
                });
    }
    /****************************************************************
     * 获取视频的描述信息
     */
    public void getRichVideoDescribe(final boolean payVerify,final String module, final String id, final String authorId){
        // Only id and stuId are sent. module and authorId are kept solely for the submitUserWatch
        // call after a successful load.
        RequestPostBody post=RxHttp.post("app3/video/getDetail")
                .addParams("id",id)
                .addParams("stuId", UIVideoAgent.getInstance().getUserId());
        ResponseDataCallback<VideoDetail> callback=new ResponseDataCallback<VideoDetail>() {
            @Override
            public void onSuccess(VideoDetail data) {
                if(getView()==null||!getView().isContextAttached()){
                    return;
                }
                getView().showRichVideoData(payVerify, data);
                // A load with payVerify true shows the data but records no view history; only a
                // plain load does.
                if(!payVerify) {
                    submitUserWatch(module, id, authorId);
                }
            }
            @Override
            public boolean onFail(int errCode, String errMsg) {
                // On failure the view still gets showRichVideoData, with the same payVerify flag
                // and null data, so it receives a call on both outcomes.
                if(getView()!=null) {
                    getView().showRichVideoData(payVerify, null);
                }
                return true;
            }
        };
        post.execute(VideoDetail.class,callback);
    }
    /***************************************************************
     * 获取视频的播放授权
     */
    public void getRichVideoAuth(String id, String videoId, ResponseDataCallback<PlayAuth> callback){
        // The caller supplies the callback, so this method does no result handling or view checks
        // of its own.
        RxHttp.post("app3/video/getPlayAuth")
                .addParamsNullable("id", id)
                .addParamsNullable("videoId", videoId)
                .execute(PlayAuth.class,callback);
    }
    /******************************************************************
     * 获取文章详情数据解析出来
     */
    public void getRichArticleDescribe(final String module, final String id, final String authorId,long lastUpdateTime){
        // Always takes the plain-article branch (action 0) with no orgId.
        getArticleDescribe(0,module,id,authorId,null);
    }

    public void getArticleDescribe(final int action, final String module, final String id,
                                   final String authorId, String orgId){
        RequestPostBody post=null;
        // action picks the endpoint: 2 is a notice, 1 is an activity, and any other value, such as
        // 0 or 5, loads an article.
        if(action==2){// 如果是通知类型
            post=RxHttp.post("app3/org/getNoticeDetail");
        }else if(action==1){// 如果是活动类型
            post=RxHttp.post("app3/mine/getActivity");
        }else{
            post=RxHttp.post("app3/article/getArticleDetail");
        }
        // All three endpoints get the same parameters. id and orgId go through addParamsNullable
        // because they can be null; for example, orgId is null when called from
        // getRichArticleDescribe.
        post.addParams("stuId", RichTextClient.getInstance().getUserId())
                .addParams("module",module)
                .addParamsNullable("id",id)
                .addParamsNullable("orgId",orgId);
        ResponseDataCallback callback=new ResponseDataCallback<RichTextDescribeData>() {
            @Override
            public void onSuccess(RichTextDescribeData data) {
                if(data==null||getView()==null||!getView().isContextAttached()){
                    return;
                }
                // An activity response carries its content in info. Copying it into article lets
                // showRichTextData read one field for every type.
                if(action==1){
                    // info---->article
                    data.setArticle(data.getInfo());// 赋值
                }
                getView().showRichTextData(data);
                // Notices (action 2) record no view history; articles and activities do.
                if(action!=2) {
                    submitUserWatch(module, id, authorId);
                }
            }
            @Override
            public boolean onFail(int errCode, String errMsg) {
                // A failure shows an inline HTML error message in the content area. Whatever
                // showArticleError returns is passed back as the onFail result.
                return showArticleError(errMsg);
            }
        };
        post.execute(RichTextDescribeData.class,callback);
    }
    /***************************************************************************
     * 获取视频的播放路径
     */
    public void getVideoPlay(String module, String id, String content, List<String> videoVids){
        // Builds a comma-separated id list plus a map from id to original URL. For example, the
        // input ["a.mp4?videoId=v1", null, "b.mp4?x=1", "c?videoId=v3&k=2"] gives videoVidStr
        // "v1,v3" and a map from v1 and v3 to their full URLs. The null entry and the URL with no
        // id are skipped.
        String videoVidStr="";
        final Map<String,String> replaceMap=new HashMap<>();
        for(int i=0;i<videoVids.size();i++){
            String url=videoVids.get(i);
            if(url==null){
                continue;
            }
            String videoId = getVideoId(url);
            if(videoId ==null){
                continue;
            }
            if(videoVidStr.length()>0){
                videoVidStr+=",";
            }
            videoVidStr+= videoId;
            // If two URLs share a videoId, the id appears twice in the list but the map keeps only
            // the later URL.
            replaceMap.put(videoId,url);
        }
        RxHttp.post("app3/video/getPlayUrl")
                .addParams("module",module)
                .addParams("id",id)
                .addParams("cateId", "1000305569")
                .addParams("videoId",videoVidStr)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(VideoPlayData.class,new ResponseDataCallback<VideoPlayData>(){
                    @Override
                    public void onSuccess(VideoPlayData data) {
                        // content is the original HTML captured when the request was made; the
                        // returned file URLs are substituted into it.
                        showArticleContent(content,replaceMap,data);
                    }
                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        return showArticleError(errMsg);
                    }
                });
    }
    /*******************************************************************************
     * 关注页面的动态描述
     */
    public void getDynamicDescribe(final String module, final String id, final String authorId){
        RxHttp.post("app3/circle/getDetail")
                .addParams("id",id)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(ItemHomeFocusList.class,new ResponseDataCallback<ItemHomeFocusList>(){
                    @Override
                    public void onSuccess(ItemHomeFocusList data) {
                        // View history is recorded even when no view is attached, because
                        // submitUserWatch sits outside this check.
                        if(getView()!=null&&getView().isContextAttached()) {
                            getView().showDynamicData(data, null);
                        }
                        submitUserWatch(module,id,authorId);
                    }
                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if(getView()!=null) {
                            getView().showDynamicData(null, errMsg);
                        }
                        return true;
                    }
                });
    }
    /********************************************************************************
     * 获取评论其他的描述
     */
    public void getFeedbackDescribe(final String module, final String id, final String authorId){
        RxHttp.post("app3/mine/getFeedback")
                .addParams("module",module)
                .addParams("id",id)
                .addParams("stuId", RichTextClient.getInstance().getUserId())
                .execute(RichTextDescribeData.class,new ResponseDataCallback<RichTextDescribeData>(){
                    @Override
                    public void onSuccess(RichTextDescribeData data) {
                        if(getView()!=null&&getView().isContextAttached()) {
                            if(data!=null) {
                                // Feedback responses also hold their content in info, so it is
                                // copied into article before display, as for activities.
                                data.setArticle(data.getInfo());
                            }
                            getView().showFeedbackData(data, null);
                        }
                        submitUserWatch(module,id,authorId);
                    }
                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if(getView()!=null) {
                            getView().showFeedbackData(null, errMsg);
                        }
                        return true;
                    }
                });
    }

    /*
    显示文章的加载html内容
     */
    private void showArticleContent(String html, Map<String, String> replaceVideoMap, VideoPlayData data) {
        // A null response leaves the view untouched, so no content is shown.
        if(data==null){
            return;
        }
        // For each returned item, the original URL mapped to its videoId is replaced by the item's
        // file URL. String.replace changes every occurrence of that URL in the HTML.
        for(int i=0;i<data.getData().size();i++) {
            VideoPlayData.VideoPlayUrl item = data.getData().get(i);
            String url = replaceVideoMap.get(item.getVideoId());
            String fileUrl = item.getFileURL();
            html = html.replace(url, fileUrl);
        }
        if(getView()!=null) {
            getView().showArticleContent(html);
        }
    }

    private boolean showArticleError(String errMsg){
        if(getView()!=null) {
            // A null errMsg falls back to a fixed message. The text is wrapped in a centered grey
            // block with vertical padding.
            String html = String.format("<div  align=\"center\" style=\"padding-top:50px;padding-bottom:50px;\">" +
                    "<font color=\"#9b9b9b\" size=\"2\" >%s</font></div>", errMsg == null ? "网络加载错误，请稍后..." : errMsg);
            getView().showArticleContent(html);
            // Returns true only when a view received the message; without a view it returns false.
            return true;
        }
        return false;
    }
    private String getVideoId(String url){
        // Reads the query string after the first "?". For "x.mp4?a=1&videoId=abc" the query is
        // "a=1&videoId=abc" and the result is "abc". If there is no "?", or it is the first or
        // last character, the result is null.
        int first=url.indexOf("?");
        if(first>0&&first<url.length()-1) {
            String query=url.substring(first+1);
            String[] arr=query.split("&");
            for (String item : arr) {
                if (item.startsWith("videoId=")) {// 处理视频id
                    int second = item.indexOf("=");
                    // An empty value is rejected: for "videoId=", second is 7 and the length is 8,
                    // so the check fails. The first non-empty videoId parameter wins.
                    if (second > 0 && second < item.length() - 1) {
                        return item.substring(second + 1);
                    }
                }
            }
        }
        return null;
    }

    public IRichTextView getView() {
        return mView;
    }
    /**
     * Sends the message to ToastUtil; the success callbacks of the three submit methods use it.
     */
    private void showToast(String msg){
        ToastUtil.showMessage(msg);
    }
}
