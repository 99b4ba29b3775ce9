package com.briletix.atteacher.mvp.ui.activity.material;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.briletix.atteacher.mvp.ui.adapter.MaterialUploadAdapter;

/**
 * A folder of local files (level 0 row of the picker); its files are its sub items.
 */
public class MaterialFolder extends AbstractExpandableItem<MaterialFile> implements MultiItemEntity {
    private String name;

    public MaterialFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return MaterialUploadAdapter.TYPE_LEVEL_0;
    }
}
