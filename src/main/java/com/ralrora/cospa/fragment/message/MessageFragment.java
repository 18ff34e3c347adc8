/*
 * Shows the message tab: private letters and chat conversations merged into one list, plus entry
 * points to comments and system letters. refresh asks the presenter for both lists; each presenter
 * callback stores its part and calls showList, which rebuilds data as letters followed by
 * conversations and picks the content or empty state. The fragment registers with RxBus in init
 * and unregisters in onDestroy, and events about received or changed messages, cleared
 * conversations or login changes trigger refresh. Clicking a conversation opens ChatActivity, any
 * other row SystemLetterActivity.
 */
package com.ralrora.cospa.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.message.SystemLetterActivity;
import com.ralrora.cospa.activity.user.CommentActivity;
import com.ralrora.cospa.adapter.ConversationAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseFragment;
import com.ralrora.cospa.bean.LetterMessageBean;
import com.ralrora.cospa.mvp.contract.LetterMessageContract;
import com.ralrora.cospa.mvp.model.LetterMessageModel;
import com.ralrora.cospa.mvp.presenter.LetterMessagePresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.view.MultiStateView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 消息：私信和聊天会话
 */
public class MessageFragment extends BaseFragment<LetterMessagePresenter, LetterMessageModel> implements LetterMessageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Shared with ConversationAdapter and holding both letter beans and EMConversation objects;
     * showList rebuilds it in place.
     */
    private ArrayList<Object> data = new ArrayList<>(0);
    private ArrayList<LetterMessageBean> letters = new ArrayList<>(0);
    /**
     * Holds only conversations that have a last message, sorted newest first.
     */
    private ArrayList<EMConversation> conversations = new ArrayList<>(0);
    private ConversationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_message;
    }

    @Override
    protected void init() {
        adapter = new ConversationAdapter(getActivity(), data);
        adapter.setOnItemClickListener(position -> {
            Object item = data.get(position);
            // Rows are told apart by runtime type: a conversation opens its chat by id, and
            // anything else, which showList only fills with letter beans, opens
            // SystemLetterActivity.
            if (item instanceof EMConversation) {
                ChatActivity.startThis(getActivity(), ((EMConversation) item).conversationId(), null, false, false);
            } else {
                SystemLetterActivity.startThis(getActivity(), 2, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh runs the same pair of requests as the first load.
        refreshLayout.setOnRefreshListener(layout -> refresh());
        // Registration lets messageChanged receive the tagged events; it is paired with unregister
        // in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页回来时未读数已变
        if (mPresenter != null && adapter != null) {
            // Runs only once presenter and adapter exist; just the conversations are re-read here,
            // so letters keep their last value until the next refresh.
            mPresenter.getConversationList();
        }
    }

    private void refresh() {
        // 游客没有私信，presenter也不会回调
        if (QaqApplication.currentUser() == null) {
            // Clearing here means a logged-out user's old letters disappear at the next showList,
            // even though no letter callback will arrive.
            letters.clear();
        }
        // Each request answers on its own, so showList may run twice per refresh, first with one
        // part updated and then with both.
        mPresenter.getLetterList();
        mPresenter.getConversationList();
    }

    private void showList() {
        // Stops the refresh spinner on whichever callback arrives first; the later one calls it
        // again.
        refreshLayout.finishRefresh();
        data.clear();
        // Letters always come before conversations: 2 letters and 3 conversations give rows 0 to 1
        // as letters and 2 to 4 as conversations.
        data.addAll(letters);
        data.addAll(conversations);
        adapter.notifyDataSetChanged();
        // The empty view appears only when both parts are empty.
        multiStateView.setViewState(data.size() > 0 ? MultiStateView.ViewState.CONTENT : MultiStateView.ViewState.EMPTY);
    }

    @OnClick({R.id.message_comment, R.id.message_system})
    public void onClick(View view) {
        // Guests are sent to login and neither screen opens.
        if (QaqApplication.currentUser() == null) {
            toLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.message_comment:
                CommentActivity.startThis(getActivity());
                break;
            case R.id.message_system:
                SystemLetterActivity.startThis(getActivity(), 2, 0);
                break;
        }
    }

    @Override
    public void getLetterSuccess(ArrayList<LetterMessageBean> data) {
        letters.clear();
        // A null reply counts as no letters rather than keeping the old ones.
        if (data != null) {
            letters.addAll(data);
        }
        showList();
    }

    @Override
    public void getConversation(ArrayList<EMConversation> data) {
        conversations.clear();
        for (EMConversation conversation : data) {
            // Conversations without a last message are dropped; the sort below reads each last
            // message's time and relies on this filter.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // 最近的会话在前
        Collections.sort(conversations, (o1, o2) -> {
            EMMessage m1 = o1.getLastMessage();
            EMMessage m2 = o2.getLastMessage();
            // The arguments are swapped for descending order: with o1 at time 100 and o2 at 200,
            // compare(200, 100) is positive, so o2 sorts first.
            return Long.compare(m2.getMsgTime(), m1.getMsgTime());
        });
        showList();
    }

    @Override
    public void getConversationFail(String msg) {
        // On failure the spinner stops and the list already shown stays as it was.
        refreshLayout.finishRefresh();
        ToastShow(msg);
    }

    @Override
    public void showErrorMessage(String message) {
        refreshLayout.finishRefresh();
        ToastShow(message);
    }

    /**
     * The payload is ignored; each of the four tags triggers a full refresh of both lists on the
     * main thread.
     */
    @Subscribe(tags = {@Tag("message_received"), @Tag("message_changed"), @Tag("clear_conversation"),
            @Tag("user_login_or_logout")}, thread = EventThread.MAIN_THREAD)
    public void messageChanged(Object o) {
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching the fragment as it is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
