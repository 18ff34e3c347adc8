/*
 * Loads and changes data for a mascot detail page through apiService. getMascotDetailsData zips
 * the detail request with the first comment request and flattens both into one BaseSkillEntity
 * list, where each item type picks a row layout. getCommentData loads further comment pages tagged
 * the same way, so they can be appended to that list. The remaining methods each send one request
 * and hand the converted response, or the error message, to the given listener.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MascotDetailsContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

public class MascotDetailsModel implements MascotDetailsContract.Model {
    /**
     * param goes to the detail request and param1 goes to the comment request. zip waits for one
     * response from each, and an error from either reaches getDataFail instead of producing a
     * partial list. Example: a successful detail with three comments gives six rows: image (1001),
     * detail (1004), comment title (1003) and three comments (1002).
     */
    @Override
    public void getMascotDetailsData(ArrayMap<String, Object> param, ArrayMap<String, Object> param1, final OnGetDataListListener<BaseSkillEntity> onGetDataListListener) {
        Observable<BaseEntity<DemandDetailsBean>> first = apiService.getDemandDetails(param);
        Observable<BaseEntity<BaseArray<MascotDetailsCommentBean>>> second = apiService.getMascotBbsData(param1);
        Observable.zip(first, second, new BiFunction<BaseEntity<DemandDetailsBean>, BaseEntity<BaseArray<MascotDetailsCommentBean>>, BaseEntity<ArrayList<BaseSkillEntity>>>() {
            @Override
            public BaseEntity<ArrayList<BaseSkillEntity>> apply(BaseEntity<DemandDetailsBean> demandDetailsBeanBaseEntity, BaseEntity<BaseArray<MascotDetailsCommentBean>> baseArrayBaseEntity) {
                BaseEntity<ArrayList<BaseSkillEntity>> result = new BaseEntity<>();
                ArrayList<BaseSkillEntity> mData = new ArrayList<>(0);
                if (demandDetailsBeanBaseEntity != null && "success".equals(demandDetailsBeanBaseEntity.getCode())) {
                    // The header image row and the detail row are added together, and only when
                    // the detail response has code "success".
                    DemandDetailsBean demandDetailsBean = demandDetailsBeanBaseEntity.getData();
                    //添加头部图片
                    DemandDetailsBean imgBean = new DemandDetailsBean();
                    // A fresh bean carries only the image, so the header image row and the detail
                    // row are separate objects with different item types.
                    imgBean.setItemType(1001);
                    imgBean.setImage(demandDetailsBean.getImage());
                    mData.add(imgBean);
                    //添加头部信息
                    demandDetailsBean.setItemType(1004);
                    mData.add(demandDetailsBean);
                }
                //添加它的评论
                BaseSkillEntity itemBean = new BaseSkillEntity();
                // The comment title row is added unconditionally, so the list always holds at
                // least this row, even when both responses fail their checks.
                itemBean.setItemType(1003);
                mData.add(itemBean);
                //添加他的评论列表
                if (baseArrayBaseEntity != null && "success".equals(baseArrayBaseEntity.getCode()) && baseArrayBaseEntity.getData() != null && baseArrayBaseEntity.getData().getData() != null) {
                    for (MascotDetailsCommentBean item : baseArrayBaseEntity.getData().getData()) {
                        // Comments use type 1002, the same type getCommentData assigns, so later
                        // pages render like the first.
                        item.setItemType(1002);
                        mData.add(item);
                    }
                }
                result.setData(mData);
                return result;
            }
        }).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<BaseSkillEntity>>() {
            // conversion unwraps the zipped BaseEntity, so onSuccess receives the row list.
            @Override
            public void onSuccess(ArrayList<BaseSkillEntity> tanBeans) {
                onGetDataListListener.getDataSuccess(tanBeans);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Loads another page of comments with the given params and tags each item as 1002 before
     * delivery.
     */
    @Override
    public void getCommentData(ArrayMap<String, Object> params, final OnGetDataListListener<MascotDetailsCommentBean> onGetDataListListener) {
        apiService.getMascotBbsData(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<MascotDetailsCommentBean>>() {
            @Override
            public void onSuccess(BaseArray<MascotDetailsCommentBean> mascotDetailsCommentBeanBaseArray) {
                // A missing inner list is delivered as an empty page.
                ArrayList<MascotDetailsCommentBean> data = mascotDetailsCommentBeanBaseArray.getData();
                if (data == null) {
                    data = new ArrayList<>(0);
                }
                for (MascotDetailsCommentBean item : data) {
                    item.setItemType(1002);
                }
                onGetDataListListener.getDataSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Posts a comment built from params. The listener is raw-typed and receives whatever object
     * the converted response carries.
     */
    @Override
    public void releaseBbs(ArrayMap<String, Object> params, final OnGetDataListener onGetDataListener) {
        apiService.postReleaseBbs(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                onGetDataListener.getDataSuccess(o);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Sends the collect request and delivers the returned ZanBean.
     */
    @Override
    public void collect(ArrayMap<String, Object> params, final OnGetDataListener<ZanBean> onGetDataListener) {
        apiService.postCollect(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ZanBean>() {
            @Override
            public void onSuccess(ZanBean zanBean) {
                onGetDataListener.getDataSuccess(zanBean);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Creates a mascot order from params and delivers the resulting ChatOrderBean.
     */
    @Override
    public void createMascotOrder(ArrayMap<String, Object> params, final OnGetDataListener<ChatOrderBean> onGetDataListener) {
        apiService.postCreateMascotOrder(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ChatOrderBean>() {
            @Override
            public void onSuccess(ChatOrderBean chatJoinBean) {
                onGetDataListener.getDataSuccess(chatJoinBean);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
