/*
 * Logs a user in with two chained requests. postRegister returns a token, which is saved to
 * preferences under "user_token" and used to fetch the user's profile. The profile, stamped with
 * that token, then goes to the listener. The token travels from the first step to the last through
 * the userToken field.
 */
package com.ralrora.cospa.mvp.model;

import android.util.ArrayMap;

import com.ralrora.cospa.base.BaseEntity;
import com.ralrora.cospa.bean.TokenBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnGetDataListener;
import com.ralrora.cospa.mvp.base.BaseModel;
import com.ralrora.cospa.mvp.contract.LoginContract;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.utils.ShareProUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements LoginContract.Model {
	/**
	 * Written in flatMap before the profile request starts, and read in the success consumer after
	 * it returns. Each call overwrites it, so overlapping logins on one instance share this field.
	 */
	private String userToken;

	/**
	 * Returns the Disposable so the caller can cancel the chain. The requests start on a new
	 * thread, and the results are handled on the main thread.
	 */
	@Override
	public Disposable getUserInfo (ArrayMap<String, Object> params, final OnGetDataListener<UserBean> listener) {
		return apiService.postRegister(params)
		                 .subscribeOn(Schedulers.newThread())
		                 .flatMap(new Function<BaseEntity<TokenBean>, ObservableSource<BaseEntity<UserBean>>>() {
			                 @Override
			                 public ObservableSource<BaseEntity<UserBean>> apply (BaseEntity<TokenBean> response) throws Exception {
				                 // Only the code "error" stops the chain, with the server's
				                 // message becoming the failure text. Any other code goes on to
				                 // the token step.
				                 if (response.getCode().equals("error")) {
					                 return Observable.error(new Throwable(response.getMsg()));
				                 }
				                 else {
					                 userToken = response.getData().getToken();
					                 ArrayMap<String, Object> arrayMap = new ArrayMap<>();
					                 arrayMap.put("token", userToken);
					                 ShareProUtil.getInstance().putValue("user_token", userToken);
					                 return BaseModel.apiService.getUserInfo(HttpUtils.getResultParams(arrayMap));
				                 }
			                 }
		                 })
		                 .observeOn(AndroidSchedulers.mainThread())
		                 .subscribe(new Consumer<BaseEntity<UserBean>>() {
			                 @Override
			                 public void accept (BaseEntity<UserBean> response) throws Exception {
				                 // A non-success profile response or missing data gives a fixed
				                 // failure message rather than the server's own text.
				                 if (response != null&& "success".equals(response.getCode()) && response.getData()!=null) {
					                 response.getData().setToken(userToken);
					                 listener.getDataSuccess(response.getData());
				                 }
				                 else listener.getDataFail("用户登陆失败");
			                 }
		                 }, new Consumer<Throwable>() {
			                 @Override
			                 public void accept (Throwable throwable) throws Exception {
				                 listener.getDataFail(throwable.getMessage());
			                 }
		                 });
	}
}
