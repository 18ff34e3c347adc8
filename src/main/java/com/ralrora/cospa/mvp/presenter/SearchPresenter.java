/*
 * Forwards three kinds of search (dynamic posts, Tan entries and users) from the view to the model
 * and sends each outcome back. Each method passes the caller's map unchanged to the matching model
 * call. It supplies a list listener whose success branch hands the list to a method on the
 * inherited mView. Its failure branch shows the message through the shared showErrorMessage.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.SearchCircleBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.SearchContract;

import java.util.ArrayList;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void searchDynamic(ArrayMap<String, Object> map) {
        // Nothing is added to the caller's map here, so any paging or user fields must already be
        // in it when a search method is called.
        mModel.searchDynamic(map, new OnGetDataListListener<SearchCircleBean>() {
            @Override
            public void getDataSuccess(ArrayList<SearchCircleBean> list) {
                mView.dynamicData(list);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void searchTanTan(ArrayMap<String, Object> map) {
        mModel.searchTan(map, new OnGetDataListListener<TanBean>() {
            @Override
            public void getDataSuccess(ArrayList<TanBean> list) {
                mView.tanData(list);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void searchUser(ArrayMap<String, Object> map) {
        mModel.searchUser(map, new OnGetDataListListener<UserBean>() {
            @Override
            public void getDataSuccess(ArrayList<UserBean> list) {
                mView.userData(list);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }
}
