/*
 * Loads and updates a dream's details page: the details plus comments merged into one list,
 * posting a comment, fetching comments alone, and supporting the dream. getZipData merges two
 * requests into display rows and tags each bean with an item type. The other methods each send one
 * apiService call through HttpUtils.conversion() and forward the result to their listener. No
 * fields are kept, so any comment paging state lives with the caller.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DreamDetailsBean;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.DreamDetailsContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public class DreamDetailsModel implements DreamDetailsContract.Model {


    /**
     * Observable.zip subscribes to both requests and calls apply once each has produced a value.
     * If either request fails, zip fails and onError fires without apply running.
     */
    @Override
    public void getZipData(ArrayMap<String, Object> params1, ArrayMap<String, Object> params2, final OnGetDataListListener<BaseSkillEntity> onGetDataListListener) {

        // 合并详情与评论列表：详情(1001)、评论标签(1003)、评论项(1002)
        Observable.zip(apiService.getDreamDetailsData(params1), apiService.getCommentList(params2), new BiFunction<BaseEntity<DreamDetailsBean>, BaseEntity<BaseArray<DynamicCommentBean>>, BaseEntity<ArrayList<BaseSkillEntity>>>() {
            @Override
            public BaseEntity<ArrayList<BaseSkillEntity>> apply(BaseEntity<DreamDetailsBean> dreamDetailsBeanBaseEntity, BaseEntity<BaseArray<DynamicCommentBean>> baseArrayBaseEntity) {
                BaseEntity<ArrayList<BaseSkillEntity>> entity = new BaseEntity<>();
                ArrayList<BaseSkillEntity> detailList = new ArrayList<>();
                // The details row is added only when that response's code is "success" and it
                // carries data. Otherwise the list starts at the header.
                if (dreamDetailsBeanBaseEntity != null && "success".equals(dreamDetailsBeanBaseEntity.getCode()) && dreamDetailsBeanBaseEntity.getData() != null) {
                    dreamDetailsBeanBaseEntity.getData().setItemType(1001);
                    detailList.add(dreamDetailsBeanBaseEntity.getData());
                }
                // The header row is always added, so the result never has fewer than one item. For
                // example, a failed details call with no comments yields just [header].
                BaseSkillEntity baseSkill = new BaseSkillEntity();
                baseSkill.setItemType(1003);
                detailList.add(baseSkill);
                if (baseArrayBaseEntity != null && "success".equals(baseArrayBaseEntity.getCode()) && baseArrayBaseEntity.getData() != null) {
                    // Rows come from iterating getData(), not from count, so count only gates the
                    // loop. Example: details ok, count 3 and three comments give [detail, header,
                    // c1, c2, c3], five rows, while count 0 gives two rows.
                    if (Integer.valueOf(baseArrayBaseEntity.getData().getCount()) > 0) {
                        for (DynamicCommentBean b: baseArrayBaseEntity.getData().getData()) {
                            b.setItemType(1002);
                            detailList.add(b);
                        }
                    }
                }
                // Only data is filled in on the merged entity, which then goes through
                // HttpUtils.conversion() like a server response.
                entity.setData(detailList);
                return entity;
            }
        })
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<BaseSkillEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<BaseSkillEntity> result) {
                        onGetDataListListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Uses a raw RxSubscriber, so the reply to a posted comment arrives as an untyped Object.
     */
    @Override
    public void releaseComment(ArrayMap<String, Object> params, final OnGetDataListener onGetDataListener) {
        apiService.postReleaseDynamicComment(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Fetches comments without the details or item types. The BaseArray is unwrapped to its inner
     * list, and its count is dropped.
     */
    @Override
    public void getCommentData(ArrayMap<String, Object> arrayMap, final OnGetDataListener<ArrayList<DynamicCommentBean>> onGetDataListListener) {
        apiService.getCommentList(arrayMap)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(BaseArray<DynamicCommentBean> result) {
                        onGetDataListListener.getDataSuccess(result.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Sends the map to supportDream, and the reply is a DreamDetailsBean with no item type set
     * here.
     */
    @Override
    public void supportDream(ArrayMap<String, Object> map, final OnGetDataListener<DreamDetailsBean> onGetDataListener) {
        apiService.supportDream(map)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<DreamDetailsBean>() {
                    @Override
                    public void onSuccess(DreamDetailsBean result) {
                        onGetDataListener.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }


}
