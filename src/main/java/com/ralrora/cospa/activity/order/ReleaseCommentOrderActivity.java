/*
 * Lets a user write a review for an order: it reads order details from the launching intent, shows
 * a star rating and picture grid only when the type extra is 1, and builds the request map when
 * the presenter asks through getParams_2. Picture selection starts from a "picture" RxBus event,
 * which asks for storage permission and opens the picker; results return in onActivityResult, are
 * compressed off the main thread and appended to the grid through setAdapter. A successful reply
 * shows a toast, posts "mine_order_change" on RxBus and closes the screen. RxBus registration
 * happens in loadData and is undone in onDestroy, which also disposes a pending compression.
 */
package com.ralrora.cospa.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.PictureAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.PayOrderBean;
import com.ralrora.cospa.entity.BasePictureEntity;
import com.ralrora.cospa.mvp.contract.CommentOrderContract;
import com.ralrora.cospa.mvp.model.CommentOrderModel;
import com.ralrora.cospa.mvp.presenter.CommentOrderPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.rxbus.annotation.Subscribe;
import com.ralrora.cospa.rxbus.annotation.Tag;
import com.ralrora.cospa.rxbus.thread.EventThread;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.GridSpacingItemDecoration;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.SnailRatingBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

import top.zibin.luban.Luban;

