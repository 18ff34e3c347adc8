/*
 * Loads a chat order and receive addresses, updates orders, and creates a third-party payment.
 * Most methods are single requests composed with HttpUtils.conversion() and passed to listener
 * callbacks. createPayOrder chains two requests: it creates the order, then uses the returned
 * trade number to request payment data. The listener gets the final String payload, or the first
 * failure.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.bean.RechargeBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.contract.PayOrderContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PayOrderModel implements PayOrderContract.Model {


    @Override
    public void getTanTanOrder(ArrayMap<String, Object> arrayMap, final OnGetDataListener<ChatOrderBean> onGetDataListener) {
        apiService.getChatOrderData(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ChatOrderBean>() {
            @Override
            public void onSuccess(ChatOrderBean skillOrderBean) {
                onGetDataListener.getDataSuccess(skillOrderBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void createPayOrder(ArrayMap<String, Object> arrayMap, final OnGetDataListener<String> onGetDataListener) {
        // This chain sets its own schedulers instead of composing HttpUtils.conversion(): the
        // requests run on io and the listener is called on the main thread.
        apiService.createThirdPayOrder(arrayMap)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseEntity<RechargeBean>, ObservableSource<BaseEntity<String>>>() {
                    @Override
                    public ObservableSource<BaseEntity<String>> apply(BaseEntity<RechargeBean> rechargeBeanBaseEntity) throws Exception {
                        // Builds the second request's params from HttpUtils.getUserParams() rather
                        // than the caller's arrayMap, then adds the trade number under "id".
                        ArrayMap<String, Object> paramsMap = HttpUtils.getUserParams();
                        // Only a "success" code with a non-null payload moves on to payment. Any
                        // other reply ends the chain with an error carrying the server message,
                        // and payThirdOrder is not called.
                        if (null != rechargeBeanBaseEntity && "success".equals(rechargeBeanBaseEntity.getCode())
                                && null != rechargeBeanBaseEntity.getData()) {
                            paramsMap.put("id", rechargeBeanBaseEntity.getData().getOutTradeNo());
                            return BaseModel.apiService.payThirdOrder(paramsMap);
                        }
                        return Observable.error(new Throwable(rechargeBeanBaseEntity.getMsg()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onGetDataListener.getDataSuccess(s);
                    }

                    @Override
                    public void onError(String specific) {
                        onGetDataListener.getDataFail(specific);
                    }
                });
    }

    @Override
    public void getAddressList(ArrayMap<String, Object> map, final OnGetDataListListener<ReceiveAddressBean> onGetDataListListener) {
        // The address endpoint returns a plain ArrayList, which goes to the list listener as it
        // is.
        apiService.getAddressList(map).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<ReceiveAddressBean>>() {
            @Override
            public void onSuccess(ArrayList<ReceiveAddressBean> objects) {
                onGetDataListListener.getDataSuccess(objects);
            }

            @Override
            public void onError(String specific) {
                onGetDataListListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void updateOrder(ArrayMap<String, Object> arrayMap, final OnGetDataListener<PayOrderBean> onGetDataListener) {
        // Uses the same order-update endpoint as OrderListModel and OrderDetailsModel.
        apiService.upOrderData(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean orderBean) {
                onGetDataListener.getDataSuccess(orderBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }
}
