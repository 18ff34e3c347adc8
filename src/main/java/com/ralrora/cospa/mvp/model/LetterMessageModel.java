/*
 * Supplies the private-letter screen with two lists. getLetterList fetches letters from the server
 * through apiService and passes them on. getConversationList reads the chat conversations held
 * locally by the Hyphenate chat client. The two methods share no state and can be called in any
 * order.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.listener.OnGetDataListListener;
import com.ralrora.cospa.mvp.contract.LetterMessageContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RxSubscriber;

import java.util.ArrayList;
import java.util.Map;

public class LetterMessageModel implements LetterMessageContract.Model
{
	@Override
	public void getLetterList (ArrayMap<String, Object> params, OnGetDataListListener<LetterMessageBean> listListener) {
		apiService.getLetterList(params).compose(HttpUtils.conversion())
		          .subscribe(new RxSubscriber<ArrayList<LetterMessageBean>>()
		          {
			          @Override
			          public void onSuccess (ArrayList<LetterMessageBean> t) {
				          listListener.getDataSuccess(t);
			          }

			          @Override
			          public void onError (String msg) {
				          listListener.getDataFail(msg);
			          }
		          });
	}

	/**
	 * Runs synchronously on the caller's thread and calls the listener before returning.
	 * Conversations come in the map's iteration order. A null map is reported as a failure, while
	 * an empty one is reported as success with an empty list.
	 */
	@Override
	public void getConversationList (OnGetDataListListener<EMConversation> listener) {
		Map<String, EMConversation> allConversation = EMClient.getInstance()
		                                                      .chatManager()
		                                                      .getAllConversations();
		// 定义list用来接收数据
		ArrayList<EMConversation> list = new ArrayList<>(0);
		if (allConversation != null) {
			for (Map.Entry<String, EMConversation> entry : allConversation.entrySet()) {
				list.add(entry.getValue());
			}
			listener.getDataSuccess(list);
		}
		else {
			//做失败处理
			listener.getDataFail("获取会话列表失败");
		}
	}
}
