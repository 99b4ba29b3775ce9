/*
 * Sends three integers, id, uiMode and push, each turned into a decimal string and always added to
 * the base map from createParams.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import java.util.Map;

public class ReqSubmitUiMode extends BaseParams {
    private int id;
    private int uiMode;
    private int push;

    @Override
    public Map<String, String> getMaps() {
        Map<String, String> temp = createParams();
        temp.put("id", "" + id);
        temp.put("uiMode", "" + uiMode);
        temp.put("push", "" + push);
        return temp;
    }

    /**
     * All three values must be given here, since no constructor leaves any of them at a default.
     */
    public ReqSubmitUiMode(int id, int uiMode, int push) {
        this.id = id;
        this.uiMode = uiMode;
        this.push = push;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUiMode() {
        return uiMode;
    }

    public void setUiMode(int uiMode) {
        this.uiMode = uiMode;
    }

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }
}
