/*
 * Carries the teacher search filters; the empty constructor leaves every string null, while the
 * full one sets every filter except stuId.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

/**
 * 发现一对一老师列表：搜索词、可约起止时间（yyyy-MM-dd HH:mm）、领域 code、最低评分、最少执教时长、价格区间；
 * 未选的条件为空，不作筛选
 */
public class ReqListTea extends BaseParams {
    /**
     * Neither constructor sets this, so setStuId must be called or it stays 0.
     */
    private int stuId;
    private String key;
    private String startTime;
    private String endTime;
    private String domainCode;
    /**
     * Score, hours and prices stay text; nothing here parses or range-checks them.
     */
    private String score;
    private String hour;
    private String minPrice;
    private String maxPrice;

    public ReqListTea() {
    }

    public ReqListTea(String key, String startTime, String endTime, String domainCode, String score,
                      String hour, String minPrice, String maxPrice) {
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.domainCode = domainCode;
        this.score = score;
        this.hour = hour;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }
}
