package com.briletix.atteacher.mvp.model.api.param.res;

import com.briletix.atteacher.mvp.model.entity.ItemVoice;

import java.util.List;

/**
 * A reading paper (Apis.getPaper): its id and its items to read aloud.
 */
public class ResPaper {
    private int id;
    private List<ItemVoice> items;

    public int getId() {
        return id;
    }

    public List<ItemVoice> getItems() {
        return items;
    }
}