public class ReleaseCommentOrderActivity extends BaseActivity<CommentOrderPresenter, CommentOrderModel> implements CommentOrderContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ratingBar)
    SnailRatingBar ratingBar;
    @BindView(R.id.imageCover)
    ImageView imageCover;
    @BindView(R.id.order_tan_name)
    TextView orderTanName;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to this in loadData and used for Glide, the adapter and the grid layout manager.
     */
    private Context context;
    private int type;   //类型，评价
    /**
     * Picks between the evaluateSkill and evaluateAdorable requests and decides which key the
     * joined image paths go under.
     */
    private boolean isSkill;
    private String orderId;   //订单id
    private PictureAdapter adapter;
    private Disposable pictrueDisposable;
    /**
     * Grid items; for type 1 it starts with one item of type 1 that is kept last, and picked
     * pictures (type 2) are inserted before it.
     */
    private ArrayList<BasePictureEntity> pictureData = new ArrayList<>();
    /**
     * Paths already added to the grid, used by setAdapter to skip duplicates.
     */
    private ArrayList<String> saveImages = new ArrayList<>();
    private LoadingDialog dialog;
    //选择图片
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_order;
    }

    @Override
    protected void loadData() {
        context = this;
        initToolbar(toolbar, "评价");
        // A missing extra gives -1; only 1 turns on the rating and the picture grid, any other
        // value is handled as the seller side in checkParams.
        type = getIntent().getIntExtra("type", -1);
        orderId = getIntent().getStringExtra("id");
        isSkill = getIntent().getBooleanExtra("isSkill",false);
        String image = getIntent().getStringExtra("image");
        String name = getIntent().getStringExtra("name");
        QAQGlide.loadRoundedImage(context, imageCover, image);
        orderTanName.setText(name);
        if (type == 1) {
            ratingBar.setVisibility(View.VISIBLE);
            BasePictureEntity basePictureEntity = new BasePictureEntity();
            basePictureEntity.setItemType(1);
            pictureData.add(basePictureEntity);
            // Called with an empty list only to build the adapter around the single add item.
            setAdapter(new ArrayList<>(0));
        } else {
            ratingBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // Needed for choicePicture to receive "picture" events.
        RxBus.get().register(this);
    }

    @OnClick(R.id.release)
    protected void OnClick() {
       mPresenter.releaseComment();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the same request code choicePicture passes to the picker.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            ArrayList<String> imagesList = new ArrayList<>(images);
            // Each picked path is compressed with Luban on an io thread, where ignoreBy(200)
            // leaves files under 200 KB as they are; results are delivered on the main thread one
            // file at a time. The Disposable is kept so onDestroy can stop the work.
            pictrueDisposable = Flowable.fromIterable(imagesList)
                    .flatMap(new Function<String, Publisher<File>>() { //压缩图片
                        @Override
                        public Publisher<File> apply(String s) throws Exception {
                            File file = Luban.with(ReleaseCommentOrderActivity.this).ignoreBy(200).get(s);
                            return Flowable.just(file);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            ArrayList<String> string = new ArrayList<>();
                            string.add(file.getAbsolutePath());
                            // Each compressed file is added on its own; a path already in
                            // saveImages is dropped by setAdapter.
                            setAdapter(string);
                            Log.e("devuser", "保存路径" + file.getAbsolutePath());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * Returns the map from HttpUtils.getUserParams with the review fields, or null after a toast
     * when input is missing. For type 1 the rating is checked before the text, so a buyer with
     * neither rating nor text sees only the rating toast.
     */
    private ArrayMap<String, Object> checkParams() {
        ArrayMap<String, Object> arrayMap = HttpUtils.getUserParams();
        int i = ratingBar.getCheckNumber();
        if (type == 1) {
            if (i == 0) {
                ToastShow("请选择评分等级");
                return null;
            } else {
                if (adapter != null && adapter.getImages() != null && adapter.getImages().size() > 0 && adapter.getImages().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String image : adapter.getImages()) {
                        builder.append(image);
                        builder.append(",");
                    }
                    // Joins the adapter's image paths with commas and cuts the trailing one, e.g.
                    // paths a and b give "a,b"; the key is image for skills and evaluate_image
                    // otherwise.
                    arrayMap.put(isSkill?"image":"evaluate_image", builder.toString().substring(0, builder.length() - 1));
                }
            }
        }
        String string = editComment.getText().toString();
        if (TextUtils.isEmpty(string)) {
            ToastShow("说说你的感受吧");
            return null;
        }
        arrayMap.put("id",orderId);
        // Skill reviews always send content, plus star_level for type 1; other reviews send
        // evaluate_content and evaluate_star for type 1 and seller_evaluate for any other type.
        if (isSkill){   // 技能
            arrayMap.put("method", "evaluateSkill");
            arrayMap.put("content", string);
            if (type == 1) { //仅买家才有评分和图片
                arrayMap.put("star_level", i);
            }
        }else{
            arrayMap.put("method", "evaluateAdorable");
            if (type == 1) { //仅买家才有评分和图片
                arrayMap.put("evaluate_content", string);
                arrayMap.put("evaluate_star", i);
            }else{ //卖家
                arrayMap.put("seller_evaluate", string);
            }
        }
        return arrayMap;
    }

    /**
     * fromIterable has no scheduler here, so the subscription runs synchronously and pictureData
     * is fully updated before the adapter is created or refreshed below.
     */
    public void setAdapter(ArrayList<String> strings) {
        Observable.fromIterable(strings)
                .filter(string -> !saveImages.contains(string))
                .subscribe(string -> {
                    saveImages.add(string);
                    BasePictureEntity basePictureEntity = new BasePictureEntity();
                    basePictureEntity.setItemType(2);
                    basePictureEntity.setUrl(string);
                    // Inserting at size - 1 keeps the add item at the end; with just that item, a
                    // new picture goes to index 0.
                    pictureData.add(pictureData.size() - 1, basePictureEntity);
                });
        // The first call sets up a 5-column grid with 10 dp spacing; later calls only hand the
        // same list back through setData.
        if (adapter == null) {
            adapter = new PictureAdapter(context, pictureData);
            adapter.setAutoUpLoad(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, DisplayUtil.dip2px(context, 10), false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // On delete, the entry at the reported position is also removed from saveImages, so
            // that path is no longer filtered out if picked again.
            adapter.setOnItemDeleteListener(position -> saveImages.remove(position));
        } else {
            adapter.setData(pictureData);
        }

    }

    //选择图片回调
    @Subscribe(tags = {@Tag("picture")}, thread = EventThread.MAIN_THREAD)
    public void choicePicture(String message) {
        // Created once and reused on later picture events.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The picker limit is 10 minus the grid size, which counts the add item:
                        // with only that item, up to 9 pictures can be picked; with 3 pictures, up
                        // to 6.
                        MatisseUtils.goToChoicePicture(this, 10001, 10 - pictureData.size());
                    } else {
                        ToastShow(getString(R.string.permission_photo));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops compression that is still running, so setAdapter is not called after the activity
        // is gone.
        if (pictrueDisposable != null && !pictrueDisposable.isDisposed())
            pictrueDisposable.dispose();
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public ArrayMap<String, Object> getParams_2() {
        // A null return means validation failed and a toast has already been shown.
        return checkParams();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastShow(msg);
    }

    @Override
    public void releaseSuccess(PayOrderBean list) {
        // The dialog is hidden before the result is checked, for success and failure alike.
        hiddenDialog();
        // Only a non-null bean whose success is 1 counts as a posted review.
        if (list != null && list.getSuccess() == 1) {
            ToastShow("评论成功");
            // Tells other RxBus subscribers of "mine_order_change" that an order changed, before
            // this screen closes.
            RxBus.get().post("mine_order_change","订单更新");
            finish();
        } else {
            ToastShow("评论失败");
        }
    }

    @Override
    public void showDialog() {
        // Created lazily on the first request and reused after that.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.showDialog();
    }

    private void hiddenDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
