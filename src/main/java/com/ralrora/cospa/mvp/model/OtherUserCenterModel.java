/*
 * Loads another user's profile and content and sends follow requests. Most methods are single
 * requests composed with HttpUtils.conversion() and passed to listener callbacks. getOtherCircle
 * instead runs the dynamic and dream requests in parallel on the io scheduler. It zips the two
 * responses into one mixed list of BaseCircleEntity items, each tagged by source, and delivers
 * that list on the main thread. getMoreDynamic calls the same getDynamic endpoint alone, so
 * callers can fetch dynamics without asking for dreams again.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.bean.OtherUserBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.OtherUserCenterContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OtherUserCenterModel implements OtherUserCenterContract.Model {

    @Override
    public void getUserInfo(ArrayMap<String, Object> arrayMap, final OnGetDataListener<OtherUserBean> onGetDataListener) {
        apiService.getOtherUserDate(arrayMap).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<OtherUserBean>() {
            @Override
            public void onSuccess(OtherUserBean baseUserBean) {
                onGetDataListener.getDataSuccess(baseUserBean);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void attention(ArrayMap<String, Object> params, final OnGetDataListener<AttentionBean> onGetDataListener) {
        apiService.postAttention(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<AttentionBean>() {
            @Override
            public void onSuccess(AttentionBean data) {
                onGetDataListener.getDataSuccess(data);
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void getOtherCircle(ArrayMap<String, Object> aMapTag, ArrayMap<String, Object> aMapDream, final OnGetDataListListener<BaseCircleEntity> listener) {
        // Both requests are subscribed on Schedulers.io(), so they run concurrently. zip waits for
        // one response from each and pairs them, and if either request errors, the whole stream
        // errors and only getDataFail is called.
        Observable
                .zip(apiService.getDynamic(aMapTag).subscribeOn(Schedulers.io()),
                        apiService.getDream(aMapDream).subscribeOn(Schedulers.io()),
                        new BiFunction<BaseEntity<BaseArray<DynamicBean>>, BaseEntity<ArrayList<DreamBean>>, BaseEntity<ArrayList<BaseCircleEntity>>>() {
                            @Override
                            public BaseEntity<ArrayList<BaseCircleEntity>> apply(BaseEntity<BaseArray<DynamicBean>> dynamicBeanBaseEntity, BaseEntity<ArrayList<DreamBean>> dreamBeanBaseEntity) throws Exception {
                                // Collects both kinds of item in one list: all dynamics first,
                                // then all dreams, each in the order returned. Example: 3 dynamics
                                // and 2 dreams give 5 items, the first three tagged 10001 and the
                                // last two 10002.
                                ArrayList<BaseCircleEntity> datas = new ArrayList<BaseCircleEntity>(0);
                                // A response whose code is not "success" is skipped rather than
                                // failing the zip, so the other half still shows. If both are
                                // skipped, the list is empty.
                                if (null != dynamicBeanBaseEntity && "success".equals(dynamicBeanBaseEntity.getCode())) {
                                    BaseArray<DynamicBean> data = dynamicBeanBaseEntity.getData();
                                    if (null != data && data.getCount() > 0) {
                                        List<DynamicBean> dynamicBeen = data.getData();
                                        for (DynamicBean testBean : dynamicBeen
                                                ) {
                                            // Tags each item by source so users of the mixed list
                                            // can tell dynamics (10001) from dreams (10002).
                                            testBean.setItemType(10001);
                                            datas.add(testBean);
                                        }
                                    }
                                }
                                if (null != dreamBeanBaseEntity && "success".equals(dreamBeanBaseEntity.getCode())) {
                                    ArrayList<DreamBean> data = dreamBeanBaseEntity.getData();
                                    // The dream payload is a plain ArrayList, so its size is
                                    // checked instead of a count field.
                                    if (null != data && data.size() > 0) {
                                        for (DreamBean dreamBean : data
                                                ) {
                                            dreamBean.setItemType(10002);
                                            datas.add(dreamBean);
                                        }
                                    }
                                }
                                // Wraps the merged list in a new BaseEntity so it matches the
                                // stream type RxSubscriber consumes. Only data is set, and no
                                // other fields of the two source responses are carried over.
                                BaseEntity<ArrayList<BaseCircleEntity>> arrayListBaseEntity = new BaseEntity<ArrayList<BaseCircleEntity>>();
                                arrayListBaseEntity.setData(datas);
                                return arrayListBaseEntity;
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ArrayList<BaseCircleEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<BaseCircleEntity> baseArray) {
                        // Runs on the main thread because of observeOn, so the listener may update
                        // views directly.
                        listener.getDataSuccess(baseArray);
                    }

                    @Override
                    public void onError(String specific) {
                        listener.getDataFail(specific);
                    }
                });


    }

    @Override
    public void getMoreDynamic(ArrayMap<String, Object> map, final OnGetDataListListener<DynamicBean> onGetDataListener) {
        // Requests dynamics alone, using the same endpoint as getOtherCircle, and passes just the
        // inner list of the BaseArray to the listener.
        apiService.getDynamic(map).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<DynamicBean>>() {
            @Override
            public void onSuccess(BaseArray<DynamicBean> baseArray) {
                onGetDataListener.getDataSuccess(baseArray.getData());
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }

    @Override
    public void getOtherTan(ArrayMap<String, Object> map, final OnGetDataListListener<TanBean> onGetDataListener) {
        // Unwraps the BaseArray of TanBean the same way and passes only the list on.
        apiService.getTan(map).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<TanBean>>() {
            @Override
            public void onSuccess(BaseArray<TanBean> baseArray) {
                onGetDataListener.getDataSuccess(baseArray.getData());
            }

            @Override
            public void onError(String specific) {
                onGetDataListener.getDataFail(specific);
            }
        });
    }


}
