/*
 * Base for managers that get a room asynchronously: subclasses pass the shared promise to the SDK,
 * and it reports the result through onSuccess or onFail.
 */
package com.company.component.whiteboard.manager;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.SDKError;

//房间初始化
abstract class NetlessManager<T> {

    /**
     * 房间实例
     */
    T mRoom;
    /**
     * 加入房间的回调
     */
    Promise<T> promise = new Promise<T>() {

        @Override
        public void then(T t) {

            // Set before onSuccess, so subclass methods called from onSuccess see a non-null mRoom
            // and act on the room.
            mRoom = t;
            onSuccess(t);
        }

        @Override
        public void catchEx(SDKError t) {

            onFail(t);
        }
    };

    abstract void onSuccess(T t);

    abstract void onFail(SDKError error);

}
