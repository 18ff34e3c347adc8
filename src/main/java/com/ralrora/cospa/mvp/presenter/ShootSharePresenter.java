/*
 * Sends two user actions to the model, shielding a user and reporting content, and reports the
 * outcome to the view. Both start from the map HttpUtils.getUserParams returns, add their own
 * fields, and send failures to showErrorMessage.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ShootShareContract;
import com.ralrora.cospa.network.HttpUtils;

public class ShootSharePresenter extends ShootShareContract.Presenter {

    @Override
    public void shieldUser(String blackId) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // The id of the user to shield goes under black_id, and on success the returned
        // IsBlackUserBean is passed to shieldSuccess.
        params.put("black_id", blackId);
        mModel.shieldUser(params, new OnGetDataListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean bean) {
                mView.shieldSuccess(bean);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void tipOffs(String content, String tipId, int type) {
        ArrayMap<String, Object> arrayMap = HttpUtils.getUserParams();
        arrayMap.put("content", content);
        arrayMap.put("id", tipId);
        // type is stored as an int, while content and id stay strings, so the map holds mixed
        // value types.
        arrayMap.put("type", type);
        mModel.tipOffs(arrayMap, new OnGetDataListener<String>() {
            @Override
            public void getDataSuccess(String s) {
                mView.tipOffsSuccess(s);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }
}
