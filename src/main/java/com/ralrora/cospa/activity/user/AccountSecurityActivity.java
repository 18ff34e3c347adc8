/*
 * Account security screen that shows the current phone number masked and offers two full-screen
 * popups, one to change the phone number and one to change the password. The phone popup runs in
 * two stages tracked by isOldPhoneCode: the old number and its code are typed on a KeyBoardView
 * and held, then the new number and code are entered and all four go to mPresenter.modifyPhone.
 * The presenter answers through the contract methods at the end of the class: getCodeSuccess
 * starts a countdown on the get-code button, while showMessage and showErrorMessage hide the
 * loading dialog, restore the button and put the flow back to the old-phone stage. The password
 * popup checks both fields when the keyboard's done action fires and calls
 * mPresenter.modifyPassword; modifyPasswordSuccess closes and clears it.
 */
package com.ralrora.cospa.activity.user;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.UpUserBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.mvp.contract.AccountSecurityContract;
import com.ralrora.cospa.mvp.model.AccountSecurityModel;
import com.ralrora.cospa.mvp.presenter.AccountSecurityPresenter;
import com.ralrora.cospa.utils.CountDown;
import com.ralrora.cospa.utils.StringUtil;
import com.ralrora.cospa.view.KeyBoardView;
import com.ralrora.cospa.view.LoadingDialog;

