/*
 * Loads the profile for the mine screen by token and sends a read notice. getUserInfo sends the
 * token and need_count through getResultParams and forwards the UserBean or the error to the view.
 * readed sends the view's read params with no callback, so neither success nor failure reaches the
 * view.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineContract;
import com.ralrora.cospa.network.HttpUtils;

public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getUserInfo(String token, int count) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("token", token);
        // The caller's count is sent unchanged under the key need_count.
        params.put("need_count", count);
        mModel.getUserInfo(HttpUtils.getResultParams(params), new OnGetDataListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean bean) {
                mView.getUserInfoSuccess(bean);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void readed() {
        ArrayMap<String, Object> params = mView.getReadParams();
        mModel.getReaded(HttpUtils.getResultParams(params));
    }
}
