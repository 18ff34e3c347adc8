/*
 * Loads an existing skill entry, loads the properties for a chosen skill tag, and publishes or
 * updates a skill. getSkillProperty reads the tag id from the view at the moment it is called, not
 * from an argument. releaseSkill and updateSkill send mView.getReleaseParams exactly as returned,
 * with neither base parameters nor getResultParams applied. Both report failures through
 * releaseFail.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseSkillContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class ReleaseSkillPresenter extends ReleaseSkillContract.Presenter {

    @Override
    public void getSkill(String id) {
        // Base parameters plus the id. The same DemandDetailsBean type used by the mascot screen
        // comes back here.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("id", id);
        mModel.getSkill(params, new OnGetDataListener<DemandDetailsBean>() {
            @Override
            public void getDataSuccess(DemandDetailsBean data) {
                mView.getSkillSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getSkillProperty() {
        String id = mView.getSkillTagId();
        // A new empty map is used, so no HttpUtils base or user parameters go with the id. Only
        // getResultParams is applied.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        mModel.getSkillProperty(HttpUtils.getResultParams(params), new OnGetDataListListener<BaseReleaseSkillEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseReleaseSkillEntity> data) {
                mView.getSkillPropertySuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void releaseSkill() {
        // A null map from the view cancels the request before the dialog opens.
        ArrayMap<String, Object> params = mView.getReleaseParams();
        if (null == params) {
            return;
        }
        mView.showDialog();
        mModel.releaseSkill(params, new OnGetDataListener<Object>() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.releaseFail(msg);
            }
        });
    }

    @Override
    public void updateSkill() {
        // Update differs from release only in the model method it calls and in passing the
        // returned TanBean to the view.
        ArrayMap<String, Object> params = mView.getReleaseParams();
        if (null == params) {
            return;
        }
        mView.showDialog();
        mModel.updateSkill(params, new OnGetDataListener<TanBean>() {
            @Override
            public void getDataSuccess(TanBean data) {
                mView.updateSkillSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.releaseFail(msg);
            }
        });
    }

}
