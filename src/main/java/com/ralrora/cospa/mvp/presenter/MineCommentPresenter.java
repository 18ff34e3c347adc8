/*
 * Loads one page of the current user's comments of a given type. Before handing the page to the
 * view, it marks the first point where the read state changes by inserting a divider item. The
 * request is made only when the user paging params contain a user_id; otherwise the method returns
 * without calling the view.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.MineCommentBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MineCommentContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class MineCommentPresenter extends MineCommentContract.Presenter {
    @Override
    public void getCommentList(final int type, int pager) {
        ArrayMap<String, Object> params = HttpUtils.getUserPagerParams(pager);
        // With no user_id, the method returns early. Neither the model nor the view is called.
        if (!params.containsKey("user_id")) return;
        params.put("type", type);
        mModel.getCommentList(params, new OnGetDataListListener<MineCommentBean>() {
            @Override
            public void getDataSuccess(ArrayList<MineCommentBean> data) {
                if (data != null && data.size() > 0) {
                    // insert a divider item where the read state first changes
                    if (data.get(0).getIsRead() != data.get(data.size() - 1).getIsRead()) {
                        for (int i = 0; i < data.size() - 1; i++) {
                            int next = i + 1;
                            if (next >= data.size())
                                break;
                            if (data.get(i).getIsRead() != data.get(next).getIsRead()) {
                                MineCommentBean divider = new MineCommentBean();
                                divider.setType(100);
                                // Only the first change gets a type-100 placeholder, inserted
                                // before item next; the loop then stops. Example: read states
                                // [0,0,1] become [0,0,divider,1].
                                data.add(next, divider);
                                break;
                            }
                        }
                    }
                }
                // Null or empty data is also forwarded as is, so the view must accept both.
                mView.getCommentListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }
}
