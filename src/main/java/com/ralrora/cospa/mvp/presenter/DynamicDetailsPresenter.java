/*
 * Handles the actions on one dynamic's detail screen: loading its details with the first comment
 * page, paging comments, posting comments, listing and giving gifts, thumbs-up, following,
 * unlocking by answer, and collecting. Each method fills a parameter map and calls the matching
 * model method with a listener. The listener forwards the result to a view success callback, or
 * the message to a failure callback. attention and unLockByAnswer first require user_id in the
 * user params and do nothing without it. Only releaseComment shows a dialog before its request.
 */
package com.ralrora.cospa.mvp.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ralrora.cospa.bean.AttentionBean;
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

import java.util.ArrayList;

public class DynamicDetailsPresenter extends DynamicDetailsContract.Presenter {

    @Override
    public void getDynamicDetails(String id) {
        // The details map and the comment map carry the same id. The comment map is fixed to page
        // 1 with type 1, so this call always loads the first comment page alongside the details.
        ArrayMap<String, Object> userParams = HttpUtils.getUserParams();
        userParams.put("id", id);
        ArrayMap<String, Object> pagerParams = HttpUtils.getUserPagerParams(1);
        pagerParams.put("id", id);
        pagerParams.put("type", 1);

        mModel.getDynamicDetails(userParams, pagerParams, new OnGetDataListListener<BaseSkillEntity>() {
            @Override
            public void getDataSuccess(ArrayList<BaseSkillEntity> data) {
                mView.getDynamicDetailsSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void getDynamicComment(String id, int page) {
        // Later comment pages use the caller's page number. Here type is put as the string "1",
        // while releaseComment puts it as the integer 1.
        ArrayMap<String, Object> pagerParams = HttpUtils.getPagerParams(page);
        pagerParams.put("id", id);
        pagerParams.put("type", "1");

        mModel.getDynamicComment(HttpUtils.getResultParams(pagerParams), new OnGetDataListener<ArrayList<DynamicCommentBean>>() {
            @Override
            public void getDataSuccess(ArrayList<DynamicCommentBean> data) {
                mView.getDynamicCommentSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.showErrorMessage(msg);
            }
        });
    }

    @Override
    public void releaseComment(String dynamicId, String content, String parent_id, String reply_id) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", dynamicId);
        params.put("content", content);
        params.put("type", 1);
        // The reply fields are optional: a null or empty parent_id or reply_id leaves its key out,
        // so a top-level comment sends only id, content and type on top of the user params.
        // reply_id is sent under the key reply_user_id.
        if (!TextUtils.isEmpty(parent_id))
            params.put("parent_id", parent_id);
        if (!TextUtils.isEmpty(reply_id))
            params.put("reply_user_id", reply_id);

        // The dialog appears before the request is posted. The presenter never dismisses it, so
        // releaseCommentSuccess or releaseCommentFail is the only follow-up.
        mView.showDialog();
        mModel.postReleaseComment(HttpUtils.getResultParams(params), new OnGetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                mView.releaseCommentSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                mView.releaseCommentFail(msg);
            }
        });
    }

    @Override
    public void getGiftList() {
        // The gift list needs no parameters from this presenter. Its failure has a dedicated
        // callback instead of showErrorMessage.
        mModel.getGiftList(new OnGetDataListListener<GiftListBean>() {
            @Override
            public void getDataSuccess(ArrayList<GiftListBean> data) {
                mView.getGiftListSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.getGiftListFail(msg);
            }
        });
    }

    @Override
    public void giveGift(String dynamicId, String giftId, int giftNum) {
        // giftId goes under tip_gift_id and giftNum is put as an int under num. No range check is
        // made here, so a count of zero or a negative count reaches the model unchanged.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("dynamic_id", dynamicId);
        params.put("tip_gift_id", giftId);
        params.put("num", giftNum);
        mModel.giveGift(params, new OnGetDataListener<GiveGiftBean>() {
            @Override
            public void getDataSuccess(GiveGiftBean data) {
                mView.giveGiftSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.giveGiftFail(msg);
            }
        });
    }

    @Override
    public void thumbUp(String dynamicId) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", dynamicId);
        // thumbUp, attention, unLockByAnswer and collectionDynamic all report failures through
        // operateFail, so these quick actions share one failure callback.
        mModel.thumbUp(params, new OnGetDataListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean data) {
                mView.thumbUpSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }

    @Override
    public void attention(String userId, int type) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // A missing user_id key ends the call here. No request is made and neither
        // attentionSuccess nor operateFail is called, so the view gets no feedback.
        if (!params.containsKey("user_id")) {
            return;
        }
        params.put("following_id", userId);
        params.put("type", type);
        mModel.attention(params, new OnGetDataListener<AttentionBean>() {
            @Override
            public void getDataSuccess(AttentionBean data) {
                mView.attentionSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }

    @Override
    public void unLockByAnswer(String id,String access_answer) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // Same user_id guard as attention: without it nothing is sent and no callback runs.
        if (!params.containsKey("user_id")) {
            return;
        }
        params.put("id", id);
        params.put("access_answer", access_answer);
        // On success the view receives a DynamicDetailsBean from the model rather than a plain
        // success signal.
        mModel.unLockByAnswer(params, new OnGetDataListener<DynamicDetailsBean>() {
            @Override
            public void getDataSuccess(DynamicDetailsBean data) {
                mView.unLockSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }

    @Override
    public void collectionDynamic(String dynamicId, int type) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // The caller's type value is forwarded unchanged. Collection reuses ZanBean as its result
        // type, as thumbUp does.
        params.put("id", dynamicId);
        params.put("type", type);
        mModel.collectionDynamic(params, new OnGetDataListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean data) {
                mView.collectionSuccess(data);
            }

            @Override
            public void getDataFail(String msg) {
                mView.operateFail(msg);
            }
        });
    }
}
