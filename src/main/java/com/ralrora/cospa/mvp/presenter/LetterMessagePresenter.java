/*
 * Fetches the two sources behind a message list. The letter list comes from the server as
 * LetterMessageBean objects. The chat conversations come as EMConversation objects. Each source is
 * delivered to its own view success and failure callbacks.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.hyphenate.chat.EMConversation;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.LetterMessageContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class LetterMessagePresenter extends LetterMessageContract.Presenter {

    @Override
    public void getLetterList() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // Without a user_id in the user params the method returns early, and the view receives
        // neither getLetterSuccess nor an error message.
        if(!params.containsKey("user_id")){
            return;
        }
        mModel.getLetterList(params, new OnGetDataListListener<LetterMessageBean>() {
            @Override
            public void getDataSuccess(ArrayList<LetterMessageBean> data) {
                mView.getLetterSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getConversationList() {
        // Takes no parameters, so it does not depend on the user_id check above. Its failure goes
        // to getConversationFail rather than showErrorMessage.
        mModel.getConversationList(new OnGetDataListListener<EMConversation>() {
            @Override
            public void getDataSuccess(ArrayList<EMConversation> data) {
                mView.getConversation(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getConversationFail(msg);
            }
        });
    }
}
