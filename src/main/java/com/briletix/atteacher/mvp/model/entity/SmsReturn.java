/*
 * Wraps one public generic field named student that stays null until assigned.
 */
package com.briletix.atteacher.mvp.model.entity;

public class SmsReturn<T> {
    public T student;
}