import java.util.regex.Pattern;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter, AccountSecurityModel>
		implements AccountSecurityContract.View {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.user_phone)
	TextView userPhone;

	private PopupWindow phonePop;
	private View phonePopEmpty;
	private TextView editPhone;
	private TextView editCode;
    private TextView getCodeText;
	private KeyBoardView keyBoardView;
	/**
	 * Selects which field the KeyBoardView writes into; clickListener changes it when the user
	 * taps either field.
	 */
	private int type = 1;// 1为手机号，2为验证码
	private CountDown countDown;
	/**
	 * True while the popup is collecting the old number and code; false once those are stored and
	 * the new number is being entered.
	 */
	private boolean isOldPhoneCode = true; //标记为旧手机验证中
	/**
	 * oldPhone and oldCode carry the first stage over to the second; newPhone is read later by
	 * showMessage to update the displayed number.
	 */
	private String oldPhone,oldCode, newPhone;
    private LoadingDialog loadingDialog;

	private PopupWindow passwordPop;
	private View passwordPopEmpty;
	private EditText editPassword;
	private EditText editSurePassword;
	private UserBean userBean;

	@Override
	protected void loadData() {
		initToolbar(toolbar, "账号安全");
		userBean = QaqApplication.currentUser();
		if (userBean != null && userBean.getTelephone() != null) {
			String t = userBean.getTelephone();
			// Keeps the first three and last four characters, e.g. "13812345678" becomes
			// "138***5678".
			String mobile = t.substring(0, 3) + "***" + t.substring(t.length() - 4, t.length());
			userPhone.setText(mobile);
		}

		// Both popups are built here, so the null checks in showPhoneWind and showPasswordWind
		// only matter if these fields are cleared later.
		initPhoneWind();
		initPasswordWind();
	}

	private void initPhoneWind() {
		View viewRoot = LayoutInflater.from(this).inflate(R.layout.view_pop_modify_phone, null);

		phonePopEmpty = viewRoot.findViewById(R.id.pop_empty);
		editPhone = viewRoot.findViewById(R.id.editPhone);
		editCode = viewRoot.findViewById(R.id.editCode);
		getCodeText = viewRoot.findViewById(R.id.getCodeText);
		keyBoardView = viewRoot.findViewById(R.id.keyboard);

		editPhone.setOnClickListener(clickListener);
		editCode.setOnClickListener(clickListener);
		getCodeText.setOnClickListener(clickListener);
		phonePopEmpty.setOnClickListener(clickListener);

		// A single countdown of 180000 ms with 1000 ms ticks is created once and reused;
		// getCodeSuccess starts it, and onFinish is also called directly elsewhere to re-enable
		// the button at once.
		countDown = new CountDown(180000L, 1000, new CountDown.OnCountDownFinish() {
			@Override
			public void count(long time) {
				if (getCodeText != null)
					getCodeText.setText(getString(R.string.count_down, (int) time));
			}

			@Override
			public void onFinish() {
				if (getCodeText != null) {
					getCodeText.setEnabled(true);
					getCodeText.setText("获取");
				}
			}
		});

		keyBoardView.hiddenDot(true);
		keyBoardView.setOnValueClickListener(new KeyBoardView.OnValueClickListener() {
			@Override
			public void onClickResult(String res) {
				// Each key press is appended to the field chosen by type, so typing goes to
				// whichever field was tapped last.
				if (type == 1) {
					editPhone.setText(editPhone.getText().toString() + res);
				} else {
					editCode.setText(editCode.getText().toString() + res);
				}
			}

			@Override
			public void onOnConfirm() {
				// The phone is validated before the code, so when both are wrong only the phone
				// error is shown.
				if (checkInput(1)) {
					if (checkInput(2)) {
						// First confirm: store the old pair, clear both fields for the new number,
						// and restore the get-code button so a code can be requested for the new
						// number.
						if (isOldPhoneCode) {
							oldPhone = editPhone.getText().toString();
							oldCode = editCode.getText().toString();
							editPhone.setHint("请输入新手机号");
							editPhone.setText("");
							editCode.setHint("请输入新手机验证码");
							editCode.setText("");
							if (countDown != null) {
								countDown.onFinish();
							}
							isOldPhoneCode = false;
						} else {
							// Second confirm: the request is sent and the popup is reset to its
							// old-phone prompts and closed right away, but isOldPhoneCode stays
							// false until showMessage or showErrorMessage sets it back.
							newPhone = editPhone.getText().toString();
							String newCode = editCode.getText().toString();
                            showDialog();
                            mPresenter.modifyPhone(oldPhone, oldCode, newPhone, newCode);

							editPhone.setHint("请输入旧的手机号");
							editPhone.setText("");
							editCode.setHint("请输入旧手机验证码");
							editCode.setText("");
							getCodeText.setEnabled(true);
							getCodeText.setText("重新获取");
							phonePop.dismiss();
						}
					} else {
						ToastShow("验证码不正确哟");
					}
				} else {
					ToastShow("电话号码不正确哟");
				}
			}

			@Override
			public void onDelete() {
				if (type == 1) {
					String phone = editPhone.getText().toString();
					// Removes the last character only when the field has text, so deleting on an
					// empty field does nothing.
					if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
						phone = phone.substring(0, phone.length() - 1);
						editPhone.setText(phone);
					}
				} else {
					String phone = editCode.getText().toString();
					if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
						phone = phone.substring(0, phone.length() - 1);
						editCode.setText(phone);
					}
				}
			}

			@Override
			public void onClean() {
				if (type == 1) {
					editPhone.setText("");
				} else {
					editCode.setText("");
				}
			}
		});

		if (editPhone != null) {
			editPhone.setSelected(true);
		}
		// Input here comes only from the KeyBoardView into plain TextViews, so unlike the password
		// popup this one gets no focus or soft-input settings.
		phonePop = new PopupWindow(viewRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private void initPasswordWind(){
		View viewRoot = LayoutInflater.from(this).inflate(R.layout.view_pop_modify_password, null);

		passwordPopEmpty = viewRoot.findViewById(R.id.pop_empty);
		editPassword = viewRoot.findViewById(R.id.editPassword);
		editSurePassword = viewRoot.findViewById(R.id.editSurePassword);

		passwordPopEmpty.setOnClickListener(clickListener);
		editSurePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the done action is handled, and true is returned only when a request was
				// sent; every rejected input returns false.
				if (actionId == EditorInfo.IME_ACTION_DONE) {

					String newPassword = editPassword.getText().toString();
					String surePassword = editSurePassword.getText().toString();
					// Both entries need at least 6 characters, so e.g. "12345" is rejected before
					// the two are compared.
					if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6){
						ToastShow("新密码不能少于6位");
						return false;
					}
					if (TextUtils.isEmpty(surePassword) || surePassword.length() < 6){
						ToastShow("确认密码不能少于6位");
						return false;
					}

					if (newPassword.equals(surePassword)) {
						showDialog();
						mPresenter.modifyPassword(newPassword);
						return true;
					} else {
						ToastShow("两次输入的密码不一致");
					}

				}
				return false;
			}
		});
		passwordPop = new PopupWindow(viewRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup must be focusable for its EditTexts to get the soft keyboard, and
        // adjust-resize keeps the fields visible above it.
        passwordPop.setFocusable(true);
        passwordPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        passwordPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
	}

	@OnClick({R.id.modifyPhoneLayout, R.id.modifyPasswordLayout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.modifyPhoneLayout:
				showPhoneWind();
				break;
			case R.id.modifyPasswordLayout:
				showPasswordWind();
				break;
		}
	}

	private void showPhoneWind() {
		if (phonePop == null) {
			initPhoneWind();
		}
		phonePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}

	private void showPasswordWind(){
		if (passwordPop == null) initPasswordWind();
		passwordPop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * For flag 1 the phone must be exactly 11 characters and pass StringUtil.checkPhoneNum; for
	 * any other flag the code must be exactly 6 digits, so "12a456" fails the regex.
	 */
	private boolean checkInput(int flag) {
		if (flag == 1) {
			String phone = editPhone.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				return false;
			} else if (phone.length() != 11) {
				return false;
			} else {
				if (!StringUtil.checkPhoneNum(phone)) {
					return false;
				}
			}
		} else {
			String phone = editCode.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				return false;
			} else if (phone.length() != 6) {
				return false;
			} else {
				// 验证码只能是数字
				Pattern pattern = Pattern.compile("^\\d+$");
				if (!pattern.matcher(phone).matches()) {
					return false;
				}
			}
		}
		return true;
	}

    private void showDialog(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void hiddenDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

	/**
	 * Shared by both popups' backdrops, the two phone fields and the get-code button; the
	 * pop_empty case dismisses both popups whichever backdrop was tapped.
	 */
	private View.OnClickListener clickListener = view -> {
		switch (view.getId()) {
			case R.id.editPhone:
				type = 1;
				editPhone.setSelected(true);
				editCode.setSelected(false);
				break;
			case R.id.editCode:
				type = 2;
				editPhone.setSelected(false);
				editCode.setSelected(true);
				break;
			case R.id.getCodeText:
				// In the old-phone stage code type 5 is requested for the typed number; in the new
				// stage type 4 is requested, and the number is refused if it equals the stored old
				// one.
				if (checkInput(1)) {
					// With no current user the tap is ignored without any message.
					if (userBean == null) {
						return;
					}
					String phone = editPhone.getText().toString();
					if (!isOldPhoneCode && oldPhone != null && oldPhone.equals(phone)) {
						ToastShow("新旧手机号不能是同一个");
					} else {
						if (isOldPhoneCode) {
						mPresenter.getCode(5, phone);
					} else {
						mPresenter.getCode(4, phone);
					}
					}
				} else {
					ToastShow("电话号码不正确哟");
				}
				break;
			case R.id.pop_empty:
				phonePop.dismiss();
				passwordPop.dismiss();
				break;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_security;
	}

	@Override
	protected void onDestroy() {
		// Restores the get-code button through onFinish before the activity is torn down.
		if (countDown != null) {
			countDown.onFinish();
		}
		super.onDestroy();
	}

	@Override
	public void showErrorMessage(String message) {
		hiddenDialog();
		// A message starting with "cache" is replaced by a fixed notice that a code was already
		// sent; any other message is shown as is.
		if (message.startsWith("cache")) {
			ToastShow("验证码已发送，请稍后重试");
		} else {
			ToastShow(message);
		}
		if (countDown != null) {
			countDown.onFinish();
		}
		// Any error sends the phone flow back to the old-phone stage, so a user who was mid-change
		// has to enter the old number and code again.
		if (!isOldPhoneCode) {
			editPhone.setHint("请输入旧的手机号");
			editPhone.setText("");
			editCode.setHint("请输入旧手机验证码");
			editCode.setText("");
		}
		isOldPhoneCode = true;
	}

	@Override
	public void showMessage(String message) {
		hiddenDialog();
		ToastShow(message);
		if (countDown != null) {
			countDown.onFinish();
		}
		isOldPhoneCode = true;
		// The display and stored user are updated only for an 11-character newPhone, and newPhone
		// is set only by the second-stage confirm.
		if (newPhone != null && newPhone.length() == 11) {
			String mobile = newPhone.substring(0, 3) + "***" + newPhone.substring(newPhone.length() - 4, newPhone.length());
			userPhone.setText(mobile);
			// 修改变量中的手机号码
			UserBean bean = QaqApplication.currentUser();
			bean.setTelephone(newPhone);
			QaqApplication.updateCurrentUser(bean);
		}
	}

	@Override
	public void getCodeSuccess(String str) {
		ToastShow(str);
		// The button stays disabled until the countdown's onFinish enables it again.
		if (getCodeText != null) {
			getCodeText.setEnabled(false);
		}
		if (countDown != null) {
			countDown.start();
		}

	}

	@Override
	public void modifyPasswordSuccess(UpUserBean upUserBean) {
        hiddenDialog();
        // With a null result the dialog is hidden but the popup stays open with no message.
        if (upUserBean != null){
            ToastShow("修改密码成功");
            passwordPop.dismiss();
            if (editPassword != null) editPassword.setText("");
            if (editSurePassword != null) editSurePassword.setText("");
        }
    }

}
