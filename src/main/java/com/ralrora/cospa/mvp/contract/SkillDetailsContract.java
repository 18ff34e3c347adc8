/*
 * Declares the roles for a skill details page: the details request and a paged comment list.
 * Details combine two parameter maps into one list of BaseSkillEntity. Failures go to
 * showFailMessage.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface SkillDetailsContract {
    interface Model extends BaseModel {
        /**
         * Two maps, one list listener: both requests report together as a single list of
         * BaseSkillEntity.
         */
        void getSkillDetailsData(ArrayMap<String, Object> skillNeedsParams,
                                 ArrayMap<String, Object> SkillDataParams,
                                 OnGetDataListListener<BaseSkillEntity> onGetDataListListener);

        void getCommentData(ArrayMap<String, Object> params, OnGetDataListListener<TanCommentBean> onGetDataListListener);
    }

    interface View extends BaseView {
        void getDetailsSuccess(ArrayList<BaseSkillEntity> baseSkillEntities);

        /**
         * The parameter is named baseSkillEntities, but it holds TanCommentBean comments.
         */
        void getCommentList(ArrayList<TanCommentBean> baseSkillEntities);

        void showFailMessage(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Both Presenter calls take the skill id and a page index, so paging is driven by the
         * caller.
         */
        public abstract void getSkillDetailsData(String skillId, int pageIndex);

        public abstract void getCommentList(String skillId, int pageIndex);
    }
}
