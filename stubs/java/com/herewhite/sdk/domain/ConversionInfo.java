// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk.domain;

/** The state of a document conversion. */
public class ConversionInfo {
}
