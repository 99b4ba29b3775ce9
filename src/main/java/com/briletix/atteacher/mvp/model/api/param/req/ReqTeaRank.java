/*
 * Holds the student id and grade id for a teacher ranking request, and getMaps turns them into a
 * string map.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

/**
 * 老师排行榜 for a student of a grade.
 */
public class ReqTeaRank extends BaseParams {
    private int stuId;
    private int gradeId;

    public ReqTeaRank(int stuId, int gradeId) {
        this.stuId = stuId;
        this.gradeId = gradeId;
    }

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        // Page and rows come from BaseParams and are sent with both ids, so every call carries
        // paging.
        temp.put("page", getPage() + "");
        temp.put("rows", getRows() + "");
        temp.put("stuId", stuId + "");
        temp.put("gradeId", gradeId + "");
        return temp;
    }
}
