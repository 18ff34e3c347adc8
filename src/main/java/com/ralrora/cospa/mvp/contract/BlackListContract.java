/*
 * Contract for the blacklist screen: loading a paged list of blocked users and changing one user's
 * blocked state. The presenter's setBlackUser pairs with the Model's removeBlackList, and both
 * that call and the View's setBlackUserSuccess use IsBlackUserBean.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface BlackListContract {
    interface View extends BaseView {

        /**
         * 获取黑名单列表
         * @param result
         */
        void getBlackListSuccess(ArrayList<BlackUserBean> result);

        /**
         * 设置黑名单
         * @param result
         */
        void setBlackUserSuccess(IsBlackUserBean result);
        /**
         * Failure path for the set call; there is no list-specific failure callback here.
         */
        void setBlackFail(String result);
    }

    interface Model extends BaseModel {
        /**
         * 获取黑名单列表
         * @param params
         * @param listener
         */
        void getBlackList(ArrayMap<String, Object> params, OnGetDataListListener<BlackUserBean> listener);

        /**
         * 设置黑名单
         * @param params
         * @param listener
         */
        void removeBlackList(ArrayMap<String, Object> params, OnGetDataListener<IsBlackUserBean> listener);
    }

    /**
     * Paging is passed as page and pageSize integers, while the Model receives only the parameter
     * map.
     */
    abstract class Presenter extends BasePresenter<Model, View>{

        /**
         * 获取黑名单列表
         */
        public abstract void getBlackList(int page, int pageSize);

        /**
         * 设置黑名单
         */
        public abstract void setBlackUser(String blackId);
    }
}
