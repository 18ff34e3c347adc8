/*
 * Declares the roles for publishing a mascot, loading one for editing, updating it, and loading a
 * list of idle strings. The Presenter's release and update take no arguments, so their parameter
 * map comes from the View's getParams_2. Each Model result type has its own View callback, and
 * there are no failure callbacks.
 */
package com.ralrora.cospa.mvp.contract;

import android.util.ArrayMap;

import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.base.BasePresenter;
import com.ralrora.cospa.mvp.base.BaseView;

import java.util.ArrayList;

public interface ReleaseMascotContract {
    interface Model extends BaseModel {

        void releaseMascot(ArrayMap<String, Object> params, OnGetDataListener<MascotBean> onGetDataListener);

        void getMascot(ArrayMap<String, Object> params, OnGetDataListener<DemandDetailsBean> onGetDataListener);

        /**
         * Update answers with a TanBean while release answers with a MascotBean, which is why the
         * View has separate success callbacks.
         */
        void updateMascot(ArrayMap<String, Object> params, OnGetDataListener<TanBean> onGetDataListener);

        /**
         * Takes no parameters and delivers plain strings, which reach the View through idleData.
         */
        void getIdleData(OnGetDataListListener<String> onGetDataListListener);
    }

    interface View extends BaseView {
        ArrayMap<String, Object> getParams_2();

        void releaseSuccess(MascotBean mascotBean);

        void updateMascotSuccess(TanBean tanBean);

        void getMascotSuccess(DemandDetailsBean demandDetailsBean);

        void showDialog();

        void idleData(ArrayList<String> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void releaseMascot();

        /**
         * demandId is the caller's only input; loading yields a DemandDetailsBean for
         * getMascotSuccess.
         */
        public abstract void getMascot(String demandId);

        public abstract void updateMascot();

        public abstract void getIdleData();
    }
}
