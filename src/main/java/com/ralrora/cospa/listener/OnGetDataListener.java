/*
 * Generic callback that delivers either a single result of type T or a failure description.
 */
package com.ralrora.cospa.listener;

public interface OnGetDataListener<T> {
    void getDataSuccess(T t);

    void getDataFail(String desc);
}
