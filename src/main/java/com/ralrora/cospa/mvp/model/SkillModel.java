/*
 * Supplies the skill feed. getZipData requests category, recommend, boutique and demand-list data
 * together and merges them into one list of typed rows, while the other methods fetch category,
 * recommendations or the demand list one at a time. Requests are scoped by a skill id, taken from
 * QaqApplication.getAppBean() or, in getZipData, from the first AppBean stored in the DAO. Two
 * fields reach the listener of getZipData: superData holds the last non-empty recommend list, and
 * changeData is created once in the constructor.
 */
package com.ralrora.cospa.mvp.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.BoutiqueBean;
import com.ralrora.cospa.bean.DemandBoutiqueBean;
import com.ralrora.cospa.bean.DemandCategoryBean;
import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandClassifyBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DemandSuperBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnDemandZipListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.SkillContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public class SkillModel implements SkillContract.Model {
    /**
     * The last non-empty recommend list seen by getZipData. It is null until one arrives and is
     * not cleared when a later response is empty or failed, so the listener can receive an older
     * list.
     */
    private ArrayList<DemandRecommendBean> superData;
    /**
     * Created once here and never changed by this class. The same instance goes to every
     * getZipData success callback.
     */
    private DemandChangeBean changeData;
    public SkillModel() {
        changeData = new DemandChangeBean();
    }

    @Override
    public void getDemandCategory(OnGetDataListener<DemandCategoryBean> onGetDataListener) {
        AppBean appBean = QaqApplication.getAppBean();
        // A missing AppBean sends an empty string as the skill id rather than skipping the
        // request.
        apiService.getDemandCategory(appBean == null ? "" : appBean.getSkillId())
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<DemandCategoryBean>() {
                    @Override
                    public void onSuccess(DemandCategoryBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void getRecommend(OnGetDataListener<ArrayList<DemandRecommendBean>> onGetDataListener) {
        AppBean appBean = QaqApplication.getAppBean();
        // Same skill-id fallback as getDemandCategory.
        apiService.getRecommendData(appBean == null ? "" : appBean.getSkillId())
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<DemandRecommendBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DemandRecommendBean> data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void getListData(ArrayMap<String, Object> params, OnGetDataListener<ArrayList<MultiItemEntity>> onGetDataListener) {
        // The caller's params map is changed in place. category is added only when a non-empty
        // skill id exists; otherwise the request goes out without it.
        if (QaqApplication.getAppBean() != null && !TextUtils.isEmpty(QaqApplication.getAppBean().getSkillId()))
            params.put("category", QaqApplication.getAppBean().getSkillId());
        apiService.getDemandList(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<TanBean>>() {
                    @Override
                    public void onSuccess(BaseArray<TanBean> data) {
                        ArrayList<MultiItemEntity> list = new ArrayList<>();
                        // A null inner list gives an empty result, as in getZipData.
                        if (data.getData() != null) {
                            for (TanBean tanBean : data.getData()) {
                                // Each bean gets type 3 and size 12, the same tags getZipData
                                // gives its normal rows.
                                tanBean.setTypeAndSize(3, 12);
                                list.add(tanBean);
                            }
                        }
                        onGetDataListener.getDataSuccess(list);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /**把四个接口同时请求,绑定成一个RXJava*/
    @Override
    public void getZipData(ArrayMap<String, Object> params, final OnDemandZipListener onGetDataListener) {
        // Unlike the other methods, the skill id here comes from the first stored AppBean, not
        // from QaqApplication.getAppBean().
        List<AppBean> appBeans = QaqApplication.getDaoInstant().getAppBeanDao().loadAll();
        // With no stored AppBean the method returns at once, and neither listener callback is ever
        // called.
        if (appBeans == null || appBeans.size() <= 0) return;
        AppBean appBean = appBeans.get(0);
        Observable<BaseEntity<DemandCategoryBean>> demandCategory = apiService.getDemandCategory(appBean.getSkillId());
        Observable<BaseEntity<ArrayList<DemandRecommendBean>>> recommendData = apiService.getRecommendData(appBean.getSkillId());
        Observable<BaseEntity<ArrayList<BoutiqueBean>>> boutiqueData = apiService.getBoutiqueData(appBean.getSkillId());
        // category is put into params without an emptiness check, unlike in getListData, and the
        // caller's map keeps it afterwards.
        params.put("category", appBean.getSkillId());
        Observable<BaseEntity<BaseArray<TanBean>>> normalData = apiService.getDemandList(params);

        // zip emits once, after all four requests have answered. An error from any one of them
        // fails the whole zip and reaches getDataFail.
        Observable.zip(demandCategory, recommendData, boutiqueData, normalData, new Function4<BaseEntity<DemandCategoryBean>, BaseEntity<ArrayList<DemandRecommendBean>>, BaseEntity<ArrayList<BoutiqueBean>>, BaseEntity<BaseArray<TanBean>>, BaseEntity<ArrayList<MultiItemEntity>>>() {
            @Override
            public BaseEntity<ArrayList<MultiItemEntity>> apply(@NonNull BaseEntity<DemandCategoryBean> demandCategoryBeanBaseEntity, @NonNull BaseEntity<ArrayList<DemandRecommendBean>> arrayListBaseEntity, @NonNull BaseEntity<ArrayList<BoutiqueBean>> arrayListBaseEntity2, @NonNull BaseEntity<BaseArray<TanBean>> baseArrayBaseEntity) throws Exception {
                // Sections are added in a fixed order: classify (type 0), super (5), boutique (2),
                // then normal rows (3). Each is added only if its response has code "success" and
                // usable data. For example, a category with children, two recommendations, an
                // empty boutique list and five demands give 1 + 1 + 0 + 5 = 7 rows.
                ArrayList<MultiItemEntity> itemEntities = new ArrayList<>();
                // category classify
                DemandClassifyBean demandClassifyBean = new DemandClassifyBean();
                // Responses are checked by comparing getCode() with the string "success", not
                // through isSuccess as in SkillDetailsModel.
                if (demandCategoryBeanBaseEntity != null && "success".equals(demandCategoryBeanBaseEntity.getCode())) {
                    if (demandCategoryBeanBaseEntity.getData() != null && demandCategoryBeanBaseEntity.getData().getChildren() != null) {
                        demandClassifyBean.setTypeAndSize(0, 12);
                        demandClassifyBean.setData(demandCategoryBeanBaseEntity.getData().getChildren());
                        itemEntities.add(demandClassifyBean);
                    }
                }
                //super demand
                if (arrayListBaseEntity != null && "success".equals(arrayListBaseEntity.getCode())) {
                    if (arrayListBaseEntity.getData() != null && arrayListBaseEntity.getData().size() > 0) {
                        // The field keeps the server beans, while the super row built below gets
                        // copies holding only id, image and title.
                        superData = arrayListBaseEntity.getData();
                        DemandSuperBean demandSuperBean = new DemandSuperBean();
                        DemandRecommendBean tempData;
                        for (DemandRecommendBean d : superData) {
                            // A new bean for each entry, so the row's copies are separate objects
                            // from those kept in superData.
                            tempData = new DemandRecommendBean();
                            tempData.setId(d.getId());
                            tempData.setImage(d.getImage());
                            tempData.setTitle(d.getTitle());
                            demandSuperBean.getRecommendBeans().add(tempData);
                        }
                        demandSuperBean.setTypeAndSize(5, 12);
                        itemEntities.add(demandSuperBean);
                    }
                }
                //boutique
                if (arrayListBaseEntity2 != null && "success".equals(arrayListBaseEntity2.getCode())) {
                    if (arrayListBaseEntity2.getData() != null && arrayListBaseEntity2.getData().size() > 0) {
                        DemandBoutiqueBean demandBoutiqueBean = new DemandBoutiqueBean();
                        demandBoutiqueBean.setBoutiqueBeans(arrayListBaseEntity2.getData());
                        demandBoutiqueBean.setTypeAndSize(2, 12);
                        itemEntities.add(demandBoutiqueBean);
                    }
                }
                //normal
                if (baseArrayBaseEntity != null && "success".equals(baseArrayBaseEntity.getCode())) {
                    if (baseArrayBaseEntity.getData() != null && baseArrayBaseEntity.getData().getData() != null) {
                        // Each demand bean becomes its own row instead of being grouped into a
                        // wrapper like the sections above.
                        for (TanBean tanBean : baseArrayBaseEntity.getData().getData()) {
                            tanBean.setTypeAndSize(3, 12);
                            itemEntities.add(tanBean);
                        }
                    }
                }
                // Only data is set on the wrapper, so that HttpUtils.conversion() can hand the
                // merged list to the subscriber.
                BaseEntity<ArrayList<MultiItemEntity>> baseSkillEntity = new BaseEntity<>();
                baseSkillEntity.setData(itemEntities);
                return baseSkillEntity;
            }
        })
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<MultiItemEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<MultiItemEntity> data) {
                        // superData is read when this callback runs. It matches this response only
                        // if this response's recommend list was non-empty.
                        onGetDataListener.getDataSuccess(data, superData, changeData);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }
}
