/*
 * Turns a third-party login result into a server login. getUserInfo maps the platform's user
 * fields into request params, sends them through the model, and reports the returned UserBean or
 * error message to the view.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.LoginContract;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void phoneLogin() {
    }

    @Override
    public void startLogin() {
    }

    @Override
    public void getUserInfo(SHARE_MEDIA share_media, Map<String, String> userInfo) {

        // The platform map's name and iconurl become name and avatar. gender becomes sex: 0 when
        // it equals the literal compared here, 1 for any other value.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", userInfo.get("name"));
        params.put("avatar", userInfo.get("iconurl"));
        params.put("sex", userInfo.get("gender").equals("男") ? 0 : 1);

        // Each platform sets its own openid key and a type number. QQ gives type 1 with qq_openid;
        // WEIXIN gives type 2 with wx_openid and union_id; SINA gives type 3 with wb_openid. Any
        // other SHARE_MEDIA adds no openid and no type.
        if (share_media == SHARE_MEDIA.QQ) {
            params.put("qq_openid", userInfo.get("uid"));
            params.put("type", 1);
        } else if (share_media == SHARE_MEDIA.SINA) {
            params.put("type", 3);
            params.put("wb_openid", userInfo.get("uid"));
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            params.put("wx_openid", userInfo.get("openid"));
            params.put("union_id", userInfo.get("uid"));
            params.put("type", 2);
        }

        // The object returned by the model is handed to addDisposable; none of the other
        // presenters here do this with their requests.
        addDisposable(mModel.getUserInfo(params, new OnGetDataListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean data) {
                mView.onLoginSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }
}
