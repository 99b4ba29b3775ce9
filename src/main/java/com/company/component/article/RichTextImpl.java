/*
 * Supplies the current user id that article requests send as stuId.
 */
package com.company.component.article;

public interface RichTextImpl {
    String getUserId();
}
