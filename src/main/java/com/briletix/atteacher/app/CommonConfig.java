/*
 * Holds one global, mutable debug switch, which starts as true.
 */
package com.briletix.atteacher.app;

public class CommonConfig {
    public static boolean DEBUG = true;
}
