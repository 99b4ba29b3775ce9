package com.briletix.atteacher.mvp.model.entity;

/**
 * ItemBill as the server sends it.
 */
public class ItemBill {
}
