/*
 * Wraps one public generic list of T that stays null until assigned, with the same shape as
 * QuestionReturn.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

public class TeacherReturn<T> {
    public List<T> list;
}
