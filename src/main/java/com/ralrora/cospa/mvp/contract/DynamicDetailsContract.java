/*
 * Declares the MVP contract for a single dynamic's detail screen: a View of result callbacks, an
 * abstract Presenter bound to this contract's Model and View through BasePresenter, and a Model of
 * request methods. Presenter methods take plain ids, pages and counts. Each Model method instead
 * takes ArrayMap parameters and a listener, so results come back through the listener rather than
 * as return values. Successes reach the View as the loaded beans. Failures reach it as a message
 * string, through either a per-action callback or the shared operateFail.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.GiftListBean;
import com.ralrora.cospa.bean.GiveGiftBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface DynamicDetailsContract {
    interface View extends BaseView {
        void getDynamicDetailsSuccess(ArrayList<BaseSkillEntity> entity);

        void getDynamicCommentSuccess(ArrayList<DynamicCommentBean> data);

        void releaseCommentSuccess();

        void releaseCommentFail(String msg);

        void collectionSuccess(ZanBean data);

        void thumbUpSuccess(ZanBean data);

        void attentionSuccess(AttentionBean data);

        /**
         * Receives a DynamicDetailsBean, the same type that Model.unLockByAnswer's listener is
         * declared with.
         */
        void unLockSuccess(DynamicDetailsBean data);

        void operateFail(String msg);

        void giveGiftSuccess(GiveGiftBean data);

        void giveGiftFail(String msg);

        void getGiftListSuccess(ArrayList<GiftListBean> data);

        void getGiftListFail(String msg);

        void showDialog();
    }

    /**
     * Presenter actions take raw values such as ids, page numbers and a gift count, and the View
     * exposes no getters here. Every input the Model needs must therefore come from these
     * arguments.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getDynamicDetails(String dynamicId);

        public abstract void getDynamicComment(String dynamicId, int page);

        public abstract void releaseComment(String dynamicId, String parentId, String parentBeanId, String userId);

        /**
         * isCollection and attention's isFollow are ints, not booleans; this contract does not say
         * which values are accepted.
         */
        public abstract void collectionDynamic(String dynamicId, int isCollection);

        public abstract void thumbUp(String dynamicId);

        public abstract void unLockByAnswer(String dynamicId, String answer);

        public abstract void attention(String userId, int isFollow);

        public abstract void giveGift(String dynamicId, String userId, int num);

        public abstract void getGiftList();
    }

    interface Model extends BaseModel {
        /**
         * Takes two separate parameter maps and a listener typed by the element class, while the
         * View receives the result as ArrayList<BaseSkillEntity>.
         */
        void getDynamicDetails(ArrayMap<String, Object> params, ArrayMap<String, Object> params_2, OnGetDataListListener<BaseSkillEntity> dataListener);

        void getDynamicComment(ArrayMap<String, Object> params, OnGetDataListener<ArrayList<DynamicCommentBean>> dataListener);

        /**
         * The listener is raw-typed, which matches View.releaseCommentSuccess taking no data.
         */
        void postReleaseComment(ArrayMap<String, Object> params, OnGetDataListener dataListener);

        void collectionDynamic(ArrayMap<String, Object> params, OnGetDataListener<ZanBean> dataListener);

        void thumbUp(ArrayMap<String, Object> params, OnGetDataListener<ZanBean> dataListener);

        void unLockByAnswer(ArrayMap<String, Object> params, OnGetDataListener<DynamicDetailsBean> dataListener);

        void attention(ArrayMap<String, Object> params, OnGetDataListener<AttentionBean> dataListener);

        void giveGift(ArrayMap<String, Object> params, OnGetDataListener<GiveGiftBean> dataListener);

        /**
         * Unlike the other Model methods, this one takes no parameter map, only the listener.
         */
        void getGiftList(OnGetDataListListener<GiftListBean> dataListListener);
    }
}
