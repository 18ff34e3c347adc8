/*
 * Callback pair a request reports to: parsed data on success, or a failure message.
 */
package com.ralrora.cospa.network;

public interface GetResponseListener<T>{
	void getDataSuccess(T data);
	void getDataFail(String msg);
}
