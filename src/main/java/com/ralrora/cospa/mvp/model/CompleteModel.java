/*
 * Saves user profile fields, with or without a new avatar image. Without one, upData sends the map
 * to updateUserInfo directly. With one, upDataHaveHead first uploads the image, writes the first
 * returned address into the map under avatar, and only then calls updateUserInfo. Both end with
 * HttpUtils.conversion(), which turns the BaseEntity<UpUserBean> stream into the UpUserBean the
 * RxSubscriber receives, and both report through a raw OnGetDataListener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.PictureBean;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.CompleteContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompleteModel implements CompleteContract.Model {


    @Override
    public void upDataHaveHead(final ArrayMap<String, Object> map, File file, final OnGetDataListener onGetDataListener) {

        // 先上传头像，然后获取该头像 url 调用 updateUserInfo 接口
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a multipart part named member, keeping the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("member", file.getName(), requestFile);
        // A separate type field with value "1" goes alongside the file in the params map.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        Map<String, RequestBody> params = new HashMap<>();
        params.put("type", type);

        apiService.postSinglePicture(body, params)
                .flatMap(new Function<BaseEntity<PictureBean>, ObservableSource<BaseEntity<UpUserBean>>>() {
                    @Override
                    public ObservableSource<BaseEntity<UpUserBean>> apply(BaseEntity<PictureBean> entity) {
                        // This runs only after the upload emits, which keeps the two requests in
                        // order. Conversion comes after flatMap, so the raw upload entity is read
                        // here. Null data or an empty origin list throws at this point, and RxJava
                        // turns that exception into an error that reaches onError. The caller's
                        // map is modified in place.
                        map.put("avatar", entity.getData().getOrigin().get(0));
                        return apiService.updateUserInfo(map);
                    }
                })
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<UpUserBean>() {
                    @Override
                    public void onSuccess(UpUserBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void upData(ArrayMap<String, Object> map, final OnGetDataListener onGetDataListener) {

        apiService.updateUserInfo(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<UpUserBean>() {
                    @Override
                    public void onSuccess(UpUserBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });

    }
}
