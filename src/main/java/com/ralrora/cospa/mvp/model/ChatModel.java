/*
 * Chat-screen requests: chat order data, user info looked up by id, an order update used for price
 * changes, and whether a user is blocked. Every method wraps its apiService observable with
 * HttpUtils.getRequest and a GetResponseListener that forwards both outcomes to the caller's
 * listener. It returns the Disposable, so the presenter can dispose each request on its own. The
 * class holds no state, so the four calls do not depend on each other's order.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ChatContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ChatModel implements ChatContract.Model {

    /**
     * Reads from getChatOrderData and delivers a ChatOrderBean.
     */
    @Override
    public Disposable getTanTanOrder(ArrayMap<String, Object> map, final OnGetDataListener<ChatOrderBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.getChatOrderData(map), new GetResponseListener<ChatOrderBean>() {
            @Override
            public void getDataSuccess(ChatOrderBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListener.getDataFail(msg);
            }
        });
    }

    /**
     * getUserInfoById answers with an ArrayList, so even a single looked-up user arrives as a
     * list, and the list listener receives it without unwrapping.
     */
    @Override
    public Disposable getChatUserInfo(ArrayMap<String, Object> map, final OnGetDataListListener<ChatUserBean> onGetDataListListener) {
        return HttpUtils.getRequest(apiService.getUserInfoById(map), new GetResponseListener<ArrayList<ChatUserBean>>() {
            @Override
            public void getDataSuccess(ArrayList<ChatUserBean> result) {
                onGetDataListListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListListener.getDataFail(msg);
            }
        });
    }

    /**
     * Price changes post to upOrderData, the same call CommentOrderModel uses for comments, so the
     * map's fields decide the update. The updated order returns as a PayOrderBean.
     */
    @Override
    public Disposable changePrice(ArrayMap<String, Object> map, final OnGetDataListener<PayOrderBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.upOrderData(map), new GetResponseListener<PayOrderBean>() {
            @Override
            public void getDataSuccess(PayOrderBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListener.getDataFail(msg);
            }
        });
    }

    /**
     * Makes the same request as ChatSettingModel.isShieldUser, with the same IsBlackUserBean
     * result.
     */
    @Override
    public Disposable isShieldUser(ArrayMap<String, Object> map, final OnGetDataListener<IsBlackUserBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.isBlackUser(map), new GetResponseListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean result) {
                onGetDataListener.getDataSuccess(result);
            }

            @Override
            public void getDataFail(String msg) {
                onGetDataListener.getDataFail(msg);
            }
        });
    }
}
