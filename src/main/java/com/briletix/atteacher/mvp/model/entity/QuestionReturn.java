/*
 * Wraps one public generic list of T that stays null until assigned.
 */
package com.briletix.atteacher.mvp.model.entity;

import java.util.List;

/*
   问答的返回数据类
 */
public class QuestionReturn<T> {
    public List<T> list;
}
