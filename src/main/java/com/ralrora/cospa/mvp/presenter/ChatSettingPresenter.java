/*
 * Backs the chat settings screen. It checks and changes whether the other user is blocked through
 * the model, and clears the conversation through the EMClient chat SDK. The two network methods
 * send the same map, user params plus black_id, and differ only in the model call and the view
 * callback.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.hyphenate.chat.EMClient;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ChatSettingContract;
import com.ralrora.cospa.network.HttpUtils;

public class ChatSettingPresenter extends ChatSettingContract.Presenter {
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

    @Override
    public void shieldUser(String toolbar) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("black_id",toolbar);
        addDisposable(mModel.shieldUser(params, new OnGetDataListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean data) {
                mView.shieldUserSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }

    @Override
    public void clearChat(String toolbar) {
        EMClient.getInstance().chatManager().deleteConversation(toolbar, true);//删除和某个user的整个的聊天记录(包括本地)
        mView.clearChatSuccess();
    }
}
