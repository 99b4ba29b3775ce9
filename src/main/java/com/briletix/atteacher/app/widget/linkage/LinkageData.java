/*
 * Builds fixed option lists for a four-level picker from id-to-label maps: a category, a school
 * stage, a grade and a subject. Each getter turns map entries into ItemLinkage objects, passing
 * the ids of the levels above ahead of the entry's own key and using the label for both text
 * arguments. The lower-level getters walk the higher-level maps again, so each child item carries
 * its full chain of parent ids.
 */
package com.briletix.atteacher.app.widget.linkage;

import com.briletix.atteacher.mvp.model.entity.ItemLinkage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinkageData {

    /**
     * @Fields title: 第一级数据映射关系
     * 1学业，2职业，3生活
     */
    public static LinkedHashMap<Integer, String> oneMap = new LinkedHashMap() {{
        // Entries are added in an instance initializer of an anonymous subclass, and LinkedHashMap
        // keeps that insertion order, so the lists come out in the order written here.
        put(1, "学业");
        put(2, "职业");
        put(3, "生活");
    }};
    /**
     * @Fields title:第二级数据映射关系
     */
    public static LinkedHashMap<Integer, String> twoMap = new LinkedHashMap() {{
        // Only the keys 10232, 10176 and 10177 have grade maps below; keys 4 to 8 get no
        // third-level items.
        put(10232, "小学");
        put(10176, "初中");
        put(10177, "高中");
        put(4, "中专");
        put(5, "专科");
        put(6, "本科");
        put(7, "硕士");
        put(8, "博士");
    }};
    /**
     * @Fields title:第三级数据映射关系
     */
    public static LinkedHashMap<Integer, String> three1Map = new LinkedHashMap() {{
        put(10233, "一年级");
        put(10234, "二年级");
        put(10235, "三年级");
        put(10236, "四年级");
        put(10237, "五年级");
        put(10238, "六年级");
    }};
    /**
     * Grades under stage 10176, paired with that key in getThreeLevel and getFourLevel.
     */
    public static LinkedHashMap<Integer, String> three2Map = new LinkedHashMap() {{
        put(10183, "初一");
        put(10184, "初二");
        put(10185, "初三");
    }};

    /**
     * Grades under stage 10177, paired with that key in the same two getters.
     */
    public static LinkedHashMap<Integer, String> three3Map = new LinkedHashMap() {{
        put(10179, "高一");
        put(10180, "高二");
        put(10181, "高三");
    }};
    /**
     * @Fields title:第四级数据映射关系
     */
    public static LinkedHashMap<Integer, String> fourMap = new LinkedHashMap() {{
        // Insertion order is display order, so 10191 is listed before 10190.
        put(10187, "语文");
        put(10188, "数学");
        put(10189, "英语");
        put(10191, "物理");
        put(10192, "化学");
        put(10190, "生物");
        put(10194, "地理");
        put(10193, "历史");
        put(10223, "政治");
    }};

    /**
     * Yields 3 items, each built from the key and the label twice, with no parent id.
     */
    public static List<ItemLinkage> getOneLevel() {
        List<ItemLinkage> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : oneMap.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            ItemLinkage item = new ItemLinkage(mapKey, mapValue, mapValue);
            list.add(item);
        }
        return list;
    }

    public static List<ItemLinkage> getTwoLevel() {
        List<ItemLinkage> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : twoMap.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Every stage gets 1 as its parent, so all 8 stages hang under the first category and
            // no second-level items exist for categories 2 and 3.
            ItemLinkage item = new ItemLinkage(1, mapKey, mapValue, mapValue);
            list.add(item);
        }
        return list;
    }

    /**
     * Returns 12 items: six grades under 10232, then three under 10176 and three under 10177, each
     * prefixed with category 1 and its stage key.
     */
    public static List<ItemLinkage> getThreeLevel() {
        List<ItemLinkage> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : three1Map.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            ItemLinkage item = new ItemLinkage(1, 10232, mapKey, mapValue, mapValue);
            list.add(item);
        }
        for (Map.Entry<Integer, String> entry : three2Map.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            ItemLinkage item = new ItemLinkage(1, 10176, mapKey, mapValue, mapValue);
            list.add(item);
        }
        for (Map.Entry<Integer, String> entry : three3Map.entrySet()) {
            int mapKey = entry.getKey();
            String mapValue = entry.getValue();
            ItemLinkage item = new ItemLinkage(1, 10177, mapKey, mapValue, mapValue);
            list.add(item);
        }
        return list;
    }


    /**
     * Crosses every grade with every subject: (6 + 3 + 3) × 9 = 108 items, each carrying 1, the
     * stage, the grade key and the subject key, with the subject label as text.
     */
    public static List<ItemLinkage> getFourLevel() {
        List<ItemLinkage> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : three1Map.entrySet()) {
            int mapKey = entry.getKey();
            for (Map.Entry<Integer, String> entryFour : fourMap.entrySet()) {
                int mapKeyFour = entryFour.getKey();
                String mapValue = entryFour.getValue();
                ItemLinkage item = new ItemLinkage(1, 10232, mapKey, mapKeyFour, mapValue, mapValue);
                list.add(item);
            }
        }
        for (Map.Entry<Integer, String> entry : three2Map.entrySet()) {
            int mapKey = entry.getKey();
            for (Map.Entry<Integer, String> entryFour : fourMap.entrySet()) {
                int mapKeyFour = entryFour.getKey();
                String mapValue = entryFour.getValue();
                ItemLinkage item = new ItemLinkage(1, 10176, mapKey, mapKeyFour, mapValue, mapValue);
                list.add(item);
            }
        }
        for (Map.Entry<Integer, String> entry : three3Map.entrySet()) {
            int mapKey = entry.getKey();
            for (Map.Entry<Integer, String> entryFour : fourMap.entrySet()) {
                int mapKeyFour = entryFour.getKey();
                String mapValue = entryFour.getValue();
                ItemLinkage item = new ItemLinkage(1, 10177, mapKey, mapKeyFour, mapValue, mapValue);
                list.add(item);
            }
        }
        return list;
    }
}
