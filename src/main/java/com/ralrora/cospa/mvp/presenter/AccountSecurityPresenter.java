/*
 * Turns account-security actions from the view into request maps and routes the model's answers
 * back to the view. Each method starts from HttpUtils.getUserParams(), adds its own fields, and
 * calls the model with an anonymous listener. Failures all go to mView.showErrorMessage, while
 * each action's success goes to its own view method.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.AccountSecurityContract;
import com.ralrora.cospa.network.HttpUtils;

public class AccountSecurityPresenter extends AccountSecurityContract.Presenter {
    @Override
    public void getCode(int type, String telephone) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("type",type);
        params.put("telephone",telephone);
        mModel.getCode(params, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String data) {
                mView.getCodeSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void modifyPhone(String oldTelephone, String newCaptcha, String telephone, String captcha) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("telephone",telephone);
        params.put("captcha",captcha);
        params.put("new_captcha",newCaptcha);
        mModel.modifyPhone(params, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String data) {
                mView.showMessage(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void modifyPassword(String password) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("password",password);
        mModel.modifyPassword(params, new OnGetDataListener<UpUserBean>() {
            @Override
            public void getDataSuccess(UpUserBean data) {
                mView.modifyPasswordSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
