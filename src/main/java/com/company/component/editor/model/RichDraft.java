/*
 * A serializable value object holding one draft's id, name, description, path and time. Equality
 * and hashing use only the path, so drafts are matched by their storage path rather than their id.
 */
package com.company.component.editor.model;

import java.io.Serializable;

/**
 * 描述     : 草稿实体类；
 */
public class RichDraft implements Serializable {

    private String draftId;         // 草稿Id
    private String draftName;       // 文件名
    private String draftDes;        // 说明
    private String draftPath;       // 路径
    private long draftTime;         // 时间


    /**
     * This constructor leaves draftDes and draftPath null; such a draft equals only drafts
     * whose path is also null.
     */
    public RichDraft(String draftId, String draftName, long draftTime) {
        this.draftId = draftId;
        this.draftName = draftName;
        this.draftTime = draftTime;
    }

    public RichDraft(String draftId, String draftName, String draftDes,
                     String draftPath, long draftTime) {
        this.draftId = draftId;
        this.draftName = draftName;
        this.draftDes = draftDes;
        this.draftPath = draftPath;
        this.draftTime = draftTime;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public String getDraftDes() {
        return draftDes;
    }

    public long getDraftTime() {
        return draftTime;
    }

    public String getDraftPath() {
        return draftPath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RichDraft) {
            RichDraft draft = (RichDraft) obj;
            // Only the path is compared, so two drafts with different ids but the same path are
            // equal, and two drafts whose paths are both null are also equal.
            return getDraftPath() == null ? draft.getDraftPath() == null
                    : getDraftPath().equals(draft.getDraftPath());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, with null mapped to 0, so equal
        // drafts always share a hash code.
        return draftPath == null ? 0 : draftPath.hashCode();
    }
}
