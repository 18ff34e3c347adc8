/*
 * Lists the user's blocked accounts page by page and sends a change for one blocked user,
 * reporting both outcomes to the view. Both requests start from HttpUtils.getUserParams().
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.BlackUserBean;
import com.ralrora.cospa.bean.IsBlackUserBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.BlackListContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class BlackListPresenter extends BlackListContract.Presenter {
    @Override
    public void getBlackList(int row, int page) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("row",row);
        params.put("page",page);
        mModel.getBlackList( params, new OnGetDataListListener<BlackUserBean>() {
            @Override
            public void getDataSuccess(ArrayList<BlackUserBean> data) {
                mView.getBlackListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void setBlackUser(String isBlackUserId) {
        ArrayMap<String ,Object> params = HttpUtils.getUserParams();
        params.put("black_id",isBlackUserId);
        mModel.removeBlackList(params, new OnGetDataListener<IsBlackUserBean>() {
            @Override
            public void getDataSuccess(IsBlackUserBean data) {
                mView.setBlackUserSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.setBlackFail(msg);
            }
        });
    }


}
