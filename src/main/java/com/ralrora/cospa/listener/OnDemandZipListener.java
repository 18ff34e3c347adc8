/*
 * Callback for a combined load that delivers a list of mixed entities, recommendations and a
 * change bean together, or a failure description.
 */
package com.ralrora.cospa.listener;

import com.ralrora.cospa.bean.DemandChangeBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.entity.MultiItemEntity;

import java.util.ArrayList;

public interface OnDemandZipListener {
    void getDataSuccess(ArrayList<MultiItemEntity> entities, ArrayList<DemandRecommendBean> recommends, DemandChangeBean change);

    void getDataFail(String desc);
}
