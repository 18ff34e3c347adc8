/*
 * Loads a user's collected posts. getZipData requests two collection pages with different
 * parameters and merges them into one list. getMoreDynamic fetches a single further page. In the
 * merged list, items from the first request are tagged 10001 and items from the second 10002.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.CollectionBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.LikeDynamicContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public class LikeDynamicModel implements LikeDynamicContract.Model {
    /**
     * Both sources call getCollectionData: collectionFollowParams feeds followList and
     * collectionParams feeds raidersList. No subscribeOn is set on either source; any scheduling
     * comes from HttpUtils.conversion(), applied after the zip. If either request fails, no merged
     * list is made.
     */
    @Override
    public void getZipData (ArrayMap<String, Object> collectionFollowParams, ArrayMap<String, Object> collectionParams, OnGetDataListListener<CollectionBean> listListener) {
        Observable.zip(apiService.getCollectionData(collectionFollowParams), apiService.getCollectionData(collectionParams), new BiFunction<BaseEntity<BaseArray<CollectionBean>>, BaseEntity<BaseArray<CollectionBean>>, BaseEntity<ArrayList<CollectionBean>>>() {
            @Override
            public BaseEntity<ArrayList<CollectionBean>> apply (BaseEntity<BaseArray<CollectionBean>> followList, BaseEntity<BaseArray<CollectionBean>> raidersList) throws Exception {
                BaseEntity<ArrayList<CollectionBean>> entity = new BaseEntity<>();
                ArrayList<CollectionBean> collectionBeans = new ArrayList<CollectionBean>();
                // Unlike the other merges in this package, the response code is not checked here;
                // only a null page or null list is skipped. The second request's items come first,
                // so 3 from raidersList and 2 from followList give the types 10002, 10002, 10002,
                // 10001, 10001.
                if (raidersList.getData() != null && raidersList.getData().getData() != null) {
                    for (CollectionBean e : raidersList.getData().getData()) {
                        // The beans are tagged in place before addAll, so the merged list holds
                        // these same tagged objects.
                        e.setItemType(10002);
                    }
                    collectionBeans.addAll(raidersList.getData().getData());

                }
                if (followList.getData() != null && followList.getData().getData() != null) {
                    for (CollectionBean e : followList.getData().getData()) {
                        e.setItemType(10001);
                    }
                    collectionBeans.addAll(followList.getData().getData());
                }
                entity.setData(collectionBeans);
                return entity;
            }
        }).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<CollectionBean>>() {
                    @Override
                    public void onSuccess (ArrayList<CollectionBean> collectionBeans) {
                        listListener.getDataSuccess(collectionBeans);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Passes one page's inner list through without setting an item type, so these beans keep
     * whatever type they arrived with.
     */
    @Override
    public void getMoreDynamic (ArrayMap<String, Object> params, OnGetDataListListener<CollectionBean> listListener) {

        apiService.getCollectionData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<CollectionBean>>() {
                    @Override
                    public void onSuccess (BaseArray<CollectionBean> collectionBeanBaseArray) {
                        listListener.getDataSuccess(collectionBeanBaseArray.getData());
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }
}
