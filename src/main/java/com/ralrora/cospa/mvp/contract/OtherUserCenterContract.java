/*
 * Declares the model, view and presenter roles for loading another user's info, following or
 * unfollowing them, and paging through their dynamics, Tan items and circles. Presenter methods
 * take plain values such as a URL, a user id or a page size. Each Model method takes ArrayMap
 * parameter maps and a listener that receives either one result object or a list. The View has one
 * success callback per request, a separate failure callback for attention, and a general getError
 * for other failures.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface OtherUserCenterContract {
    interface Model extends BaseModel {
        void getUserInfo(ArrayMap<String, Object> params, OnGetDataListener<OtherUserBean> onGetDataListener);

        /**
         * 关注/取消关注
         */
        void attention(ArrayMap<String, Object> params, OnGetDataListener<AttentionBean> onGetDataListener);

        /**
         * 获取更多动态
         */
        void getMoreDynamic(ArrayMap<String, Object> params, OnGetDataListListener<DynamicBean> onGetDataListListener);

        void getOtherTan(ArrayMap<String, Object> params, OnGetDataListListener<TanBean> onGetDataListListener);

        /**
         * Two separate parameter maps share one list listener of BaseCircleEntity, so the two
         * requests behind this call report back as a single list, which the View gets through
         * getOtherCircleSuccess.
         */
        void getOtherCircle(ArrayMap<String, Object> params1,
                            ArrayMap<String, Object> params2,
                            OnGetDataListListener<BaseCircleEntity> onGetListenerList);
    }

    interface View extends BaseView {
        void attentionData(AttentionBean attentionBean);

        /**
         * Only the attention request has its own failure callback in this View; the other requests
         * can report failure only through getError.
         */
        void attentionFail(String msg);

        void getUserInfoSuccess(OtherUserBean otherUserBean);

        void getMoreDynamicSuccess(ArrayList<DynamicBean> dynamicBeanArrayList);

        void getOtherTanSuccess(ArrayList<TanBean> tanBeanArrayList);

        void getOtherCircleSuccess(ArrayList<BaseCircleEntity> baseCircleEntities);

        void getError(String message);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The request URL is an argument here, so the caller chooses the endpoint along with the
         * user id.
         */
        public abstract void getUserInfo(String getUserInfoUrl, String userId);

        /**
         * 关注/取消关注
         */
        public abstract void attention(String url, int type);


        /**
         * 获取更多动态
         */
        public abstract void getMoreDynamic(String token, String userId, int pageSize);

        /**
         * 获取他人Tan
         */
        public abstract void getOtherTan(String token, String orderBy, int pageSize);

        /**
         * 获取他人圈子
         */
        public abstract void getOtherCircle(String circleUrl, String circleUrlToken, int pageSize);
    }
}
