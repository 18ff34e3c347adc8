/*
 * Serves the chat screen with order, profile, pricing and block-status requests tied to one
 * conversation. Each method builds a map, mostly from HttpUtils.getUserParams(), calls the model,
 * and registers the returned value with addDisposable. Results return to view callbacks.
 * changePrice also reads the new amounts from the view before sending.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ChatContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class ChatPresenter extends ChatContract.Presenter {
    @Override
    public void getTanTanOrder(String tanId) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("id",tanId);
        addDisposable(mModel.getTanTanOrder(HttpUtils.getResultParams(params), new OnGetDataListener<ChatOrderBean>() {
            @Override
            public void getDataSuccess(ChatOrderBean data) {
                mView.getTanTanOrderSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }

    @Override
    public void getUserInfo(String from) {
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("user_ids",from);
        addDisposable(mModel.getChatUserInfo(params, new OnGetDataListListener<ChatUserBean>() {
            @Override
            public void getDataSuccess(ArrayList<ChatUserBean> data) {
                mView.getChatUserInfoSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getChatUserInfoFail(msg);
            }
        }));

    }

    @Override
    public void changePrice(String tanId) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        float[] prices = mView.getChangePrice();
        params.put("id",tanId);
        params.put("method","modifyPrice");
        params.put("price",prices[0]);//商品的改变金额为必须参数
        if (0.0f <= prices[1])
            params.put("freight",prices[1]);
        if (0.0f <= prices[2])
            params.put("deposit",prices[2]);

        addDisposable(mModel.changePrice(params, new OnGetDataListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean data) {
                mView.changePriceSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.changePriceFail(msg);
            }
        }));
    }

    @Override
    public void isShieldUser(String toolbar) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("black_id",toolbar);
        addDisposable(mModel.isShieldUser(params, new OnGetDataListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean data) {
                mView.isShieldSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }
}
