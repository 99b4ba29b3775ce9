/*
 * Declares no fields or methods, so an instance conveys only its type.
 */
package com.briletix.atteacher.mvp.model.event;

public class EventNote {
}
