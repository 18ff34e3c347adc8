/*
 * Builds the mascot category page from four requests, all keyed on the adorable id of the first
 * locally stored AppBean. They are zipped into one MultiItemEntity list, where type values 0 to 3
 * select the classify, super recommend, boutique and list rows. The recommend response is also
 * kept in the data field: the zip function writes it, and onSuccess reads it and passes it to the
 * listener next to the rows. getMascotListData fetches later pages of the list on their own.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.BoutiqueBean;
import com.ralrora.cospa.bean.DemandBoutiqueBean;
import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DemandClassifyBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DemandSuperBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.MascotContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public class MascotModel implements MascotContract.Model {
    /**
     * Holds the last successful recommend list; getZipData's zip function writes it and its
     * onSuccess reads it. If a later recommend response fails the checks, the value from the
     * earlier call (or null) remains.
     */
    private ArrayList<DemandRecommendBean> data;

    /**
     * When the AppBean table is empty, nothing is requested and the listener is not called. Before
     * the list request, a "category" entry is added to the caller's params map, so that map is
     * changed in place.
     */
    @Override
    public void getZipData(ArrayMap<String, Object> params, final OnDemandZipListener onGetDataListener) {
        List<AppBean> appBeans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
        if (appBeans != null && appBeans.size() > 0) {
            // Only the first stored AppBean is used.
            AppBean appBean = appBeans.get(0);
            Observable<BaseEntity<DemandCategoryBean>> first = apiService.getDemandCategory(appBean.getAdorableId());
            Observable<BaseEntity<ArrayList<DemandRecommendBean>>> second = apiService.getRecommendData(appBean.getAdorableId());
            Observable<BaseEntity<ArrayList<BoutiqueBean>>> third = apiService.getBoutiqueData(appBean.getAdorableId());
            params.put("category", appBean.getAdorableId());
            Observable<BaseEntity<BaseArray<TanBean>>> fourth = apiService.getDemandList(params);

            // zip waits for one response from each source, and an error from any of them reaches
            // getDataFail. Example: categories present, two recommends, no boutique items and five
            // list items give seven rows: classify, super (holding two copies) and five list rows.
            Observable.zip(first, second, third, fourth, new Function4<BaseEntity<DemandCategoryBean>, BaseEntity<ArrayList<DemandRecommendBean>>, BaseEntity<ArrayList<BoutiqueBean>>, BaseEntity<BaseArray<TanBean>>, BaseEntity<ArrayList<MultiItemEntity>>>() {
                @Override
                public BaseEntity<ArrayList<MultiItemEntity>> apply(@NonNull BaseEntity<DemandCategoryBean> demandCategoryBeanBaseEntity, @NonNull BaseEntity<ArrayList<DemandRecommendBean>> recommendBeanBaseEntity, @NonNull BaseEntity<ArrayList<BoutiqueBean>> listBaseEntity, @NonNull BaseEntity<BaseArray<TanBean>> baseArrayBaseEntity) throws Exception {
                    ArrayList<MultiItemEntity> mData = new ArrayList<>();
                    //添加分类
                    DemandClassifyBean classifyBean = new DemandClassifyBean();
                    if (demandCategoryBeanBaseEntity != null && "success".equals(demandCategoryBeanBaseEntity.getCode()) && demandCategoryBeanBaseEntity.getData() != null && demandCategoryBeanBaseEntity.getData().getChildren() != null) {
                        //添加分类数据
                        classifyBean.setTypeAndSize(0, 12);
                        // The classify row needs only a non-null children list, so an empty
                        // children list still adds the row.
                        classifyBean.setData(demandCategoryBeanBaseEntity.getData().getChildren());
                        mData.add(classifyBean);
                    }
                    //添加超级推荐部分
                    if (recommendBeanBaseEntity != null && "success".equals(recommendBeanBaseEntity.getCode()) && recommendBeanBaseEntity.getData() != null && recommendBeanBaseEntity.getData().size() > 0) {
                        // The original list is kept in the field for the listener, while the super
                        // row gets copies.
                        data = recommendBeanBaseEntity.getData();
                        DemandSuperBean superBean = new DemandSuperBean();
                        for (DemandRecommendBean recommendBean : data) {
                            // Copies id, image, title and type into new beans for the super row,
                            // and leaves the originals in the data field.
                            DemandRecommendBean itemRecommendBean = new DemandRecommendBean();
                            itemRecommendBean.setId(recommendBean.getId());
                            itemRecommendBean.setImage(recommendBean.getImage());
                            itemRecommendBean.setTitle(recommendBean.getTitle());
                            itemRecommendBean.setType(recommendBean.getType());
                            superBean.getRecommendBeans().add(itemRecommendBean);
                        }
                        // Each section row gets a type from 0 to 3, always paired with the same
                        // second value of 12.
                        superBean.setTypeAndSize(1, 12);
                        mData.add(superBean);
                    }
                    //添加精选内容
                    if (listBaseEntity != null && "success".equals(listBaseEntity.getCode()) && listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        // The boutique row wraps the whole boutique list and is added only when
                        // that list has at least one item.
                        DemandBoutiqueBean boutiqueBean = new DemandBoutiqueBean();
                        boutiqueBean.setBoutiqueBeans(listBaseEntity.getData());
                        boutiqueBean.setTypeAndSize(2, 12);
                        mData.add(boutiqueBean);
                    }
                    //添加列表
                    if (baseArrayBaseEntity != null && "success".equals(baseArrayBaseEntity.getCode()) && baseArrayBaseEntity.getData() != null && baseArrayBaseEntity.getData().getData() != null) {
                        for (TanBean tanBean : baseArrayBaseEntity.getData().getData()) {
                            // Each list item becomes its own row of type 3, appended after all
                            // section rows.
                            tanBean.setTypeAndSize(3, 12);
                            mData.add(tanBean);
                        }
                    }
                    BaseEntity<ArrayList<MultiItemEntity>> result = new BaseEntity<>();
                    result.setData(mData);
                    return result;
                }
            }).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<ArrayList<MultiItemEntity>>() {
                @Override
                public void onSuccess(ArrayList<MultiItemEntity> tanBeen) {
                    // The third listener argument is always null here, and data may be null if no
                    // recommend list has succeeded yet.
                    onGetDataListener.getDataSuccess(tanBeen, data, null);
                }

                @Override
                public void onError(String errorMsg) {
                    onGetDataListener.getDataFail(errorMsg);
                }
            });
        }
    }

    /**
     * Loads one more page of the list with the caller's params and delivers the page's inner list.
     * Unlike getZipData, this method adds no category entry.
     */
    @Override
    public void getMascotListData(ArrayMap<String, Object> params, final OnGetDataListListener<TanBean> onGetDataListener) {
        apiService.getDemandList(params).compose(HttpUtils.conversion()).subscribe(new RxSubscriber<BaseArray<TanBean>>() {
            @Override
            public void onSuccess(BaseArray<TanBean> tanBeanBaseArray) {
                onGetDataListener.getDataSuccess(tanBeanBaseArray.getData());
            }

            @Override
            public void onError(String errorMsg) {
                onGetDataListener.getDataFail(errorMsg);
            }
        });
    }
}
