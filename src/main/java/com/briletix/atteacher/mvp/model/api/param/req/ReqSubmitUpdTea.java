/*
 * Adds no fields of its own, so its parameters are whatever BaseParams supplies.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

public class ReqSubmitUpdTea extends BaseParams {

    public ReqSubmitUpdTea() {

    }

}
