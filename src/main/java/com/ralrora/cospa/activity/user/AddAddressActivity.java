/*
 * Screen for creating a new receiving address (type 1) or editing one passed in as a parcel (type
 * 2). On start it asks the presenter for the province, city and district tree and flattens the
 * answer into three parallel nested lists that feed a three-column picker. Saving validates the
 * form in a fixed order, builds a bean and hands it with the type to the presenter. On success it
 * posts an "address_change" event on RxBus, which the address list screen listens for to reload,
 * and then closes. A loading dialog is shown before each presenter call and hidden in every
 * success, failure and error callback.
 */
package com.ralrora.cospa.activity.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AreaCityBean;
import com.ralrora.cospa.bean.AreaDistrictBean;
import com.ralrora.cospa.bean.AreaProvinceBean;
import com.ralrora.cospa.bean.BaseAddressBean;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.mvp.contract.AddAddressContract;
import com.ralrora.cospa.mvp.model.AddAddressModel;
import com.ralrora.cospa.mvp.presenter.AddAddressPresenter;
import com.ralrora.cospa.rxbus.RxBus;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.LoadingDialog;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter, AddAddressModel> implements AddAddressContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.receiverName)
    EditText receiverName;
    @BindView(R.id.receiverPhone)
    EditText receiverPhone;
    @BindView(R.id.receiverArea)
    TextView receiverArea;
    @BindView(R.id.receiverAddress)
    EditText receiverAddress;
    @BindView(R.id.right_text)
    TextView rightText;

    private LoadingDialog loadingDialog;
    private OptionsPickerView optionsPickerView;
    /**
     * Picker columns: entry i of options2Items and of options3Items belongs to province i, and
     * entry j inside those belongs to city j of that province, so all three lists must grow in
     * step.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    // 1 add, 2 edit
    private int type = 1;
    private String addressId;

    @Override
    protected void loadData() {
        // Any value other than 2 behaves as a new address in the branches below, though the title
        // only checks for 1.
        type = getIntent().getIntExtra("type", 1);
        initToolbar(toolbar, type == 1 ? "新建地址" : "修改地址");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");

        if (type == 2) {
            // Pre-fills the form; if the extra is missing, the form stays empty and addressId
            // stays null.
            ReceiveAddressBean address = getIntent().getParcelableExtra("addressBean");
            if (address != null) {
                addressId = address.getDeliveryAddressId();
                receiverName.setText(address.getName());
                receiverPhone.setText(address.getTel());
                receiverArea.setText(address.getDistrict());
                receiverAddress.setText(address.getAddress());
            }
        }

        // Hidden again by getAreaListSuccess, getAreaListFail or showErrorMessage.
        showDialog("正在加载...");
        mPresenter.getAreaList();
    }

    @OnClick({R.id.receiverAreaLayout, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                checkInput();
                break;
            case R.id.receiverAreaLayout:
                showPickerView();
                // The picker is shown first and the soft keyboard hidden after, so the keyboard
                // does not cover the wheels.
                SystemUtil.hiddenSoftKeyboard(this);
                break;
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one toast appears per tap.
     */
    private void checkInput() {
        String name = receiverName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastShow("请填写收件人");
            return;
        }
        String phone = receiverPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastShow("请填写收件人手机号");
            return;
        }
        if (!StringUtil.checkPhoneNum(phone)) {
            ToastShow("收件人手机号不正确");
            return;
        }
        String area = receiverArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            ToastShow("请选择收件人地区");
            return;
        }

        String address = receiverAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastShow("请填写收货详细地址");
            return;
        } else if (address.length() < 5) {
            ToastShow("收货人详细地址不少于5个字符");
            return;
        }

        ReceiveAddressBean bean = new ReceiveAddressBean();
        bean.setName(name);
        bean.setTel(phone);
        bean.setDistrict(area);
        bean.setAddress(address);
        // Only an edit carries the existing id, which tells the server which record to update.
        if (type == 2) {
            bean.setDeliveryAddressId(addressId);
        }
        showDialog("正在提交");
        mPresenter.addOrUpdateAddress(type, bean);
    }

    private void showPickerView() {
        // Built once and reused; it holds the same list objects that getAreaListSuccess fills.
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // If the area list has not arrived or failed, the lists are empty and indexing
                    // them would throw, so the selection is ignored.
                    if (options1Items.isEmpty()) {
                        return;
                    }
                    String province = options1Items.get(options1);
                    String city = options2Items.get(options1).get(option2);
                    String district = options3Items.get(options1).get(option2).get(options3);
                    StringBuilder areaStr = new StringBuilder();
                    // Placeholder entries are empty strings, so a province with no cities yields
                    // just the province name, with nothing appended after it.
                    if (!TextUtils.isEmpty(province)) {
                        areaStr.append(province);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        areaStr.append(city);
                    }

                    if (!TextUtils.isEmpty(district)) {
                        areaStr.append(district);
                    }
                    receiverArea.setText(areaStr.toString());

                }
            }).setTitleText("城市选择")
                    .setDividerColor(ContextCompat.getColor(this, R.color.pink))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.pink))
                    .setContentTextSize(16)
                    .build();
            optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        }
        optionsPickerView.show();
    }

    private void showDialog(String msg) {
        if (loadingDialog == null) {
            // Created lazily and reused, so repeated calls only change the text and show the same
            // dialog.
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setLoadingTextView(msg);
        loadingDialog.show();
    }

    private void hiddenDialog() {
        // Hiding is harmless when no dialog was ever made or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void showErrorMessage(String msg) {
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void getAreaListSuccess(ArrayList<AreaProvinceBean> data) {
        if (data != null) {
            for (AreaProvinceBean bean : data) {
                options1Items.add(bean.getName());
                // Both lists are built for this province and added together at the end, which
                // keeps the three columns aligned.
                ArrayList<String> cityItems = new ArrayList<>(0);
                ArrayList<ArrayList<String>> districtItems = new ArrayList<>(0);
                if (bean.getCities() != null && bean.getCities().size() > 0) {
                    for (AreaCityBean city : bean.getCities()) {
                        cityItems.add(city.getName());
                        ArrayList<String> carItems = new ArrayList<>(0);
                        if (city.getDistricts() != null && city.getDistricts().size() > 0) {
                            for (AreaDistrictBean district : city.getDistricts()) {
                                carItems.add(district.getName());
                            }
                        } else {
                            // A city with no districts gets one empty entry, so the district
                            // column always has an index 0 for that city.
                            carItems.add("");
                        }
                        districtItems.add(carItems);
                    }
                } else {
                    // A province with no cities gets one empty city holding one empty district:
                    // for example, province "X" with no cities becomes options2Items [""] and
                    // options3Items [[""]], so picking (i, 0, 0) gives the area "X".
                    cityItems.add("");
                    ArrayList<String> carItems = new ArrayList<>(0);
                    carItems.add("");
                    districtItems.add(carItems);
                }
                options2Items.add(cityItems);
                options3Items.add(districtItems);
            }
        }
        hiddenDialog();
    }

    @Override
    public void getAreaListFail(String msg) {
        hiddenDialog();
        ToastShow(msg);
    }

    @Override
    public void addOrUpdateSuccess(BaseAddressBean data) {
        hiddenDialog();
        // A null result hides the dialog but keeps the screen open without a toast or event.
        if (data != null) {
            ToastShow(type == 1 ? "添加成功" : "修改成功");
            // The tag must match the one AddressActivity subscribes to, or the list will not
            // reload.
            RxBus.get().post("address_change", "addressChange");
            finish();
        }
    }
}
