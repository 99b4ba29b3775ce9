package com.briletix.atteacher.app.widget.linkage;

import com.briletix.atteacher.mvp.model.entity.ItemLinkage;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a level's items that sit under the chosen ancestors.
 */
public class LevelUtils {

    /**
     * The items whose first-level id, and second- and third-level ids when given, match the
     * chosen ones, in list order.
     */
    public static List<ItemLinkage> getCurrentObj(List<ItemLinkage> list, int... ancestorIds) {
        List<ItemLinkage> result = new ArrayList<>();
        if (list == null) return result;
        for (ItemLinkage item : list) {
            int[] ids = {item.getOneLevelId(), item.getTwoLevelId(), item.getThreeLevelId()};
            boolean match = true;
            for (int i = 0; i < ancestorIds.length && match; i++) match = ids[i] == ancestorIds[i];
            if (match) result.add(item);
        }
        return result;
    }
}
