/*
 * Publishes and edits dynamic posts and loads what the editor needs: the system tags and an
 * existing post's details. Publish and update take a map built by the caller and return at once if
 * it is null. Otherwise they add the base HttpUtils parameters, show a progress dialog, and send
 * the getResultParams form of the map. In every method here, the object the model call returns is
 * passed to addDisposable.
 */
package com.ralrora.cospa.mvp.presenter;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.TagAllBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseDynamicContract;
import com.ralrora.cospa.network.HttpUtils;

/**
 * description：动态发布
 */

public class ReleaseDynamicPresenter extends ReleaseDynamicContract.Presenter {

    @Override
    public void releaseDynamic(ArrayMap<String, Object> params) {
        if (null == params) {
            return;
        }
        // putAll writes the base parameters into the caller's own map. The caller's map is
        // therefore changed, and base values replace any keys it already had with the same name.
        params.putAll(HttpUtils.getParams());
        mView.showDialog("正在发布");
        // Success ignores the returned data and only tells the view the post was published.
        addDisposable(mModel.releaseDynamic(HttpUtils.getResultParams(params), new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }

    @Override
    public void updateDynamic(ArrayMap<String, Object> params) {
        if (null == params) {
            return;
        }
        params.putAll(HttpUtils.getParams());
        mView.showDialog("正在发布");
        addDisposable(mModel.updateDynamic(HttpUtils.getResultParams(params), new OnGetDataListener<DynamicBean>() {
            @Override
            public void getDataSuccess(DynamicBean data) {
                // A null DynamicBean counts as a failure. It is sent through this listener's own
                // getDataFail with a fixed message, so both paths report in the same way.
                if (data != null) {
                    mView.releaseSuccess();
                } else {
                    getDataFail("发布更新失败");
                }
            }

            @Override
            public void getDataFail(String msg) {
                mView.getTagFail(msg);
            }
        }));
    }

    @Override
    public void getTag() {
        addDisposable(mModel.getTag(new OnGetDataListener<TagAllBean>() {
            @Override
            public void getDataSuccess(TagAllBean data) {
                // Only the system tag part of the response reaches the view.
                mView.getTagSuccess(data.getSystemTag());
            }

            @Override
            public void getDataFail(String msg) {
                mView.getTagFail(msg);
            }
        }));
    }

    @Override
    public void getDynamicDetails(String id) {
        // Uses the user parameters rather than the plain base ones.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", id);
        addDisposable(mModel.getDynamicDetails(params, new OnGetDataListener<DynamicDetailsBean>() {
            @Override
            public void getDataSuccess(DynamicDetailsBean data) {
                mView.getDynamicDetailSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        }));
    }
}
