/*
 * Loads the user's circle feed by zipping a dynamic request and a dream request into one
 * BaseCircleEntity list. It also loads more dynamics, or updates one, through
 * HttpUtils.getRequest. Each method returns the Disposable of its subscription, so the caller can
 * cancel a pending request. getMineCircle schedules its own threads: both sources subscribe on the
 * io scheduler, and results are delivered on the Android main thread.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MineDynamicContract;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MineDynamicModel implements MineDynamicContract.Model {
    /**
     * params drive the dynamic request and params1 drives the dream request. Example: three
     * dynamics and two dreams give five rows, with the dynamics first as type 10001, then the
     * dreams as type 10002.
     */
    @Override
    public Disposable getMineCircle(ArrayMap<String, Object> params, ArrayMap<String, Object> params1, final OnGetDataListListener<BaseCircleEntity> onGetDataListListener) {
        // Calling subscribeOn on each source lets both requests run at once, instead of one after
        // the other on the subscribing thread.
        Observable<BaseEntity<BaseArray<DynamicBean>>> first = apiService.getDynamic(params).subscribeOn(Schedulers.io());
        Observable<BaseEntity<ArrayList<DreamBean>>> second = apiService.getDream(params1).subscribeOn(Schedulers.io());
        return Observable.zip(first, second, new BiFunction<BaseEntity<BaseArray<DynamicBean>>, BaseEntity<ArrayList<DreamBean>>, BaseEntity<ArrayList<BaseCircleEntity>>>() {
            @Override
            public BaseEntity<ArrayList<BaseCircleEntity>> apply(BaseEntity<BaseArray<DynamicBean>> baseArrayBaseEntity, BaseEntity<ArrayList<DreamBean>> arrayListBaseEntity) throws Exception {
                ArrayList<BaseCircleEntity> mData = new ArrayList<>(0);
                if (baseArrayBaseEntity != null && "success".equals(baseArrayBaseEntity.getCode())) {
                    BaseArray<DynamicBean> dynamicBeans = baseArrayBaseEntity.getData();
                    // Dynamics are added only when the page count is above zero.
                    if (dynamicBeans != null && dynamicBeans.getCount() > 0) {
                        for (DynamicBean item : dynamicBeans.getData()) {
                            item.setItemType(10001);
                            mData.add(item);
                        }
                    }
                }

                if (arrayListBaseEntity != null && "success".equals(arrayListBaseEntity.getCode())) {
                    ArrayList<DreamBean> dreamBeans = arrayListBaseEntity.getData();
                    if (dreamBeans != null && dreamBeans.size() > 0) {
                        for (DreamBean dreamBean : dreamBeans) {
                            dreamBean.setItemType(10002);
                            mData.add(dreamBean);
                        }
                    }
                }
                BaseEntity<ArrayList<BaseCircleEntity>> result = new BaseEntity<>();
                result.setData(mData);
                // The result is marked "success", so the consumer's check below passes even when
                // both sources were skipped; the caller then gets an empty list rather than a
                // failure.
                result.setCode("success");
                return result;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<ArrayList<BaseCircleEntity>>>() {
                    // This runs on the main thread, and a null data list is replaced with an empty
                    // one.
                    @Override
                    public void accept(BaseEntity<ArrayList<BaseCircleEntity>> response) throws Exception {
                        if (response != null && "success".equals(response.getCode())) {
                            ArrayList<BaseCircleEntity> data = response.getData();
                            if (data == null) {
                                onGetDataListListener.getDataSuccess(new ArrayList<BaseCircleEntity>(0));
                            } else {
                                onGetDataListListener.getDataSuccess(data);
                            }
                        } else {
                            onGetDataListListener.getDataFail("获取数据失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any error from either source, or one thrown in the zip function, arrives
                    // here, and its message is passed to getDataFail.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onGetDataListListener.getDataFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches a further page of dynamics only, without dreams, and delivers the page's inner list.
     * The items are not given an item type here.
     */
    @Override
    public Disposable getMoreDynamic(ArrayMap<String, Object> params, final OnGetDataListListener<DynamicBean> onGetDataListListener) {
        return HttpUtils.getRequest(apiService.getDynamic(params), new GetResponseListener<BaseArray<DynamicBean>>() {
            @Override
            public void getDataSuccess(BaseArray<DynamicBean> dynamicBeanBaseArray) {
                onGetDataListListener.getDataSuccess(dynamicBeanBaseArray.getData());
            }

            @Override
            public void getDataFail(String error) {
                onGetDataListListener.getDataFail(error);
            }
        });
    }

    /**
     * Posts params to the update-dynamic endpoint and delivers the returned DynamicBean.
     */
    @Override
    public Disposable deleteDynamic(ArrayMap<String, Object> params, final OnGetDataListener<DynamicBean> onGetDataListener) {
        return HttpUtils.getRequest(apiService.postUpdateDynamic(params), new GetResponseListener<DynamicBean>() {
            @Override
            public void getDataSuccess(DynamicBean dynamicBean) {
                onGetDataListener.getDataSuccess(dynamicBean);
            }

            @Override
            public void getDataFail(String error) {
                onGetDataListener.getDataFail(error);
            }
        });
    }
}
