package com.briletix.atteacher.mvp.model.api.param.res;

import java.util.List;

/**
 * One page of the user's check records (Apis.recordLogList).
 */
public class RecordLogRes {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** A record: its id, when it was made and its picture. */
    public static class ListBean {
        private int id;
        private String createTime;
        private String img;

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImg() {
            return img;
        }
    }
}
