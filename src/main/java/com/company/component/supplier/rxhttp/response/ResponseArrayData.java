/*
 * Gson target for array results, which the observer wraps as {"list": [...]}.
 */
package com.company.component.supplier.rxhttp.response;

import java.util.List;

public class ResponseArrayData<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

}
