/*
 * Loads and manages the current user's dynamic posts. Every request reads the user from
 * QaqApplication.currentUser() and sends its id as both user_id and my_id. Each model call returns
 * a disposable that is registered through addDisposable. getMineCircle loads the first page,
 * getMoreDynamic loads later pages, and deleteDynamic sends status 0 for one post id. Results go
 * to matching view methods; failures go to showErrorMessage or operateFail.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineDynamicContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class MineDynamicPresenter extends MineDynamicContract.Presenter {

    @Override
    public void getMineCircle() {
        // The first load is always page 1. It builds two maps carrying the same user_id and my_id:
        // a paged one, and a plain one from HttpUtils.getParams. Both are passed to
        // mModel.getMineCircle.
        ArrayMap<String, Object> map = HttpUtils.getPagerParams(1);
        UserBean bean = QaqApplication.currentUser();
        map.put("user_id", bean.getUserId());
        map.put("my_id", bean.getUserId());

        ArrayMap<String, Object> map2 = HttpUtils.getParams();
        map2.put("user_id", bean.getUserId());
        map2.put("my_id", bean.getUserId());

        addDisposable(mModel.getMineCircle(map, map2, new OnGetDataListListener<BaseCircleEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseCircleEntity> data) {
                mView.getMineCircleSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }


    @Override
    public void getMoreDynamic(int page) {
        ArrayMap<String, Object> map = HttpUtils.getPagerParams(page);
        UserBean bean = QaqApplication.currentUser();
        map.put("user_id", bean.getUserId());
        map.put("my_id", bean.getUserId());
        // The page number comes from the caller. Failures on later pages go to operateFail, not to
        // showErrorMessage as on the first load.
        addDisposable(mModel.getMoreDynamic(map, new OnGetDataListListener<DynamicBean>() {
            @Override
            public void getDataSuccess(ArrayList<DynamicBean> data) {
                mView.getMoreDynamicSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        }));
    }

    @Override
    public void deleteDynamic(String now_id) {
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        map.put("id", now_id);
        // Deleting is sent as status 0 on the post with the given id, on top of the user params.
        // The bean the model returns is passed to deleteSuccess.
        map.put("status", 0);
        addDisposable(mModel.deleteDynamic(map, new OnGetDataListener<DynamicBean>() {
            @Override
            public void getDataSuccess(DynamicBean bean) {
                mView.deleteSuccess(bean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        }));
    }

    @Override
    public void deleteDream() {

    }

}
