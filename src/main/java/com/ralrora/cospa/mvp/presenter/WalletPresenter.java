/*
 * Loads the user's wallet data and converts an amount for the wallet screen. Both calls start from
 * HttpUtils.getUserParams. getUserBean sends that map unchanged, while convertPill adds the
 * amount.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PaymentsBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.WalletContract;
import com.ralrora.cospa.network.HttpUtils;

/**
 * @Description:我的钱包界面
 **/

public class WalletPresenter extends WalletContract.Presenter {

    @Override
    public void getUserBean() {
        mModel.getUserBean(HttpUtils.getUserParams(), new OnGetDataListener<UserBean>() {
            @Override
            public void getDataSuccess(UserBean bean) {
                mView.getUserSuccess(bean);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }


    @Override
    public void convertPill(String amount) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // The amount stays the caller's string, unparsed. On success the PaymentsBean goes to
        // convertPillSuccess, and failures go to convertPillFail instead of showErrorMessage.
        params.put("amount", amount);
        mModel.convertPill(params, new OnGetDataListener<PaymentsBean>() {
            @Override
            public void getDataSuccess(PaymentsBean bean) {
                mView.convertPillSuccess(bean);
            }

            @Override
            public void getDataFail(String message) {
                mView.convertPillFail(message);
            }
        });
    }
}
