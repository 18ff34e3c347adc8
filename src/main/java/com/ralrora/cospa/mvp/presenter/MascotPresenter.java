/*
 * Loads data for the mascot list screen. getZipData fetches a combined result in one call,
 * delivered as a multi-item list, a recommendation list and a change bean. getMascotListData
 * fetches one page of list items, filtered by a category read from the local database. Results and
 * failures go straight to mView. When no category is stored locally, an error is shown through
 * showErrorMessage and no request is made.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MascotContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MascotPresenter extends MascotContract.Presenter {
    @Override
    public void getZipData() {
        ArrayMap<String, Object> map = HttpUtils.getUserParams();

        // Only the user params are sent, wrapped by getResultParams. No page number is involved.
        mModel.getZipData(HttpUtils.getResultParams(map), new OnDemandZipListener() {
            @Override
            public void getDataSuccess(ArrayList<MultiItemEntity> list, ArrayList<DemandRecommendBean> data, DemandChangeBean data2) {
                mView.getZipSuccess(list, data, data2);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getMascotListData() {
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(mView.getPage());
        //从数据库中获取好物
        List<AppBean> appBeans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
        // Only the first stored AppBean is used, and its adorable id becomes the category filter.
        // A null or empty table skips the request.
        if (appBeans != null && appBeans.size() > 0) {
            params.put("category", appBeans.get(0).getAdorableId());
            mModel.getMascotListData(HttpUtils.getResultParams(params), new OnGetDataListListener<TanBean>() {
                @Override
                public void getDataSuccess(ArrayList<TanBean> data) {
                    mView.getMascotListSuccess(data);
                }

                @Override
                public void getDataFail(String msg) {
                    mView.getMascotListFail(msg);
                }
            });
        } else {
            mView.showErrorMessage("没有获取到好物ID");
        }
    }
}
