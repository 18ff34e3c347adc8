/*
 * Lets the signed-in user edit their nickname, sex, city, signature and avatar, and saves the
 * changes through the presenter. loadData takes the current user from QaqApplication and closes
 * the screen when there is none; otherwise setData fills the form. Sex and city edits go straight
 * into userBean. The save button and the avatar crop result both rebuild the shared params map and
 * show the loading dialog before calling the presenter. The presenter reports back through
 * changeSuccess or showErrorMessage, and getParams_2 and getFile expose the map and the cropped
 * file. The avatar path runs across onActivityResult: permission, picker, compression, crop, then
 * upload.
 */
package com.ralrora.cospa.activity.user;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.home.CityActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.dialog.SexPopupWindow;
import com.ralrora.cospa.mvp.contract.CompleteContract;
import com.ralrora.cospa.mvp.model.CompleteModel;
import com.ralrora.cospa.mvp.presenter.CompletePresenter;
import com.ralrora.cospa.utils.CameraUtil;
import com.ralrora.cospa.utils.MatisseUtils;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.TypeEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 完善个人资料
 */
public class CompleteDataActivity extends BaseActivity<CompletePresenter, CompleteModel> implements CompleteContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.complete_imageBackGround)
    ImageView completeImageBackGround;
    @BindView(R.id.complete_editNick)
    EditText completeEditNick;
    @BindView(R.id.complete_textSex)
    TextView completeTextSex;
    @BindView(R.id.complete_textAddress)
    TextView completeTextAddress;
    @BindView(R.id.complete_imageHead)
    ImageView completeImageHead;
    @BindView(R.id.complete_textSign)
    TypeEditText completeTextSign;

    private LoadingDialog progressDialog;

    private SexPopupWindow popupWindow;

    /**
     * Request map reused for every save; getRequestParams empties it first, so keys from an
     * earlier request never carry into the next one.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * Cropped avatar taken from the 6709 result; it stays null until a crop finishes.
     */
    private File file;


    private RxPermissions rxPermissions;
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_data;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "");
        userBean = QaqApplication.currentUser();
        if (userBean != null) {
            setData();
        } else {
            finish();
        }

    }

    @OnClick({R.id.complete_save, R.id.complete_sexLayout, R.id.complete_addressLayout, R.id.complete_imageHead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_save:
                updateUserProfile();
                break;
            case R.id.complete_sexLayout:
                if (popupWindow == null) {
                    popupWindow = new SexPopupWindow(this);
                    popupWindow.setSexListener(new SexPopupWindow.OnGetSexListener() {
                        @Override
                        public void getSix(int sex) {
                            // The picker maps 0 to male, 1 to female and anything else to private.
                            // The value is kept on userBean until the next save sends it.
                            completeTextSex.setText(sex == 0 ? "男" : sex == 1 ? "女" : "保密");
                            userBean.setSex(sex);
                        }
                    });
                }
                popupWindow.show(toolbar);
                break;
            case R.id.complete_addressLayout:
                goToActivityForResult(CityActivity.class, 10004);
                break;
            case R.id.complete_imageHead:
                choicePicture();
                break;
        }
    }

    private void updateUserProfile() {
        // The map is reset and the credentials are added before validation, so a rejected nickname
        // leaves the map holding only user_id and token.
        getRequestParams();
        String nick = completeEditNick.getText().toString();
        if (TextUtils.isEmpty(nick)) {
            ToastShow("请输入昵称");
            return;
        }
        params.put("name", nick);
        params.put("sex", userBean.getSex());
        params.put("city", userBean.getCity());
        String sign = completeTextSign.getText().toString();
        // An empty signature is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(sign)) {
            params.put("my_sign", sign);
        }
        showDialog();
        mPresenter.upData();
    }

    @Override
    public void changeSuccess(UpUserBean bean) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The server's answer, not the form, is copied into userBean and written to the local user
        // table, so the stored profile matches what was saved, including any new avatar.
        userBean.setName(bean.getName());
        userBean.setCity(bean.getCity());
        userBean.setSex(bean.getSex());
        userBean.setAvatar(bean.getAvatar());
        userBean.setMySign(bean.getMySign());
        QaqApplication.getDaoInstant().getUserBeanDao().update(userBean);
        ToastShow("修改成功");
    }

    @Override
    public ArrayMap<String, Object> getParams_2() {
        return params;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setData() {
        QAQGlide.loadRoundedImage(this, completeImageHead, 100, userBean.getAvatar());
        // A non-empty auth name locks the nickname field against editing.
        if (TextUtils.isEmpty(userBean.getAuthName())) {
            completeEditNick.setEnabled(true);
        } else {
            completeEditNick.setEnabled(false);
        }
        completeEditNick.setText(userBean.getName());
        int sex = userBean.getSex();
        if (sex == 0) {
            completeTextSex.setText("男");
        } else if (sex == 1) {
            completeTextSex.setText("女");
        } else {
            // Any sex other than 0 or 1 is shown here as unknown, not with the label the picker
            // uses.
            completeTextSex.setText("未知");
        }
        completeTextAddress.setText(userBean.getCity());
        completeTextSign.setText(userBean.getMySign());
        QAQGlide.load(this, completeImageBackGround, userBean.getWallpaper());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10001 is the picker result, and only the first chosen path is used. It is compressed
        // with Luban on an io thread, with files under the 200 threshold skipped. The result goes
        // to the cropper on the main thread, and a failure only shows a toast.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            List<String> mTeamStrings = Matisse.obtainPathResult(data);
            Flowable.just(new ArrayList<>(mTeamStrings).get(0))
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(CompleteDataActivity.this).ignoreBy(200).get(s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((file) -> CameraUtil.beginCrop(this, file),
                            throwable -> ToastShow("图片处理失败"));
        }
        // 6709 is the crop result, which carries the file in the output extra. For this upload the
        // map holds only user_id and token, and the image is reached through getFile.
        if (requestCode == 6709 && resultCode == RESULT_OK) {
            file = (File) data.getSerializableExtra("output");
            QAQGlide.loadCircular(this, completeImageHead, file.getAbsoluteFile());

            getRequestParams();
            showDialog();
            mPresenter.upDataHaveHead();

        }

        // 10004 is the city request; the city screen reports success with result code 10003, not
        // RESULT_OK.
        if (requestCode == 10004 && resultCode == 10003) {
            String result = data.getStringExtra("city");
            completeTextAddress.setText(result);
            userBean.setCity(result);
        }
    }

    public void choicePicture() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        // Storage permission must be granted before the picker opens for request code 10001; a
        // refusal only shows a toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted)
                        MatisseUtils.goToChoicePicture(this, 10001, 1);
                    else
                        ToastShow(getString(R.string.permission_photo));
                });
    }

    private void getRequestParams() {
        params.clear();
        params.put("user_id", userBean.getUserId());
        params.put("token", userBean.getToken());
    }

    private void showDialog() {
        // Created on first use and reused, so repeated saves show the same dialog.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

}
