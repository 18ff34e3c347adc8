/*
 * Screen for booking a skill: it reads skill and demand details from the launching intent, asks
 * the presenter for the booking rule items and shows them in a list, where the first item of type
 * 1 gets the skill's cover, avatar, nickname and description. The next button asks the presenter
 * to create an order, which reads the form through getParams_2, getTag and getDemandId; on success
 * a chat for the new order opens. A "picture" RxBus event leads through permission, picker,
 * compression and cropping back into the adapter, and a "reserve_skill_price" event switches the
 * header between the skill image and a price. RxBus registration is made in loadData and dropped
 * in onDestroy.
 */
package com.ralrora.cospa.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.adapter.ReserveSkillAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.ReserveSkillBean;
import com.ralrora.cospa.bean.ReserveSkillSuccessBean;
import com.ralrora.cospa.mvp.contract.ReserveSkillContract;
import com.ralrora.cospa.mvp.model.ReserveSkillModel;
import com.ralrora.cospa.mvp.presenter.ReserveSkillPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

//预约一个技能
public class ReserveSkillActivity extends BaseActivity<ReserveSkillPresenter, ReserveSkillModel> implements ReserveSkillContract.View {


    @BindView(R.id.reserve_iv_image)
    ImageView image;
    @BindView(R.id.reserve_iv_text)
    TextView textTitle;
    @BindView(R.id.reserve_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.reserve_stateView)
    MultiStateView stateView;

    private ReserveSkillAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Intent extras kept for later: tagId and demandId go into every order request, imageUrl and
     * name restore the header, and the rest fill the rule list.
     */
    private String demandId;
    private String tagId;
    private String headImage;
    private String coverImage;
    private String skillDesc;
    private String nick;
    private String name;
    private String imageUrl;

    //选择图片
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_skill;
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        demandId = intent.getStringExtra("demandId");
        tagId = intent.getStringExtra("tagId");
        imageUrl = intent.getStringExtra("imageUrl");
        name = intent.getStringExtra("name");
        QAQGlide.load(this, image, imageUrl);
        textTitle.setText(getString(R.string.reserve, name));
        headImage = intent.getStringExtra("headImage");
        coverImage = intent.getStringExtra("coverImage");
        skillDesc = intent.getStringExtra("skillDesc");
        nick = intent.getStringExtra("nick");
        // The rule list arrives later through getRuleData or showErrorMessage.
        mPresenter.getRule();
        RxBus.get().register(this);
    }

    @Override
    public void getRuleData(ArrayList<ReserveSkillBean> list) {
        // Only the first item of type 1 is filled; break stops at it even if more follow.
        for (ReserveSkillBean bean : list) {
            if (bean.getType() == 1) {
                bean.setCoverUrl(coverImage);
                bean.setHeadUrl(headImage);
                bean.setNick(nick);
                bean.setTitle(skillDesc);
                break;
            }
        }
        setAdapter(list);
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    @Override
    public void showErrorMessage(String msg) {
        // This error code closes the screen with the delisted-skill toast instead of showing the
        // error state.
        if ("qaq_998".equals(msg)) {
            ToastShow("该技能下架");
            finish();
            return;
        }
        ToastShow(msg);
        stateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public ArrayMap<String, Object> getParams_2() {
        // The adapter builds the form map; a null result passes through unchanged, and a non-null
        // map gets tag and demand_id added.
        ArrayMap<String, Object> params = adapter.getParams();
        if (params != null) {
            params.put("tag", tagId);
            params.put("demand_id", demandId);
        }
        return params;
    }

    @Override
    public void createSkillFail(String msg) {
        ToastShow(msg);
        // loadingDialog is set up by showDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void showDialog() {
        // Created once and reused on later calls, with its text reset each time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingTextView(getString(R.string.loading));
        loadingDialog.show();
    }

    @Override
    public String getTag() {
        return tagId;
    }

    @Override
    public String getDemandId() {
        return demandId;
    }

    @Override
    public void createSkillOrderSuccess(ReserveSkillSuccessBean bean) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, ChatActivity.class);
        // Opens the chat with the seller, flagged as an order chat opened for the first time.
        intent.putExtra("userId", bean.getSellerId());
        intent.putExtra("orderId", bean.getId());
        intent.putExtra("isOrderChat", true);
        intent.putExtra("isOrderChatFirst", true);
        goToActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only one picture is allowed by choicePicture, so just the first path is compressed on an
        // io thread and then handed to CameraUtil.beginCrop on the main thread.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            ArrayList<String> imagesList = new ArrayList<>(images);
            Flowable.just(imagesList.get(0))
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(ReserveSkillActivity.this).ignoreBy(200).get(s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        CameraUtil.beginCrop(ReserveSkillActivity.this, file);
                    }, Throwable::printStackTrace);
        }
        // Results under 6709 carry the cropped File in the "output" extra, which becomes the
        // adapter's selected picture.
        if (requestCode == 6709 && resultCode == Activity.RESULT_OK) {
            File temp = (File) data.getSerializableExtra("output");
            ArrayList<String> list = new ArrayList<>();
            list.add(temp.getAbsolutePath());
            adapter.setSelectPicture(list);
        }
        // Result code 10003 brings a chosen city that is written into the adapter's address row.
        if (requestCode == 10003 && resultCode == 10003 && adapter != null) {
            String city = data.getStringExtra("city");
            adapter.setAddressViewHolder(city);
        }
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.reserve_iv_back, R.id.reserve_iv_next, R.id.error_refresh, R.id.empty_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reserve_iv_back:
                onBackPressed();
                break;
            case R.id.reserve_iv_next:
                mPresenter.createSkillOrder();
                break;
            case R.id.error_refresh:
            // Both refresh buttons show the loading state and fetch the rules again.
            case R.id.empty_refresh:
                stateView.setViewState(MultiStateView.ViewState.LOADING);
                mPresenter.getRule();
                break;
        }
    }

    /**
     * A new adapter is built for every rule list, so a refresh replaces any input held by the
     * previous one.
     */
    private void setAdapter(ArrayList<ReserveSkillBean> list) {
        adapter = new ReserveSkillAdapter(this, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(tags = {@Tag("reserve_skill_price")}, thread = EventThread.MAIN_THREAD)
    public void refreshPrice(Object obj) {
        // The event payload must be a boxed Float, or this cast throws.
        float price = (float) obj;
        // A price of zero or less restores the skill image and title; otherwise the price is shown
        // cut to an int, e.g. 99.9 shows "99".
        if (0.0f >= price) {
            QAQGlide.load(this, image, imageUrl);
            textTitle.setText(getString(R.string.reserve, name));
        } else {
            image.setImageResource(R.mipmap.ic_reserve_evaluate);
            textTitle.setText(String.valueOf(((int) price)));
        }
    }

    //选择图片回调
    @Subscribe(tags = {@Tag("picture")}, thread = EventThread.MAIN_THREAD)
    public void choicePicture(String message) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The picker is limited to one image here.
                        MatisseUtils.goToChoicePicture(this, 10001, 1);
                    } else {
                        ToastShow(getString(R.string.permission_photo));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
