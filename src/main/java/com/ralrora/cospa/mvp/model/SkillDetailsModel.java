/*
 * Requests a skill's details and its comment list together and merges them into one ordered list
 * of typed entries. A second method fetches the comments alone. Observable.zip waits for both
 * responses, so the listener is called once with the combined list. If either observable emits an
 * error, the zip fails and only getDataFail is called. The combined result is wrapped in a new
 * BaseEntity so that it passes through HttpUtils.conversion() like a single response.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.TanCommentBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.SkillDetailsContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public class SkillDetailsModel implements SkillDetailsContract.Model {

    @Override
    public void getSkillDetailsData(ArrayMap<String, Object> params1, ArrayMap<String, Object> params2, OnGetDataListListener<BaseSkillEntity> onGetDataListListener) {
        //skill详情和评论同时请求,请求结果绑定一起,返回给View
        Observable.zip(apiService.getDemandDetails(params1), apiService.getDemandCommentList(params2), new BiFunction<BaseEntity<DemandDetailsBean>, BaseEntity<BaseArray<TanCommentBean>>, BaseEntity<ArrayList<BaseSkillEntity>>>() {
            @Override
            public BaseEntity<ArrayList<BaseSkillEntity>> apply(BaseEntity<DemandDetailsBean> detailsBeanBaseEntity, BaseEntity<BaseArray<TanCommentBean>> tanCommentBeanBaseEntity) throws Exception {
                // Each half is checked on its own, so a failed or empty side only drops its own
                // entries. Details plus three comments give 4 entries; failed details with three
                // comments give 3; both failing give an empty list.
                ArrayList<BaseSkillEntity> baseSkillEntities = new ArrayList<>();
                if (detailsBeanBaseEntity != null && detailsBeanBaseEntity.isSuccess() && detailsBeanBaseEntity.getData() != null) {
                    DemandDetailsBean demandDetailsBean = detailsBeanBaseEntity.getData();
                    // 1006 is the details row type, and that row always comes first.
                    demandDetailsBean.setItemType(1006);
                    baseSkillEntities.add(demandDetailsBean);
                }
                //判断评论是否有数据
                if (tanCommentBeanBaseEntity != null && tanCommentBeanBaseEntity.isSuccess() && tanCommentBeanBaseEntity.getData() != null && tanCommentBeanBaseEntity.getData().getData() != null) {
                    ArrayList<TanCommentBean> comntBeans = tanCommentBeanBaseEntity.getData().getData();
                    for (TanCommentBean item : comntBeans) {
                        // Comments are tagged 1002 so they are distinct from the details row.
                        item.setItemType(1002);
                    }
                    baseSkillEntities.addAll(comntBeans);
                }
                // Only data is set on the new wrapper. No code or success flag is copied from
                // either response.
                BaseEntity<ArrayList<BaseSkillEntity>> baseDetailsEntityBaseEntity = new BaseEntity<>();
                baseDetailsEntityBaseEntity.setData(baseSkillEntities);
                return baseDetailsEntityBaseEntity;
            }
        })
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<BaseSkillEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<BaseSkillEntity> data) {
                        onGetDataListListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void getCommentData(ArrayMap<String, Object> params, OnGetDataListListener<TanCommentBean> onGetDataListListener) {
        // Unlike the zipped call, no item type is set on these comments. They are handed on as the
        // BaseArray's inner list.
        apiService.getDemandCommentList(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<TanCommentBean>>() {

                    @Override
                    public void onSuccess(BaseArray<TanCommentBean> data) {

                        onGetDataListListener.getDataSuccess(data.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListListener.getDataFail(msg);
                    }
                });
    }
}
