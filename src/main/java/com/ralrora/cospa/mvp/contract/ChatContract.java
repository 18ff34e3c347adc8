/*
 * Contract for a chat screen that loads the chat partner's user info, an order's details, a price
 * change and whether a user is blocked. Each Model method takes a parameter map and a typed
 * listener and returns a Disposable for the presenter's composite. The View's success callbacks
 * take the same bean types as those listeners.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.ChatUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @desc 聊天
 */
public interface ChatContract {

    interface View extends BaseView {

        /**
         * 获取聊天用户信息
         *
         * @param bean
         */
        void getChatUserInfoSuccess(ArrayList<ChatUserBean> bean);

        /**
         * Failure callbacks exist only for user info and price change; the order and block lookups
         * have none of their own.
         */
        void getChatUserInfoFail(String desc);

        /**
         * 获取订单详情
         *
         * @param bean
         */
        void getTanTanOrderSuccess(ChatOrderBean bean);

        /**
         * 改价
         *
         * @param bean
         */
        void changePriceSuccess(PayOrderBean bean);

        void changePriceFail(String desc);

        /**
         * 是否屏蔽用户
         *
         * @param bean
         */
        void isShieldSuccess(IsBlackUserBean bean);

        /**
         * Gives the presenter a float array from the view, while changePrice itself is passed only
         * a room string.
         */
        float[] getChangePrice();
    }

    interface Model extends BaseModel {

        /**
         * 获取聊天用户信息
         *
         * @param params
         * @param listener
         */
        Disposable getChatUserInfo(ArrayMap<String, Object> params, OnGetDataListListener<ChatUserBean> listener);

        /**
         * 获取订单详情
         *
         * @param params
         * @param listener
         */
        Disposable getTanTanOrder(ArrayMap<String, Object> params, OnGetDataListener<ChatOrderBean> listener);

        /**
         * 改价
         *
         * @param params
         * @param listener
         */
        Disposable changePrice(ArrayMap<String, Object> params, OnGetDataListener<PayOrderBean> listener);

        /**
         * 是否屏蔽用户
         *
         * @param params
         * @param listener
         */
        Disposable isShieldUser(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> listener);
    }

    /**
     * Presenter methods take only an id or a room string; any other request fields come from the
     * implementation or the View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 获取聊天用户信息
         */
        public abstract void getUserInfo(String userId);

        /**
         * 拼团 获取订单信息
         */
        public abstract void getTanTanOrder(String order_id);

        /**
         * 改价
         */
        public abstract void changePrice(String room);

        /**
         * 是否屏蔽
         */
        public abstract void isShieldUser(String room);
    }
}
