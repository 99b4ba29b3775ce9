/*
 * Presenter that fetches a page of comments, or of one comment's replies, by posting RxHttp
 * requests and passing each outcome to the attached CommentsView. Both methods send the current
 * user's id from UICommentsAgent with the module id, relate id, page number and page size. Both
 * send successes to showCommentReplyData and failures to showCommentFail. Each callback checks
 * getView() first, so a response that arrives while no view is attached is dropped.
 */
package com.company.component.comment.ui;

import com.company.common.retrofit.uitls.BaseParams;
import com.company.component.base.mvp.BasePresenter;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.ui.model.CommentReplyResponse;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.util.Map;

/**
 * 回复列表
 *
 */
public class CommentsPresenter extends BasePresenter<CommentsView> {

    /**
     * 评论列表
     */
    public void getCommentList(String moduleId, String relateId, int sortType, int PAGE_NO, int PAGE_SIZE) {
        // The relate id goes out under the key "id", and the numbers are sent as decimal strings;
        // for example, page 2 with size 10 is sent as page=2, row=10.
        RxHttp.post("app3/comment/listComment")
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("moduleId", moduleId)
                .addParams("id", relateId)
                .addParams("sort", String.valueOf(sortType))
                .addParams("page", String.valueOf(PAGE_NO))
                .addParams("row", String.valueOf(PAGE_SIZE))
                .execute(CommentReplyResponse.class, new ResponseDataCallback<CommentReplyResponse>() {

                    @Override
                    public void onSuccess(CommentReplyResponse data) {
                        // A null body is neither shown nor reported as a failure, so the view gets
                        // no callback at all in that case.
                        if(data != null && getView() != null) {
                            getView().showCommentReplyData(data);
                        }
                    }

                    @Override
                    public boolean onFail(int code, String msg) {
                        if(getView() != null) {
                            getView().showCommentFail(code, msg);
                        }
                        // Returns the base callback's result, whereas getCommentReplyList returns
                        // true.
                        return super.onFail(code, msg);
                    }

                });
    }

    /**
     * 评论详情
     */
    public void getCommentReplyList(String moduleId, String relateId, String commentId, int PAGE_NO, int PAGE_SIZE) {
        Map<String, String> params = BaseParams.createParams();
        params.put("page", String.valueOf(PAGE_NO));
        params.put("row", String.valueOf(PAGE_SIZE));
        // Same request shape as getCommentList, with commentId added to select the parent comment
        // and no sort parameter.
        RxHttp.post("app3/comment/listCommentReply")
                .addParams("stuId", UICommentsAgent.getInstance().getUserId())
                .addParams("moduleId", moduleId)
                .addParams("id", relateId)
                .addParams("commentId", commentId)
                .addParams("page", String.valueOf(PAGE_NO))
                .addParams("row", String.valueOf(PAGE_SIZE))
                .execute(CommentReplyResponse.class, new ResponseDataCallback<CommentReplyResponse>() {

                    @Override
                    public void onSuccess(CommentReplyResponse data) {
                        if(data != null && getView() != null) {
                            getView().showCommentReplyData(data);
                        }
                    }

                    @Override
                    public boolean onFail(int code, String msg) {
                        if(getView() != null) {
                            getView().showCommentFail(code, msg);
                        }
                        // Returns true rather than the base callback's result.
                        return true;
                    }

                });
    }

}
