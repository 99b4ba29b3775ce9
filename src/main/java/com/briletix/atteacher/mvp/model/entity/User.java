package com.briletix.atteacher.mvp.model.entity;

/**
 * A user of the sample user list (UserService, CommonCache).
 */
public class User {
}
