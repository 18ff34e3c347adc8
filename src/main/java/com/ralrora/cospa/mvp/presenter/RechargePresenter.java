/*
 * Handles the recharge screen. It loads a configuration list, converts an amount, and starts a
 * recharge. The recharge gives the model two callbacks: a normal success and failure listener, and
 * a lambda that receives a pay type and pay info. The lambda passes that info to the view's wxPay
 * or aliPay method. Load and recharge failures go to showErrorMessage, while conversion has its
 * own failure method.
 */
package com.ralrora.cospa.mvp.presenter;

import android.content.Context;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.RechargeContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class RechargePresenter extends RechargeContract.Presenter {

    @Override
    public void getYaoWanConfig() {
        // No parameters are sent, and the list is passed to the view as is.
        mModel.getYaoWanConfig(new OnGetDataListListener<YaoWanBean>() {
            @Override
            public void getDataSuccess(ArrayList<YaoWanBean> data) {
                mView.getYaoWanSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void conversion(String amount) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("amount", amount);
        // The amount is sent as the string the caller gives, with no parsing or range check here.
        mModel.conversion(params, new OnGetDataListener<PaymentsBean>() {
            @Override
            public void getDataSuccess(PaymentsBean data) {
                mView.conversionSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.conversionFail(msg);
            }
        });
    }

    @Override
    public void recharge(Context context, ArrayMap<String, Object> params) {
        // The raw listener ignores the data object, so success only tells the view that the
        // recharge finished.
        mModel.recharge(context, params, new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.rechargeSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }, (payType, payInfo) -> {
            // Only payType 2 selects wxPay, and every other value goes to aliPay. For example, a
            // payType of 1 or 3 calls aliPay with the same payInfo.
            if (payType == 2) {
                mView.wxPay(payInfo);
            } else {
                mView.aliPay(payInfo);
            }
        });

    }
}
