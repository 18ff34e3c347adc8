/*
 * Network helpers for an OkHttp client: an interceptor that appends two fixed query parameters to
 * every outgoing URL and logs it, a connectivity check, and a response-body logger. The
 * interceptor rebuilds the request and hands it on through the chain, so later interceptors and
 * the server see the rewritten URL.
 */
package com.ralrora.cospa.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ralrora.cospa.utils.Snail;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpInterceptor {
	private static final String TAG = "TAG";
	//连接超时 。单位秒
	private static  final  int TIMEOUT_CONNECT = 800;
	//断开超时 7天  单位秒
	private static  final  int TIMEOUT_DISCONNECT = 60*60*24*7;

	//重新更新请求参数的拦截器
	public static final Interceptor REWRITE_RESPONSE_INTERCEPTOR = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			// The rewritten request must be the one passed to proceed, because chain.request()
			// still holds the old URL.
			Request  request = getRequestParameter(chain);
			Log.i(TAG, "请求连接 == " + request.url());
			return chain.proceed(request);
		}
	};

	/**
	 * 给请求添加公共参数
	 * @param chain 请求对象
	 */
    private static Request  getRequestParameter(Interceptor.Chain chain){
        Request request =chain.request();
        // addQueryParameter appends rather than replaces, so /list?page=1 becomes
        // /list?page=1&app_type=android&api_version=1.1.9, and an existing app_type would be sent
        // twice.
        HttpUrl LoginBaseUrl = request.url()
				.newBuilder()
                .addQueryParameter("app_type","android")
                .addQueryParameter("api_version","1.1.9")
                .build();
        //重新构造请求对象
        return  request.newBuilder().url(LoginBaseUrl).build();
    }

    /**
     * 判断是否有网络
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        // With no active network, for example in airplane mode, this is null, which counts as
        // unreachable.
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }


    /**
	 * 对返回信息进行打印显示
	 * @param response 请求返回数据的对象
	 * @throws IOException body转换成石String类型 可能有异常
	 */
	private static void responseLog(Response response) throws IOException {
		ResponseBody body = response.body();
		BufferedSource source = body.source();
		source.request(Long.MAX_VALUE); // Buffer the entire body.
		Buffer buffer = source.buffer();

		// Falls back to the platform default unless the Content-Type header names a charset.
		Charset charset = Charset.defaultCharset();
		MediaType contentType = body.contentType();
		if (contentType != null) {
			charset = contentType.charset(charset);
		}
		//这里的话返回的信息就是Body的数据
		Snail.i("返回数据  ==  " + buffer.clone().readString(charset));

	}
}
