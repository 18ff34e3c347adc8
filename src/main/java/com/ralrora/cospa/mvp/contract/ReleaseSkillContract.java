/*
 * Declares the roles for publishing a skill, loading skill properties, loading an existing skill
 * and updating it. The Presenter's release, property and update calls take no arguments, so their
 * inputs come from the View's getReleaseParams and getSkillTagId. Only release has a failure
 * callback.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface ReleaseSkillContract {
    interface Model extends BaseModel {
        /**
         * The result type is Object, so nothing typed comes back; releaseSuccess takes no data.
         */
        void releaseSkill(ArrayMap<String, Object> params, OnGetDataListener<Object> onGetDataListener);

        void getSkillProperty(ArrayMap<String, Object> params, OnGetDataListListener<BaseReleaseSkillEntity> onGetDataListListener);

        void getSkill(ArrayMap<String, Object> params, OnGetDataListener<DemandDetailsBean> onGetDataListener);

        void updateSkill(ArrayMap<String, Object> params, OnGetDataListener<TanBean> onGetDataListener);
    }

    interface View extends BaseView {

        ArrayMap<String, Object> getReleaseParams();

        /**
         * 转换成技能属性id字符集合（逗号隔开）
         */
        String getSkillTagId();

        /**
         * Property results arrive as a list of BaseReleaseSkillEntity.
         */
        void getSkillPropertySuccess(ArrayList<BaseReleaseSkillEntity> baseReleaseSkillEntities);

        void getSkillSuccess(DemandDetailsBean demandDetailsBeans);

        void updateSkillSuccess(TanBean tanBean);

        void releaseSuccess();

        void releaseFail(String msg);

        void showDialog();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void releaseSkill();

        public abstract void getSkillProperty();

        /**
         * skillId is the only caller input; the result arrives as a DemandDetailsBean through
         * getSkillSuccess.
         */
        public abstract void getSkill(String skillId);

        public abstract void updateSkill();
    }
}
