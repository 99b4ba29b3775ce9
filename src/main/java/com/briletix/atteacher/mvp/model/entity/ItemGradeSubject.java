/*
 * Immutable option value: id, display name and type tag are fixed at construction, so changing a
 * choice means building a new instance rather than editing one.
 */
package com.briletix.atteacher.mvp.model.entity;

/**
 * 学段/年级/科目/类型选项；type 为 GradeSubjectPickerDialog 的 KEY_ 值。
 */
public class ItemGradeSubject {
    private int id;
    private String name;
    private int type;

    public ItemGradeSubject(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
