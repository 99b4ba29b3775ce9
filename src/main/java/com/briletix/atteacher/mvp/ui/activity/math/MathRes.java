/*
 * Gson maps the "list" key of a record's detail JSON to MathData rows in this holder.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import java.util.List;

public class MathRes {

    private List<MathData> list;

    public List<MathData> getList() {
        return list;
    }

    public void setList(List<MathData> list) {
        this.list = list;
    }


}
