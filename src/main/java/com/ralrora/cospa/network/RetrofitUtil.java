/*
 * Builds one OkHttp client and one Retrofit lazily on first use, then hands out service proxies
 * from it. Every getInstance call goes through the synchronized getRetrofit, so concurrent first
 * calls still build a single instance.
 */
package com.ralrora.cospa.network;

import com.ralrora.cospa.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, against Config.BASE_URL; every request carries the shared
 * query parameters of HttpInterceptor.
 */
public class RetrofitUtil {

    private static Retrofit retrofit;

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Connecting gives up after 15 seconds, and reads and writes after 30.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(HttpInterceptor.REWRITE_RESPONSE_INTERCEPTOR)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Service methods may return RxJava 2 types and have JSON bodies turned into objects by Gson.
     */
    public static <T> T getInstance(Class<T> service) {
        return getRetrofit().create(service);
    }
}
