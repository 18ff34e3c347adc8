/*
 * Loads a user's profile and uploads a new background image for the user center. Both methods
 * build a map from HttpUtils.getParams and pass it through HttpUtils.getResultParams before the
 * model call. Both report results to the inherited mView.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.UserCenterContract;
import com.ralrora.cospa.network.HttpUtils;

import java.io.File;

/**
 * 用户中心的 presenter
 */

public class UserCenterPresenter extends UserCenterContract.Presenter {

    //进入用户界面
    @Override
    public void getUserInfo(String id,int needCount) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        // The id argument is sent under the key token, and needCount goes under need_count.
        params.put("token", id);
        params.put("need_count", needCount);
        mModel.getUserInfo(HttpUtils.getResultParams(params), new OnGetDataListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean userBean) {
                mView.getUserInfoSuccess(userBean);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });

    }

    @Override
    public void changeBackGround(String userId, String token) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("user_id", userId);
        params.put("token", token);
        // The file to upload is read from the view at call time, so the view must already hold the
        // chosen image when this is called.
        File file = mView.getFile();
        mModel.changeBackGround(HttpUtils.getResultParams(params), file, new OnGetDataListener<UpUserBean>() {
            @Override
            public void getDataSuccess(UpUserBean upUserBean) {
                mView.changeBackGroundSuccess(upUserBean);
            }

            @Override
            public void getDataFail(String message) {
                mView.changeBackGroundFail(message);
            }
        });
    }
}
