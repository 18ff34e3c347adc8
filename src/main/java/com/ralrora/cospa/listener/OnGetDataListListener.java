/*
 * Generic callback that delivers either an ArrayList of results or a failure description.
 */
package com.ralrora.cospa.listener;

import java.util.ArrayList;

public interface OnGetDataListListener<T> {
    void getDataSuccess(ArrayList<T> list);

    void getDataFail(String desc);
}
