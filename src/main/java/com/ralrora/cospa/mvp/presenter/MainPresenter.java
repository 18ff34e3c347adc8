/*
 * Feeds the main screen. getMainData loads the home data as a BaseMainEntity list.
 * getDemandCategoryData loads the child categories for one sk_id. Failures from both requests go
 * to showErrorMessage.
 */
package com.ralrora.cospa.mvp.presenter;

import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.entity.BaseMainEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MainContract;

import java.util.ArrayList;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void getMainData() {
        mModel.getMainData(new OnGetDataListListener<BaseMainEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseMainEntity> data) {
                mView.onGetMainData(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getDemandCategoryData(int sk_id) {
        // sk_id is passed to the model as is; no parameter map is built for this request.
        mModel.getDemandCategory(sk_id, new OnGetDataListener<DemandCategoryBean>() {
            @Override
            public void getDataSuccess(DemandCategoryBean data) {
                // An empty result counts as a failure: a null bean, null children or zero children
                // all produce a fixed error message instead of onDemandCategory. The view
                // therefore only ever receives a non-empty list.
                if(data!=null && data.getChildren()!=null && data.getChildren().size()>0){
                    mView.onDemandCategory(data.getChildren());
                }else{
                    mView.showErrorMessage("获取分类列表失败");
                }
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
