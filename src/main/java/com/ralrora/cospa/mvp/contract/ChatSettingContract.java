/*
 * Contract for chat settings: checking whether a user is blocked, blocking them and clearing the
 * chat. The block check and the block action both deliver IsBlackUserBean to the View. Model
 * methods return a Disposable suited to addDisposable.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * @desc 聊天
 */
public interface ChatSettingContract {

    interface View extends BaseView {
        /**
         * 是否屏蔽用户
         *
         * @param bean
         */
        void isShieldSuccess(IsBlackUserBean bean);

        /**
         * 屏蔽用户
         *
         * @param bean
         */
        void shieldUserSuccess(IsBlackUserBean bean);

        /**
         * 清空聊天
         */
        void clearChatSuccess();
    }

    /**
     * Only the two blocking calls go through the Model; clearChat has no Model method in this
     * contract.
     */
    interface Model extends BaseModel {
        /**
         * 是否屏蔽用户
         *
         * @param params
         * @param listener
         */
        Disposable isShieldUser(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> listener);

        /**
         * 屏蔽用户
         *
         * @param params
         * @param listener
         */
        Disposable shieldUser(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> listener);
    }

    /**
     * isShieldUser and clearChat take a user id, while shieldUser takes a room string.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 是否屏蔽
         */
        public abstract void isShieldUser(String userId);

        /**
         * 屏蔽TA
         */
        public abstract void shieldUser(String room);

        /**
         * 清空聊天
         */
        public abstract void clearChat(String userId);

    }
}
