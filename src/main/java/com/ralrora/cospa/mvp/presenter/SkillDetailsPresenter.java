/*
 * Loads a skill's details and pages of its comments for the skill details screen.
 * getSkillDetailsData builds two maps for a single model call. getCommentList fetches any
 * requested comment page on its own. The two report failures through different view methods.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.SkillDetailsContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

/**
 * @Description:技能详情presenter
 **/

public class SkillDetailsPresenter extends SkillDetailsContract.Presenter {

    @Override
    public void getSkillDetailsData(String id, int role) {
        // The first map carries the user parameters plus the skill id, with the role under the key
        // type.
        ArrayMap<String, Object> arrayMap = HttpUtils.getUserParams();
        arrayMap.put("id", id);
        arrayMap.put("type", role);
        // The second map is fixed at page 1 and repeats the id; getCommentList is the path for any
        // other page.
        ArrayMap<String, Object> pagerParams = HttpUtils.getPagerParams(1);
        pagerParams.put("id", id);
        mModel.getSkillDetailsData(arrayMap, pagerParams, new OnGetDataListListener<BaseSkillEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseSkillEntity> entities) {
                mView.getDetailsSuccess(entities);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void getCommentList(String id, int page) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        params.put("id", id);
        mModel.getCommentData(params, new OnGetDataListListener<TanCommentBean>() {
            @Override
            public void getDataSuccess(ArrayList<TanCommentBean> list) {
                mView.getCommentList(list);
            }

            @Override
            public void getDataFail(String message) {
                // Comment failures go to showFailMessage rather than showErrorMessage, so the view
                // gets the two kinds of failure through separate methods.
                mView.showFailMessage(message);
            }
        });
    }
}
