/*
 * Declares a utility class that has no fields or methods.
 */
package com.briletix.atteacher.app.utils;

public class LocalFileToolUtils {
}
