/*
 * Callback that both linkage views fire with a tapped row and a name.
 */
package com.briletix.atteacher.app.widget.linkageLocal;

import com.briletix.atteacher.app.db.bean.AppSyncData;

public interface LinkageRowI {
    void onClickFinalRow(AppSyncData rowData,String fullName);
}
