/*
 * Wraps a ReqOneInfo as param, next to an iv and an access_token that are generated when the
 * object is created.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import com.briletix.atteacher.app.utils.EncryptUtils;

public class ReqOneToOneSet {
    private  String iv= EncryptUtils.getGUID();
    /**
     * Field initializers run in declaration order, so iv is already set when it is passed to
     * EncryptUtils.encrypt.
     */
    private  String access_token=EncryptUtils.encrypt(iv);
    private  ReqOneInfo param;

    public ReqOneInfo getParam() {
        return param;
    }

    public void setParam(ReqOneInfo param) {
        this.param = param;
    }

}
