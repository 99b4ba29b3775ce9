/*
 * Extends ReturnResult<T> with one extra code field of a type S chosen by the caller, which is
 * read and written through plain accessors.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

public class ReturnResultExtend<T, S> extends ReturnResult<T> {
    private S code;

    public S getCode() {
        return code;
    }

    public void setCode(S code) {
        this.code = code;
    }
}
