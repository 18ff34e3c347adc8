/*
 * Loads and updates a single post's detail screen through apiService, and every method reports
 * back only through the listener it is given. getDynamicDetails sends the details request and a
 * comment page request together and merges them into one typed list. getDynamicComment fetches a
 * comment page on its own. Each other method sends one request (post a comment, list or give
 * gifts, like, follow, collect, unlock by answer) and passes the result or error message to the
 * listener unchanged. No state is kept between calls, and no subscription handle is returned, so
 * callers cannot cancel a request.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AttentionBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DynamicCommentBean;
import com.ralrora.cospa.bean.DynamicDetailsBean;
import com.ralrora.cospa.bean.GiftListBean;
import com.ralrora.cospa.bean.GiveGiftBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.DynamicDetailsContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DynamicDetailsModel implements DynamicDetailsContract.Model {
    /**
     * Each request is put on the io scheduler separately, so the two run at the same time. zip
     * waits for one result from each before merging, and the merged list is delivered on the main
     * thread. If either request fails, zip produces no merged list, so the details are never
     * delivered without the comments step.
     */
    @Override
    public void getDynamicDetails (ArrayMap<String, Object> params, ArrayMap<String, Object> pageParams, OnGetDataListListener<BaseSkillEntity> listListener) {
        Observable
                .zip(apiService.getDynamicDetailsData(params)
                                .subscribeOn(Schedulers.io()), apiService.getCommentList(pageParams).subscribeOn(Schedulers.io()),
                        new BiFunction<BaseEntity<DynamicDetailsBean>, BaseEntity<BaseArray<DynamicCommentBean>>, BaseEntity<ArrayList<BaseSkillEntity>>>() {
                            @Override
                            public BaseEntity<ArrayList<BaseSkillEntity>> apply (BaseEntity<DynamicDetailsBean> dynamicDetailsBean, BaseEntity<BaseArray<DynamicCommentBean>> commentBeanBaseEntity) throws Exception {
                                // details item first, followed by the comment items
                                ArrayList<BaseSkillEntity> baseEntities = new ArrayList<>(0);
                                // A response whose code is anything other than "success" is
                                // skipped rather than failing the merge, so the list can lack the
                                // details row or the comments. With both responses successful and
                                // a comment page of 3, the list holds 4 items: the details at
                                // index 0, then the 3 comments in server order.
                                if (dynamicDetailsBean != null&& "success".equals(dynamicDetailsBean.getCode())) {

                                    DynamicDetailsBean detailsBean = dynamicDetailsBean.getData();
                                    // Item type 1001 marks the details row apart from the comment
                                    // rows, which get 1002. This lets one mixed list of
                                    // BaseSkillEntity carry both kinds.
                                    detailsBean.setItemType(1001);
                                    baseEntities.add(detailsBean);
                                }
                                if (commentBeanBaseEntity != null&& "success".equals(commentBeanBaseEntity.getCode())) {
                                    BaseArray<DynamicCommentBean> commentList = commentBeanBaseEntity.getData();
                                    // The page's count field, not the list size, decides whether
                                    // the comments are read. A count of 0 leaves only the details
                                    // row.
                                    if (commentList != null && commentList.getCount() > 0) {
                                        for (DynamicCommentBean skillCommentBean : commentList.getData()) {
                                            skillCommentBean.setItemType(1002);
                                            baseEntities.add(skillCommentBean);
                                        }
                                    }
                                }
                                // Only the data is set on this new wrapper; the code and message
                                // of the two source responses are not carried over.
                                BaseEntity<ArrayList<BaseSkillEntity>> entity = new BaseEntity<>();
                                entity.setData(baseEntities);
                                return entity;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ArrayList<BaseSkillEntity>>() {
                    @Override
                    public void onSuccess (ArrayList<BaseSkillEntity> t) {
                        listListener.getDataSuccess(t);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Fetches a comment page without the details request and passes on only the inner list. No
     * item type is set here, so these beans keep whatever type they arrived with rather than 1002.
     */
    @Override
    public void getDynamicComment (ArrayMap<String, Object> params, OnGetDataListener<ArrayList<DynamicCommentBean>> listener) {

        apiService.getCommentList(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess (BaseArray<DynamicCommentBean> t) {
                        listener.getDataSuccess(t.getData());
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * The subscriber is untyped, so the listener receives the result as a plain Object.
     */
    @Override
    public void postReleaseComment (ArrayMap<String, Object> params, OnGetDataListener listener) {
        apiService.postReleaseDynamicComment(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber() {
                    @Override
                    public void onSuccess (Object o) {
                        listener.getDataSuccess(o);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * Takes no caller parameters. The request is built from HttpUtils.getParams() alone, and the
     * full gift list is passed through unchanged.
     */
    @Override
    public void getGiftList (OnGetDataListListener<GiftListBean> listListener) {
        apiService.getGiftList(HttpUtils.getParams()).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<GiftListBean>>() {
                    @Override
                    public void onSuccess (ArrayList<GiftListBean> tDataArray) {
                        listListener.getDataSuccess(tDataArray);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * The gift is sent through postFeedDynamic with the caller's params, and the GiveGiftBean
     * reply is passed on as is.
     */
    @Override
    public void giveGift (ArrayMap<String, Object> params, OnGetDataListener<GiveGiftBean> listener) {
        apiService.postFeedDynamic(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<GiveGiftBean>() {
                    @Override
                    public void onSuccess (GiveGiftBean giveGiftBean) {
                        listener.getDataSuccess(giveGiftBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * Posts the like through postDynamicZan and hands back the ZanBean reply unchanged.
     */
    @Override
    public void thumbUp (ArrayMap<String, Object> params, OnGetDataListener<ZanBean> listener) {
        apiService.postDynamicZan(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ZanBean>() {
                    @Override
                    public void onSuccess (ZanBean zanBean) {
                        listener.getDataSuccess(zanBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * Posts the follow through postAttention and hands back the AttentionBean reply unchanged.
     */
    @Override
    public void attention (ArrayMap<String, Object> params, OnGetDataListener<AttentionBean> listener) {
        apiService.postAttention(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<AttentionBean>() {
                    @Override
                    public void onSuccess (AttentionBean attentionBean) {
                        listener.getDataSuccess(attentionBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }

    /**
     * collectionOperate answers with a ZanBean, the same result type as thumbUp, which the
     * listener receives unchanged.
     */
    @Override
    public void collectionDynamic (ArrayMap<String, Object> params, OnGetDataListener<ZanBean> listener) {
        apiService.collectionOperate(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ZanBean>() {
                    @Override
                    public void onSuccess (ZanBean zanBean) {
                        listener.getDataSuccess(zanBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });

    }

    /**
     * The unlocked post comes back as a DynamicDetailsBean. This method sets no item type on it,
     * unlike the details row built in getDynamicDetails.
     */
    @Override
    public void unLockByAnswer (ArrayMap<String, Object> params, OnGetDataListener<DynamicDetailsBean> listener) {
        apiService.unLockByAnswer(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<DynamicDetailsBean>() {
                    @Override
                    public void onSuccess (DynamicDetailsBean detailsBean) {
                        listener.getDataSuccess(detailsBean);
                    }

                    @Override
                    public void onError (String msg) {
                        listener.getDataFail(msg);
                    }
                });
    }
}
