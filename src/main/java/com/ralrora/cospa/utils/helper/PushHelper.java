/*
 * Sets up Umeng push for the app: each notification built raises an RxBus event, tapped
 * notifications are parsed into a UMPushBean and opened as the matching screen, and the device
 * token from registration is stored in ShareProUtil. init has to run before tokens or clicks can
 * arrive; reportDeviceToken separately sends a token to the server together with the user
 * parameters. All methods are static and the class holds no state of its own.
 */
package com.ralrora.cospa.utils.helper;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralrora.cospa.activity.dynamic.DynamicDetailsActivity;
import com.ralrora.cospa.activity.home.WebViewActivity;
import com.ralrora.cospa.activity.message.SystemLetterActivity;
import com.ralrora.cospa.activity.order.OrderDetailsActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.bean.UMPushBean;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.ShareProUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {

    public static void init(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setNotificationPlaySound(1);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Posted each time a notification is built, before the default one is returned, so
                // subscribers to "message_received" hear of every push; the payload is the tag
                // "UM".
                RxBus.get().post("message_received", "UM");
                return super.getNotification(context, uMessage);
            }

        });
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Only custom actions with a JSON payload are handled; an empty payload, a missing
                // "ext" key (optString then gives "") or malformed JSON end silently with no
                // screen opened.
                if (uMessage.custom == null || TextUtils.isEmpty(uMessage.custom)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(uMessage.custom);
                    // The "ext" value is itself a JSON string, decoded a second time by Gson
                    // below.
                    String ext = jsonObject.optString("ext");
                    if (ext == null || TextUtils.isEmpty(ext)) {
                        return;
                    }
                    Gson gson = new Gson();
                    UMPushBean bean = gson.fromJson(ext, UMPushBean.class);
                    if (bean != null) {
                        dealNotifyEvent(context, bean);
                    }
                } catch (JSONException | JsonSyntaxException e) {
                }
            }
        });
        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new IUmengRegisterCallback() {

                               @Override
                               public void onSuccess(String deviceToken) {
                                   //注册成功会返回device token
                                   Log.e("qaqdev", "设备：" + deviceToken);
                                   // Stored under "deviceToken", replacing any earlier value;
                                   // nothing here sends it to the server.
                                   ShareProUtil.getInstance().putValue("deviceToken", deviceToken);
                               }

                               @Override
                               public void onFailure(String s, String s1) {
                                   Log.e("qaqdev", "error：" + s + "    " + s1);
                               }
                           }
        );
    }


    /**上报设备信息
     * @param deviceToken
     */
    public static void reportDeviceToken(String deviceToken) {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // Without a user_id in the user parameters nothing is sent and no callback is made.
        if (!params.containsKey("user_id")) {
            return;
        }
        // The token and the platform tag travel in the same request as the user parameters.
        params.put("device_token", deviceToken);
        params.put("app_type", "android");
        // The outcome is only logged; callers get no result back.
        RetrofitUtil.getInstance(ApiService.class)
                .updateUserInfo(params)
                .compose(HttpUtils.<UpUserBean>conversion())
                .subscribe(new RxSubscriber<UpUserBean>() {
                    @Override
                    public void onSuccess(UpUserBean data) {
                        Log.e("qaqdev", "上报成功：" + data);
                    }

                    @Override
                    public void onError(String errMsg) {
                        Log.e("qaqdev", "上报失败"+errMsg);
                    }
                });
    }


    /**
     * Maps the push type to a screen: 0 opens the url in a web view titled "QAQ", 2 a dynamic by
     * id, 4 an order by id, 5 the system letter screen; any other type, such as 1 or 3, does
     * nothing.
     */
    private static void dealNotifyEvent(Context context, UMPushBean bean) {
        int type = bean.getType();
        switch (type) {
            case 0:
                WebViewActivity.startThis(context, "QAQ", bean.getUrl());
                break;
            case 2:
                DynamicDetailsActivity.startThis(context, bean.getDynamicId());
                break;
            case 4:
                OrderDetailsActivity.startThis(context, bean.getOrderId());
                break;
            case 5:
                SystemLetterActivity.startThis(context, 2, 0);
                break;
            default:
                break;
        }
    }
}
