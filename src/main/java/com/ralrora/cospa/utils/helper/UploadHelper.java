/*
 * Uploads files as multipart POSTs with OkHttp and turns the server's JSON reply into a list of
 * file URLs. upload sends one file and collects its origin URLs; uploadList sends several files
 * with fixed form fields and collects resize URLs. Both clear and refill one shared result list,
 * record their Call for cancelUpload, call uploadStart on the caller's thread, and deliver
 * uploadComplete or uploadError on the Android main thread through RxJava. A reply counts as
 * success only when its "code" field equals "success".
 */
package com.ralrora.cospa.utils.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.ralrora.cospa.bean.PictureBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadHelper {

    /**
     * One client serves every upload, so concurrent requests share its dispatcher.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Calls in flight; a successful reply removes its call, any other outcome leaves it until
     * cancelUpload.
     */
    private List<Call> callList = new ArrayList<>();

    /**
     * Result URLs of the latest upload; the listener is handed this same list, so a later upload
     * or cancelUpload clears what it received.
     */
    private List<String> uploadList = new ArrayList<>();

    /**上传文件
     * @param url
     * @param filePath
     * @param uploadProgressListener
     */
    public void upload(String url, String filePath ,final UploadProgressListener uploadProgressListener) {
        // Reset first so URLs from an earlier request are not reported again.
        uploadList.clear();
        File file = new File(filePath);
        // A missing file ends the call here with only a log line: no request, no uploadStart and
        // no listener callback.
        if (!file.exists()){
            Log.e("qaqdev", filePath+" ==== 文件不存" );
            return;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url); // 添加URL地址

        MultipartBody.Builder mBuilder = new MultipartBody.Builder();
        mBuilder.setType(MultipartBody.FORM); // 添加请求体
        String fileName = file.getName();
        // The whole file becomes one form part named "files", labelled with its file name and
        // typed multipart/form-data.
        mBuilder.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));// 创建RequestBody，你可以指定媒体类型等信息

        builder.post(mBuilder.build());

        final Call call = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                Log.e("qaqdev", "=============onFailure===============");
                if (uploadProgressListener!=null){
                    // OkHttp calls back on a worker thread, so the error is moved to the main
                    // thread before the listener sees it; a call cancelled before its reply also
                    // lands here.
                    Observable.just(e)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(it -> {
                                uploadProgressListener.uploadError(it.getMessage());
                            });
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("qaqdev", "=============onResponse===============");
                Log.e("qaqdev", "request headers:" + response.request().headers());
                Log.e("qaqdev", "response headers:" + response.headers());
                // string() reads the whole body into memory; only the JSON content decides the
                // outcome, so a reply that is not JSON, whatever its status, ends in the
                // JSONException branch.
                String result = response.body().string();
                Log.e("qaqdev", "response body:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // Example reply: {"code":"success","data":{...}}; data is taken as text and
                    // parsed again by Gson into PictureBean, whose origin list supplies the URLs.
                    if ("success".equals(code)){
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        PictureBean pictureBean = gson.fromJson(data, PictureBean.class);
                        if (pictureBean!=null && pictureBean.getOrigin()!=null && pictureBean.getOrigin().size()>0){
                            for (String string:pictureBean.getOrigin()){
                                uploadList.add(string);
                            }
                        }
                        // Only a successful reply removes its call from callList.
                        callList.remove(call);
                        if (uploadList.size()>=0){
                            if (uploadProgressListener!=null){
                                // Results go to the main thread before uploadComplete, as in
                                // onFailure.
                                Observable.just(uploadList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(it -> {
                                            // An empty list here means success with no origin URLs
                                            // in the reply.
                                            uploadProgressListener.uploadComplete(it);
                                        });
                            }
                            Log.e("qaqdev", "response body: 上传完成!!!" );
                        }
                    }else {
                        if (uploadProgressListener!=null){
                            Observable.just(jsonObject)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(it -> {
                                        // The server's "message" field is the error text;
                                        // optString gives "" when it is absent.
                                        uploadProgressListener.uploadError(it.optString("message"));
                                    });
                        }
                    }
                } catch (JSONException e) {
                    if (uploadProgressListener!=null){
                        Observable.just(e)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(it -> {
                                    // Parse failures are reported with the exception's own
                                    // message.
                                    uploadProgressListener.uploadError(e.getMessage());
                                });
                    }
                }
            }
        });

        callList.add(call);

        // Called after enqueue on the caller's thread; since results are posted to the main
        // thread, a caller on the main thread always sees uploadStart before uploadComplete or
        // uploadError.
        if (uploadProgressListener!=null){
            uploadProgressListener.uploadStart();
        }
    }

    /**
     * 上传多张照片
     * @param url
     * @param list
     * @param uploadProgressListener
     */
    public void uploadList(String url, List<String> list, final UploadProgressListener uploadProgressListener) {
        uploadList.clear();
        MultipartBody.Builder mBuilder = new MultipartBody.Builder();
        mBuilder.setType(MultipartBody.FORM);
        // Every batch carries type=2 and needCrop=1 as plain form fields ahead of the files.
        mBuilder.addFormDataPart("type", "2");
        mBuilder.addFormDataPart("needCrop","1");
        // Paths that do not exist are skipped without notice; if none exist the request still goes
        // out with only the two fields.
        for (String filePath:list){
            File file = new File(filePath);
            if (!file.exists()){
                continue;
            }
            String fileName = file.getName();
            // Each file becomes its own "dynamic[]" part, in list order.
            mBuilder.addFormDataPart("dynamic[]", fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));// 创建RequestBody，你可以指定媒体类型等信息
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url).post(mBuilder.build()); // 添加URL地址


        final Call call = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                Log.e("qaqdev", "=============onFailure===============");
                if (uploadProgressListener!=null){
                    Observable.just(e)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(it -> {
                                uploadProgressListener.uploadError(it.getMessage());
                            });
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("qaqdev", "=============onResponse===============");
                Log.e("qaqdev", "request headers:" + response.request().headers());
                Log.e("qaqdev", "response headers:" + response.headers());
                String result = response.body().string();
                Log.e("qaqdev", "response body:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    if ("success".equals(code)){
                        String data = jsonObject.optString("data");
                        Gson gson = new Gson();
                        PictureBean pictureBean = gson.fromJson(data, PictureBean.class);
                        // Unlike upload, the URLs come from the resize list of the reply.
                        if (pictureBean!=null && pictureBean.getResize()!=null && pictureBean.getResize().size()>0){
                            for (String string:pictureBean.getResize()){
                                uploadList.add(string);
                            }
                        }
                        callList.remove(call);
                        if (uploadList.size()>=0){
                            if (uploadProgressListener!=null){
                                Observable.just(uploadList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(it -> {
                                            uploadProgressListener.uploadComplete(it);
                                        });
                            }
                            Log.e("qaqdev", "response body: 上传完成!!!" );
                        }else {
                            if (uploadProgressListener!=null) {
                                Observable.just(uploadList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(it -> uploadProgressListener.uploadComplete(it));
                            }
                        }
                    }else {
                        if (uploadProgressListener!=null){
                            Observable.just(jsonObject)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(it -> {
                                        uploadProgressListener.uploadError(it.optString("message"));
                                    });
                        }
                    }
                } catch (JSONException e) {
                    if (uploadProgressListener!=null){
                        Observable.just(e)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(it -> {
                                    uploadProgressListener.uploadError(e.getMessage());
                                });
                    }
                }
            }
        });

        callList.add(call);

        if (uploadProgressListener!=null){
            uploadProgressListener.uploadStart();
        }
    }



    /**
     * 停止上传
     */
    public void cancelUpload(){
        // Cancels every enqueued call not yet cancelled; one cancelled before its reply arrives
        // ends in onFailure, so its listener gets uploadError. The result list is cleared only
        // when callList held something.
        if (callList !=null && callList.size()>0){
            for (Call call:callList){
                if (!call.isCanceled() && call.isExecuted()){
                    call.cancel();
                    Log.e("qaqdev", "cancelDownload: 取消了一个请求" );
                }
            }
            callList.clear();
            uploadList.clear();
        }
    }
}
