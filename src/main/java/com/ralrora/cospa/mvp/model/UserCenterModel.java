/*
 * Wraps two user-centre network calls so that presenters get plain listener callbacks instead of
 * Rx streams. Each method builds a request on apiService and passes it through
 * HttpUtils.conversion(). It then subscribes with an RxSubscriber whose onSuccess and onError
 * forward to the OnGetDataListener's getDataSuccess and getDataFail.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.PictureBean;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.UserCenterContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCenterModel implements UserCenterContract.Model {
    @Override
    public void getUserInfo(ArrayMap<String, Object> params, OnGetDataListener<UserBean> onGetDataListener) {
        apiService.getUserInfo(params).compose(HttpUtils.<UserBean>conversion())
                .subscribe(new RxSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void changeBackGround(ArrayMap<String, Object> params, File file, OnGetDataListener<UpUserBean> onGetDataListener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part uImage = MultipartBody.Part.createFormData("member", file.getName(), requestFile);
        RequestBody uId = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("type",uId);
        // upload the picture first, then save its URL as the wallpaper
        apiService.postSinglePicture(uImage, maps)
                .flatMap(response -> {
                    // Takes the first entry of the uploaded picture's origin list. An empty list
                    // throws here, and RxJava delivers that exception down the chain as an error,
                    // so no update request is sent.
                    params.put("wallpaper", ((PictureBean) response.getData()).getOrigin().get(0));
                    return apiService.updateUserInfo(params);
                }).compose(HttpUtils.<UpUserBean>conversion())
                .subscribe(new RxSubscriber<UpUserBean>() {
                    @Override
                    public void onSuccess(UpUserBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
