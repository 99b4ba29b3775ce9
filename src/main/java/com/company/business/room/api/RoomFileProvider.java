/*
 * Empty FileProvider subclass, so all of its file-sharing behavior comes from AndroidX
 * FileProvider.
 */
package com.company.business.room.api;

import androidx.core.content.FileProvider;

public class RoomFileProvider extends FileProvider {
}
