/*
 * Contract for a wish details screen: a combined details load, a paged comment list, posting a
 * comment and supporting the wish. Every presenter method except supportDream takes no arguments.
 * The View provides request maps through getDetailsParams, getCommentParams and
 * getReleaseCommentParams, plus the page number through getPage. Model results arrive as a
 * BaseSkillEntity list, a DynamicCommentBean list and a DreamDetailsBean, matching the View's
 * success callbacks.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

/**
 * @desc 心愿详情
 */
public interface DreamDetailsContract {
    interface View extends BaseView {
        /**
         *心愿详情
         *
         * @param bean
         */
        void getZipSuccess(ArrayList<BaseSkillEntity> bean);

        ArrayMap<String, Object> getCommentParams();

        ArrayMap<String, Object> getReleaseCommentParams();

        /**
         * 评论列表
         *
         * @param bean
         */
        void getCommentSuccess(ArrayList<DynamicCommentBean> bean);

        /**
         * Comment list, comment posting and support each have their own failure callback; the
         * combined details load has none.
         */
        void getCommentFail(String desc);

        /**
         * 发布评论
         */
        void releaseCommentSuccess();
        void releaseCommentFail(String desc);

        ArrayMap<String, Object> getDetailsParams();

        void supportSuccess(DreamDetailsBean result);
        void supportFail(String result);

        void showDialog();

        int getPage();
    }
    /**
     * getZipData receives two maps at once and answers with one BaseSkillEntity list.
     * releaseComment's listener is raw, so its result arrives untyped.
     */
    interface Model extends BaseModel {

        /**
         * 详情
         * @param params
         * @param listener
         */
        void getZipData(ArrayMap<String, Object> params, ArrayMap<String, Object> detailsParams, OnGetDataListListener<BaseSkillEntity> listener);
        /**
         * 评论列表
         *
         * @param params
         * @param listener
         */
        void getCommentData(ArrayMap<String, Object> params, OnGetDataListener<ArrayList<DynamicCommentBean>> listener);

        /**
         * 发布评论
         *
         * @param params
         * @param listener
         */
        void releaseComment(ArrayMap<String, Object> params, OnGetDataListener listener);

        /**
         * 支持心愿
         *
         * @param params
         * @param listener
         */
        void supportDream(ArrayMap<String, Object> params, OnGetDataListener<DreamDetailsBean> listener);
    }

    /**
     * supportDream is the only presenter call that takes values directly, and both values are
     * strings.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 心愿详情
         */
        public abstract void getZipData();

        /**
         * 评论列表
         */
        public abstract void getCommentData();
        /**
         * 发布评论
         */
        public abstract void releaseComment();
        /**
         * 支持心愿
         */
        public abstract void supportDream(String supportNum, String type);
    }
}
