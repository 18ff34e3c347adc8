/*
 * Fetches demand data for the skill screen. It offers a paged list, and a combined first load that
 * returns list items, recommendations and a change bean in one callback. The page number comes
 * from the view, and results and failures go back through the inherited mView.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.SkillContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class SkillPresenter extends SkillContract.Presenter {

    @Override
    public void getDemandCategoryData() {
        mModel.getDemandCategory(new OnGetDataListener<DemandCategoryBean>() {
            @Override
            public void getDataSuccess(DemandCategoryBean bean) {

            }

            @Override
            public void getDataFail(String message) {

            }
        });
    }

    @Override
    public void getRecommendData() {
        mModel.getRecommend(new OnGetDataListener<ArrayList<DemandRecommendBean>>() {
            @Override
            public void getDataSuccess(ArrayList<DemandRecommendBean> demandRecommendBeans) {

            }

            @Override
            public void getDataFail(String message) {

            }
        });
    }

    @Override
    public void getListData() {
        // The page is read from the view at call time, so the view must update its page counter
        // before asking for the next page.
        int page = mView.getPage();
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(page);
        // The map is reassigned to whatever getResultParams returns, so the request uses that
        // returned map, not necessarily the one built on the line above.
        params = HttpUtils.getResultParams(params);
        mModel.getListData(params, new OnGetDataListener<ArrayList<MultiItemEntity>>() {
            @Override
            public void getDataSuccess(ArrayList<MultiItemEntity> o) {
                mView.getListDataSuccess(o);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }

    @Override
    public void getZipData() {
        // getZipData always starts at page 1. It hands back three results together through
        // OnDemandZipListener, and its failure branch reports one message through
        // showErrorMessage.
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(1);
        mModel.getZipData(params, new OnDemandZipListener() {
            @Override
            public void getDataSuccess(ArrayList<MultiItemEntity> demandItems, ArrayList<DemandRecommendBean> demandRecommendBeans, DemandChangeBean demandChangeBean) {
                mView.getZipSuccess(demandItems, demandRecommendBeans, demandChangeBean);
            }

            @Override
            public void getDataFail(String message) {
                mView.showErrorMessage(message);
            }
        });
    }
}
