package com.company.component.room.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户角色
 */

@Retention(RetentionPolicy.SOURCE)
public @interface ClientRole {
}
