/*
 * Loads recharge configuration, sends conversions through convertPill, and runs the two-step
 * recharge. recharge posts the recharge, then uses the returned trade number to request payment
 * data from payThirdOrder. It gives that payload to a PayResultListener together with the pay type
 * the caller chose, while failures at either step go to the OnGetDataListener instead. The other
 * methods are single requests passed to listener callbacks.
 */
package com.ralrora.cospa.mvp.model;

import android.content.Context;
import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.RechargeBean;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.listener.PayResultListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.contract.RechargeContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RechargeModel implements RechargeContract.Model {

    @Override
    public void getYaoWanConfig(final OnGetDataListListener<YaoWanBean> onGetDataListener) {
        apiService.getYaoWanConfig().compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<YaoWanBean>>() {
            @Override
            public void onSuccess(ArrayList<YaoWanBean> yaoWanBeans) {
                onGetDataListener.getDataSuccess(yaoWanBeans);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void recharge(final Context context, final ArrayMap<String, Object> paramsMap, final OnGetDataListener onGetDataListener, final PayResultListener payResultListener) {
        // Same two-step chain as PayOrderModel.createPayOrder, but it starts from postRecharge
        // with the caller's paramsMap. Schedulers are set here, so the payment request runs on io
        // and callbacks arrive on the main thread.
        apiService.postRecharge(paramsMap)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseEntity<RechargeBean>, ObservableSource<BaseEntity<String>>>() {
                    @Override
                    public ObservableSource<BaseEntity<String>> apply(BaseEntity<RechargeBean> rechargeBeanBaseEntity) throws Exception {
                        // This local paramsMap shadows the method parameter, so the second request
                        // gets the user params plus the trade number, not the recharge fields.
                        ArrayMap<String, Object> paramsMap = HttpUtils.getUserParams();
                        // Anything other than a "success" code with a payload ends the chain with
                        // an error carrying the server message.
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
                    public void onSuccess(String stringBaseEntity) {
                        // Reads the caller's original paramsMap, not the shadowing one above.
                        // "pay_type" must hold an Integer: the cast unboxes it, and a missing or
                        // non-Integer value throws here.
                        int payType = (int) paramsMap.get("pay_type");
                        payResultListener.payResult(payType, stringBaseEntity);
                    }

                    @Override
                    public void onError(String specific) {
                        onGetDataListener.getDataFail(specific);
                    }
                });
    }

    @Override
    public void conversion(ArrayMap<String, Object> arrayMap, final OnGetDataListener<PaymentsBean> onGetDataListener) {
        apiService.convertPill(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<PaymentsBean>() {
            @Override
            public void onSuccess(PaymentsBean paymentsBean) {
                onGetDataListener.getDataSuccess(paymentsBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }
}
