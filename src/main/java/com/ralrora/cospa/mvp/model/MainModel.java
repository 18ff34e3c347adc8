/*
 * Builds the home screen's mixed list by sending four requests through apiService and joining them
 * with Observable.zip. The list is built only after every source has emitted one response, and an
 * error from any source goes straight to getDataFail. Each response becomes one or more
 * BaseMainEntity rows, and each row's item type decides how it is shown. The finished list reaches
 * the listener through HttpUtils.conversion and an RxSubscriber. getDemandCategory is a single
 * request whose category id depends on the caller's type and on the application's AppBean.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.BannerBean;
import com.ralrora.cospa.bean.BannerListBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.MainDreamBean;
import com.ralrora.cospa.bean.MainRecommendItemBean;
import com.ralrora.cospa.bean.MainTanItemBean;
import com.ralrora.cospa.entity.BaseMainEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.MainContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public class MainModel implements MainContract.Model {
    @Override
    public void getMainData(final OnGetDataListListener<BaseMainEntity> onGetDataListListener) {
        Observable<BaseEntity<ArrayList<BannerBean>>> first = apiService.getMainBanner(HttpUtils.getParams());
        ArrayMap<String, Object> creaourParam = new ArrayMap<>();
        // The dream section is fetched as page 1 with row set to 4, and this method never asks for
        // a later page.
        creaourParam.put("page", 1);
        creaourParam.put("row", 4);
        Observable<BaseEntity<BaseArray<DreamBean>>> second = apiService.getMainDream(HttpUtils.getResultParams(creaourParam));
        Observable<MainRecommendItemBean> third = apiService.getMainRecommendData();
        Observable<BaseEntity<ArrayList<MainTanItemBean>>> fourth = apiService.getMainTanData();
        // zip takes its sources in the order banner, recommend, tan, dream, and this order must
        // match the generic types and the parameters of apply. The rows are built in a different
        // order, so reordering the arguments also means reordering the generic types.
        Observable.zip(first, third, fourth, second, new Function4<BaseEntity<ArrayList<BannerBean>>, MainRecommendItemBean, BaseEntity<ArrayList<MainTanItemBean>>, BaseEntity<BaseArray<DreamBean>>, BaseEntity<ArrayList<BaseMainEntity>>>() {
            @Override
            public BaseEntity<ArrayList<BaseMainEntity>> apply(BaseEntity<ArrayList<BannerBean>> bannerListBeanBaseEntity, MainRecommendItemBean recommendItemBean, BaseEntity<ArrayList<MainTanItemBean>> listBaseEntity, BaseEntity<BaseArray<DreamBean>> dynamicBeanBaseEntity) {
                BaseEntity<ArrayList<BaseMainEntity>> result = new BaseEntity<>();
                // Rows end up in this order: banner (type 1), dream (7), recommend (3), tan header
                // (4), then one row per tan item (5 or 6).
                ArrayList<BaseMainEntity> mData = new ArrayList<>();
                //添加banner数据
                if (bannerListBeanBaseEntity != null && "success".equals(bannerListBeanBaseEntity.getCode()) && bannerListBeanBaseEntity.getData() != null && bannerListBeanBaseEntity.getData().size() > 0) {
                    // Only a response with code "success" and at least one banner yields the
                    // single banner row, which holds the whole banner list.
                    BannerListBean bannerListBean = new BannerListBean();
                    bannerListBean.setItemType(1);
                    List<BannerBean> banners = bannerListBeanBaseEntity.getData();
                    bannerListBean.setBeanList(banners);
                    mData.add(bannerListBean);
                }
                //添加梦相关的动态数据
                if (dynamicBeanBaseEntity != null && "success".equals(dynamicBeanBaseEntity.getCode()) && dynamicBeanBaseEntity.getData() != null && dynamicBeanBaseEntity.getData().getCount() > 0) {
                    // The dream check uses the page's count rather than the inner list size, and
                    // the row keeps the inner DreamBean list as returned.
                    ArrayList<DreamBean> dynamicBeans = dynamicBeanBaseEntity.getData().getData();
                    MainDreamBean dreamBean = new MainDreamBean();
                    dreamBean.setItemType(7);
                    dreamBean.setData(dynamicBeans);
                    mData.add(dreamBean);
                }
                //添加推荐数据
                recommendItemBean.setItemType(3);
                // The recommend row is added without any code check, so it is present in every
                // built list.
                mData.add(recommendItemBean);

                //添加探探标题及列表
                ArrayList<MainTanItemBean> dataList = listBaseEntity.getData();
                if (dataList != null && dataList.size() > 0) {
                    // A header row of type 4 carrying the ic_main_tantan image comes before the
                    // items, and it appears only when the tan list is non-empty.
                    BaseMainEntity mainTan = new BaseMainEntity();
                    mainTan.setItemType(4);
                    mainTan.setMipmapUrl(R.mipmap.ic_main_tantan);
                    mData.add(mainTan);
                    for (MainTanItemBean dataItem : dataList) {
                        // Style 1 maps to type 5 and style 2 maps to type 6. An item with any
                        // other style is still added, keeping whatever item type it already had.
                        // Example: styles [1, 2, 3] give rows of type 5, type 6, and the third
                        // item with its type unchanged.
                        if (dataItem.getRecommendListStyle() == 1) {
                            dataItem.setItemType(5);
                        } else if (dataItem.getRecommendListStyle() == 2) {
                            dataItem.setItemType(6);
                        }
                        mData.add(dataItem);
                    }
                }
                result.setData(mData);
                return result;
            }
        }).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<BaseMainEntity>>() {
            // conversion turns the zipped BaseEntity stream into a stream of its data list, so
            // onSuccess receives the row list itself.
            @Override
            public void onSuccess(ArrayList<BaseMainEntity> mData) {
                onGetDataListListener.getDataSuccess(mData);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListListener.getDataFail(errorMsg);
            }
        });
    }

    /**
     * Type 1 selects the AppBean's skill id and any other type selects the adorable id. If
     * getAppBean returns null, the request is still sent with categoryId left at its initial
     * value. The result is passed to the listener unchanged.
     */
    @Override
    public void getDemandCategory(int type, final OnGetDataListener<DemandCategoryBean> onGetDataListener) {
        AppBean appBean = QaqApplication.getAppBean();
        String categoryId = "";
        if (appBean != null) {
            if (type == 1) {
                //技能
                categoryId = appBean.getSkillId();
            } else {
                //可爱
                categoryId = appBean.getAdorableId();
            }
        }
        apiService.getDemandCategory(categoryId).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<DemandCategoryBean>() {
            @Override
            public void onSuccess(DemandCategoryBean demandCategoryBean) {
                onGetDataListener.getDataSuccess(demandCategoryBean);
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
