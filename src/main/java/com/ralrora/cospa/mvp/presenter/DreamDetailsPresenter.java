/*
 * Drives the dream details screen. Each method builds request parameters, partly from the view,
 * and calls one model method. The method then passes the result, or the error message, to a
 * matching view callback. Loading comments relies on the view's current page and comment
 * parameters, so the view must have both ready before getZipData or getCommentData runs. Releasing
 * a comment and supporting a dream are separate actions, and each has its own success and failure
 * callbacks.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.DreamDetailsContract;
import com.ralrora.cospa.network.HttpUtils;

import java.util.ArrayList;

public class DreamDetailsPresenter extends DreamDetailsContract.Presenter {

    @Override
    public void getZipData() {
        // Two independent maps are built. The user map carries the details request. The pager map,
        // keyed by the view's current page, carries the comment request. The model receives both
        // in one call and answers with a single BaseSkillEntity list.
        ArrayMap<String, Object> user_params = HttpUtils.getUserParams();
        ArrayMap<String, Object> pager_params = HttpUtils.getPagerParams(mView.getPage());

        user_params.putAll(mView.getDetailsParams());
        pager_params.putAll(mView.getCommentParams());

        mModel.getZipData(HttpUtils.getResultParams(user_params),
                HttpUtils.getResultParams(pager_params), new OnGetDataListListener<BaseSkillEntity>() {
                    @Override
                    public void getDataSuccess(ArrayList<BaseSkillEntity> data) {
                        mView.getZipSuccess(data);
                    }

                    @Override
                    public void getDataFail(String msg) {
                        mView.showErrorMessage(msg);
                    }
                });
    }

    @Override
    public void releaseComment() {
        // A null map from the view means there is nothing to send, so the method returns before
        // the dialog is shown and no callback fires.
        if (mView.getReleaseCommentParams() == null)
            return;
        ArrayMap<String, Object> params = mView.getReleaseCommentParams();
        // The dialog is shown only after the null check. This presenter never closes it, so
        // releaseCommentSuccess or releaseCommentFail is the only follow-up.
        mView.showDialog();
        mModel.releaseComment(params, new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseCommentSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.releaseCommentFail(msg);
            }
        });
    }

    @Override
    public void getCommentData() {
        // Uses the same page and comment parameters as getZipData but requests comments alone.
        // Failures therefore go to getCommentFail rather than showErrorMessage.
        ArrayMap<String, Object> params = HttpUtils.getPagerParams(mView.getPage());
        params.putAll(mView.getCommentParams());
        mModel.getCommentData(HttpUtils.getResultParams(params), new OnGetDataListener<ArrayList<DynamicCommentBean>>() {
            @Override
            public void getDataSuccess(ArrayList<DynamicCommentBean> data) {
                mView.getCommentSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getCommentFail(msg);
            }
        });
    }

    @Override
    public void supportDream(String zcId, String num) {
        // zcId and num are added to the user params exactly as given, with no parsing or range
        // check. On success the view receives a DreamDetailsBean from the model rather than a
        // plain success signal.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("zc_id", zcId);
        params.put("num",num);
        mModel.supportDream(params, new OnGetDataListener<DreamDetailsBean>() {
            @Override
            public void getDataSuccess(DreamDetailsBean data) {
                mView.supportSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.supportFail(msg);
            }
        });
    }

}
