/*
 * Declares the MVP contract for the message list screen, which loads two lists: LetterMessageBean
 * items, and EMConversation objects from the com.hyphenate.chat package. Presenter methods take no
 * arguments. The Model's letter request takes a parameter map, while its conversation request
 * takes only a listener.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.hyphenate.chat.EMConversation;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface LetterMessageContract {
    public interface View extends BaseView {
        void getLetterSuccess(ArrayList<LetterMessageBean> data);
        void getConversation(ArrayList<EMConversation> data);
        /**
         * A failure callback is declared only for the conversation list; the letter list has no
         * failure callback here.
         */
        void getConversationFail(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getLetterList();
        public abstract void getConversationList();
    }

    public interface Model extends BaseModel {
        void getLetterList(ArrayMap<String,Object> params, OnGetDataListListener<LetterMessageBean> dataListener);
        /**
         * Takes no parameter map, only the listener.
         */
        void getConversationList( OnGetDataListListener<EMConversation> dataListener);
    }
}
