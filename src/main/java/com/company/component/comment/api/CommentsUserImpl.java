/*
 * Supplies the user id that UICommentsAgent.getUserId returns once registered.
 */
package com.company.component.comment.api;

public interface CommentsUserImpl {
    String getUserId();
}
