/*
 * Posts an order comment by sending the map to apiService.upOrderData, composed with
 * HttpUtils.conversion(). It reports the resulting PayOrderBean or the error message through the
 * listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.CommentOrderContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

public class CommentOrderModel implements CommentOrderContract.Model {


    /**
     * The comment goes through the generic order-update call that ChatModel.changePrice also uses,
     * so only the map's fields set it apart from a price change.
     */
    @Override
    public void releaseComment(ArrayMap<String, Object> params, final OnGetDataListener<PayOrderBean> onGetDataListener) {
        apiService.upOrderData(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<PayOrderBean>() {
                    @Override
                    public void onSuccess(PayOrderBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
