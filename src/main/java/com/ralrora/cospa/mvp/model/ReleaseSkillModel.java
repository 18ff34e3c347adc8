/*
 * Fetches, publishes and updates skill listings through apiService and turns each response into a
 * listener callback. Every method runs the same chain. The request observable goes through
 * HttpUtils.conversion() so that the RxSubscriber receives the payload type named in its generic
 * argument. The subscriber then forwards that payload to getDataSuccess, or the error message to
 * getDataFail. Only getSkillProperty reshapes its payload: it flattens the skill form description
 * into one ordered list of typed rows. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.ReleaseSkillBean;
import com.ralrora.cospa.bean.ReleaseSkillCityBean;
import com.ralrora.cospa.bean.ReleaseSkillExtendBean;
import com.ralrora.cospa.bean.ReleaseSkillFootBean;
import com.ralrora.cospa.bean.ReleaseSkillHeadBean;
import com.ralrora.cospa.bean.ReleaseSkillPropertyBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.entity.BaseReleaseSkillEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.contract.ReleaseSkillContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;

public class ReleaseSkillModel implements ReleaseSkillContract.Model {
    @Override
    public void getSkillProperty(ArrayMap<String, Object> params, OnGetDataListListener<BaseReleaseSkillEntity> onGetDataListener) {
        apiService.getSkillProperty(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ReleaseSkillBean>() {
                    @Override
                    public void onSuccess(ReleaseSkillBean data) {
                        // Rows are added in a fixed order: header (type 10), optional city row
                        // (14), one row per explain entry (11), one row per property entry (12),
                        // then the footer (13). For example, city == 1 with two explain entries
                        // and three property entries gives 1 + 1 + 2 + 3 + 1 = 8 rows.
                        ArrayList<BaseReleaseSkillEntity> items = new ArrayList<>();
                        ArrayList<ReleaseSkillPropertyBean> property = data.getProperty();
                        ArrayList<ReleaseSkillExtendBean> explain = data.getExplain();
                        //把标题头铺进item
                        ReleaseSkillHeadBean releaseSkillHeadBean = new ReleaseSkillHeadBean();
                        // Type 10 marks the header row, which is the only row that carries the
                        // response title.
                        releaseSkillHeadBean.setItemType(10);
                        releaseSkillHeadBean.setHintString(data.getTitle());
                        items.add(releaseSkillHeadBean);
                        //判断是否有城市选择条
                        if (data.getCity() == 1) {
                            ReleaseSkillCityBean releaseSkillCityBean = new ReleaseSkillCityBean();
                            releaseSkillCityBean.setItemType(14);
                            releaseSkillCityBean.setCityTitle("接单地点");
                            items.add(releaseSkillCityBean);
                        }
                        //把定义好字段铺进item
                        for (ReleaseSkillExtendBean releaseSkillExtendBean : explain) {
                            // The server beans themselves are tagged and added, not copies, so the
                            // listener receives the same objects that were parsed from the
                            // response.
                            releaseSkillExtendBean.setItemType(11);
                            items.add(releaseSkillExtendBean);
                        }
                        //把选项铺进item
                        for (ReleaseSkillPropertyBean releaseSkillPropertyBean : property) {
                            releaseSkillPropertyBean.setItemType(12);
                            items.add(releaseSkillPropertyBean);
                        }
                        //最后,把底部布局铺进去
                        ReleaseSkillFootBean releaseSkillFootBean = new ReleaseSkillFootBean();
                        // The footer takes nothing from the response except its position. It is
                        // always the last row.
                        releaseSkillFootBean.setItemType(13);
                        items.add(releaseSkillFootBean);
                        //数据成功,返回数据
                        onGetDataListener.getDataSuccess(items);

                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void releaseSkill(ArrayMap<String, Object> params, OnGetDataListener<Object> onGetDataListener) {
        // Posts the params and passes the response payload through untouched, typed only as
        // Object.
        apiService.postReleaseSkill(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    @Override
    public void updateSkill(ArrayMap<String, Object> params, OnGetDataListener<TanBean> onGetDataListener) {
        // Goes through the updateTan endpoint and hands back the result as a TanBean.
        apiService.updateTan(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<TanBean>() {
                    @Override
                    public void onSuccess(TanBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

    /** 获取详细信息 */
    @Override
    public void getSkill(ArrayMap<String, Object> params, OnGetDataListener<DemandDetailsBean> onGetDataListener){
        // Reuses the getDemandDetails endpoint that SkillDetailsModel zips with comments. Here the
        // bean is passed on alone, and no item type is set on it.
        apiService.getDemandDetails(params)
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<DemandDetailsBean>() {
                    @Override
                    public void onSuccess(DemandDetailsBean data) {
                        onGetDataListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        onGetDataListener.getDataFail(msg);
                    }
                });
    }

}
