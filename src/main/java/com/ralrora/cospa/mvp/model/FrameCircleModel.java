/*
 * Builds feed data for the circle screens from apiService and reports through list listeners.
 * getFindData fetches one feed page, tags each post with item type 10001 and sizes its cover image
 * to the screen width. getAttentionData sends the feed and a recommended-users request together
 * and merges them into one list led by a header row. getDreamData and recommendAttention pass
 * single responses through. The screenWidth field, copied from Config once per instance, is the
 * only state, and only the height formula reads it.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;
import android.util.Log;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.AttentionHeadBean;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.bean.BaseArray;
import com.ralrora.cospa.bean.DreamBean;
import com.ralrora.cospa.bean.DynamicBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.FrameCircleContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FrameCircleModel implements FrameCircleContract.Model {

    /**
     * Copied when the model is created. The image width and the wider-than-screen test read
     * Config.SCREEN_WIDTH directly, so only the height formula uses this copy.
     */
    int screenWidth = Config.SCREEN_WIDTH;

    /**
     * Tagging and sizing are done in onSuccess before the listener is called, so every post on the
     * page reaches the caller already tagged and sized.
     */
    @Override
    public void getFindData (ArrayMap<String, Object> params, OnGetDataListListener<DynamicBean> listListener) {

        apiService.getMainDynamicData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<DynamicBean>>() {
                    @Override
                    public void onSuccess (BaseArray<DynamicBean> dynamicBeanBaseArray) {

                        ArrayList<DynamicBean> data = dynamicBeanBaseArray.getData();
                        // A missing inner list is delivered as an empty page.
                        if (data == null) {
                            data = new ArrayList<>(0);
                        }
                        float height;
                        for (DynamicBean dynamicBean : data) {
                            dynamicBean.setItemType(10001);
                            // Every image is given the full screen width. A height is set only
                            // when getFaceW() is non-zero; otherwise the bean keeps whatever
                            // height it already had.
                            dynamicBean.setImageWidth(Config.SCREEN_WIDTH);
                            // A zero getFaceW() would be a divisor of zero in the height formula,
                            // so such posts skip the height step.
                            if (dynamicBean.getFaceW() != 0) {
                                int w = dynamicBean.getFaceW();
                                if (w >= Config.SCREEN_WIDTH) {


                                    // width is w divided by the screen width and is used only in
                                    // the log line; 1440 on a 1080-wide screen gives about 1.33.
                                    float width = w * 1.0f / screenWidth*1.0f;
                                    // A picture wider than the screen is scaled down to it, keeping
                                    // its ratio: w=1440, h=960 and width=1080 give 720.
                                    height = dynamicBean.getFaceH() * screenWidth * 1.0f / w * 1.0f;
                                    Log.i("TAG", "缩放的比例 == " + width + "     (int)height  ==   " + ((int) height));

                                } else {

                                    // A narrower picture is scaled up to the screen width, keeping
                                    // its ratio: w=500, h=250 and width=1080 give 540.
                                    height = dynamicBean.getFaceH() * screenWidth * 1.0f / w*1.0f;
                                }
                                // The cast truncates the fraction: w=333, h=100 and width 1080
                                // give 324.32, which is stored as 324.
                                dynamicBean.setImageHeight((int) height);
                            }
                        }
                        // The list is always non-null here, because a missing inner list was
                        // replaced above by an empty one.
                        listListener.getDataSuccess(data);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * The inner list is passed on as is, so a missing list reaches the listener as null, unlike in
     * getFindData.
     */
    @Override
    public void getDreamData (ArrayMap<String, Object> params, OnGetDataListListener<DreamBean> listListener) {
        apiService.getDreamData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<BaseArray<DreamBean>>() {
                    @Override
                    public void onSuccess (BaseArray<DreamBean> t) {
                        listListener.getDataSuccess(t.getData());
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Both requests run in parallel on io, zip waits for both, and the merged list is delivered on
     * the main thread. If either request fails, no merged list is made. Posts are tagged 10001
     * here, but unlike getFindData their image sizes are not set.
     */
    @Override
    public void getAttentionData (ArrayMap<String, Object> params, ArrayMap<String, Object> pageParams, OnGetDataListListener<BaseCircleEntity> listListener) {
        Observable.zip(apiService.getMainDynamicData(params).subscribeOn(Schedulers.io()), apiService.getRecommendAttentionData(pageParams).subscribeOn(Schedulers.io()),
                new BiFunction<BaseEntity<BaseArray<DynamicBean>>, BaseEntity<ArrayList<AttentionUserBean>>, BaseEntity<ArrayList<BaseCircleEntity>>>() {
                    @Override
                    public BaseEntity<ArrayList<BaseCircleEntity>> apply (BaseEntity<BaseArray<DynamicBean>> response1, BaseEntity<ArrayList<AttentionUserBean>> response2) throws Exception {
                        // dynamic items, with the recommended users header placed at the top
                        ArrayList<BaseCircleEntity> baseEntities = new ArrayList<>(0);
                        // A response whose code is not "success" is skipped rather than failing
                        // the merge. Posts are added first, in server order.
                        if (response1 != null&& "success".equals(response1.getCode())) {
                            BaseArray<DynamicBean> dynamicList = response1.getData();
                            if (dynamicList != null && dynamicList.getData() != null && dynamicList.getData().size() > 0) {
                                for (DynamicBean dynamicBean : dynamicList.getData()) {
                                    dynamicBean.setItemType(10001);
                                    baseEntities.add(dynamicBean);
                                }
                            }
                        }
                        if (response2 != null&& "success".equals(response2.getCode())) {
                            ArrayList<AttentionUserBean> userList = response2.getData();
                            // The header row is added only when at least one user came back, and
                            // it is inserted at index 0 after the posts so it leads the list. For
                            // example, 5 posts and 3 users give 6 items: the header at 0 holding
                            // all 3 users, then the 5 posts. An empty user list leaves just the
                            // posts.
                            if (userList != null && userList.size() > 0) {
                                AttentionHeadBean headBean = new AttentionHeadBean();
                                headBean.setItemType(10003);
                                headBean.setHeadBeans(userList);
                                baseEntities.add(0, headBean);
                            }
                        }

                        // Only the data is set on this new wrapper; neither source response's code
                        // or message is carried over.
                        BaseEntity<ArrayList<BaseCircleEntity>> entity = new BaseEntity<>();
                        entity.setData(baseEntities);
                        return entity;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<ArrayList<BaseCircleEntity>>() {
                    @Override
                    public void onSuccess (ArrayList<BaseCircleEntity> t) {
                        listListener.getDataSuccess(t);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }

    /**
     * Calls the same endpoint that getAttentionData folds into a header row. Here the user list is
     * passed on whole, with no item type set.
     */
    @Override
    public void recommendAttention (ArrayMap<String, Object> params, OnGetDataListListener<AttentionUserBean> listListener) {
        apiService.getRecommendAttentionData(params).compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<AttentionUserBean>>() {
                    @Override
                    public void onSuccess (ArrayList<AttentionUserBean> tDataArray) {
                        listListener.getDataSuccess(tDataArray);
                    }

                    @Override
                    public void onError (String msg) {
                        listListener.getDataFail(msg);
                    }
                });
    }
}
