/*
 * Turns a remark into a map on top of createParams(): numbers become decimal strings and the
 * content goes unchanged.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 留言 on a question by a user; userType 100 is a student, 102 a teacher.
 */
public class ReqRemark extends BaseParams {
    private int userId;
    private String content;
    private int quesId;
    private int userType;

    public ReqRemark(int userId, String content, int quesId, int userType) {
        this.userId = userId;
        this.content = content;
        this.quesId = quesId;
        this.userType = userType;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("userId", userId + "");
        // Unlike ReqQuestionParams, content gets no null-to-empty substitution.
        temp.put("content", content);
        temp.put("quesId", quesId + "");
        // userType is passed through without any check that it is 100 or 102.
        temp.put("userType", userType + "");
        return temp;
    }
}
