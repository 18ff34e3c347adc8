/*
 * Downloads a URL to a local file with OkHttp, streaming the body to disk and reporting progress,
 * success or failure through an OnDownloadListener; one variant also stamps a logo resource onto
 * the saved picture. Both download methods enqueue their request and add the Call to a shared
 * list, which cancelDownload later cancels and empties. Listener callbacks run on OkHttp's
 * callback thread, not the main thread, so callers post any UI work themselves. The watermark step
 * decodes the saved file, draws the logo near the bottom-right corner and rewrites the file.
 */
package com.ralrora.cospa.utils.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.ralrora.cospa.app.QaqApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelper {

    /**
     * One client serves every request from this helper, so all downloads share its dispatcher and
     * connection pool.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Every enqueued Call is added here and stays, finished or not, until cancelDownload empties
     * the list.
     */
    private List<Call> callList = new ArrayList<>();


    /**下载文件
     * @param url
     * @param savePath
     * @param listener
     */
    public void downloadFile(String url, String savePath,OnDownloadListener listener) {
        // Enqueuing returns at once; the file is written on an OkHttp worker thread and the
        // listener is told of the outcome from there.
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                   // Network failures and calls cancelled before a response end here, before any
                   // file is created.
                   listener.onDownloadFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The stream is taken before this check so a non-2xx status still closes it in
                    // finally; the thrown IOException reaches the catch and becomes onDownloadFail
                    // with "HTTP" and the code.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    // The target file is created or truncated; if it cannot be opened the
                    // exception goes to the catch and is reported as a failure.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes read against Content-Length, for example 1024 of 4096
                        // bytes gives (int)(0.25 * 100) = 25; it fires once per read, so at most
                        // every 2048 bytes.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress,total);
                    }
                    fos.flush();
                    // Success is reported with the path as given, before finally closes the
                    // streams.
                    listener.onDownloadSuccess(savePath);
                } catch (Exception e) {
                    listener.onDownloadFail(e.getMessage());
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
        // Recorded after enqueue so cancelDownload can still reach the call while it runs.
        callList.add(call);
    }

    /**下载文件
     * @param url
     * @param savePath
     * @param listener
     */
    public void downloadFileWithLogo(String url, String savePath,int resId,OnDownloadListener listener) {
        // Same download flow as downloadFile, then the saved file is overwritten by a watermarked
        // copy using the drawable resId.
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                listener.onDownloadFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress,total);
                    }
                    // Closed before decoding so the decoder reads the complete file; fos is then
                    // reassigned to the rewrite stream, which finally closes.
                    fos.close();
                    // The saved picture is replaced by the same picture with the logo in its corner.
                    Bitmap marked = waterMark(file, resId, 100);
                    fos = new FileOutputStream(file);
                    // The format follows the name: only a .png suffix keeps PNG, any other name is
                    // re-encoded as JPEG at quality 100.
                    marked.compress(savePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    // Unlike downloadFile, success reports the absolute path of the rewritten
                    // file.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onDownloadFail(e.getMessage());
                    Log.e("DownloadHelper", "onResponse: "+e.getMessage() );
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        Log.e("DownloadHelper", "onResponse: "+e.getMessage() );
                    }
                }
            }
        });
        callList.add(call);

    }


    /**
     * 给原图添加水印
     * @param file
     * @param resId
     * @param percent
     * @return
     */
    public Bitmap waterMark(File file, int resId, int percent){
        // Returns null without decoding anything when the file is missing.
        if (!file.exists()){
            return null;
        }
        Bitmap src = BitmapFactory.decodeFile(file.getAbsolutePath()); //得到原始图片
        Bitmap ret = null;
        Bitmap watermark = BitmapFactory.decodeResource(QaqApplication.getInstance().getResources(), resId);//得到水印图片
        int w,h,ww,wh;
        w = src.getWidth();
        h = src.getHeight();
        ww = watermark.getWidth();
        wh = watermark.getHeight();

        // 如果水印图片宽度超过原图宽度的一半，按原图的1/2设置， 高度等比
        if (ww>w/2){
            ww = w/2;
            wh = wh*ww/watermark.getWidth();
        }
        Bitmap scaleWatermark = Bitmap.createScaledBitmap(watermark,ww,wh,true);

        //create the new blank bitmap
        ret = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
        Canvas  cv = new Canvas(ret);
        cv.drawBitmap(src, 0,0,null);//在 0，0坐标开始画入src
        // 在原图右下角叠加水印图片
        cv.drawBitmap( scaleWatermark,w-ww-4,h-wh-4,null);
        cv.save(Canvas. ALL_SAVE_FLAG);//保存
        return ret;
    }


    public void cancelDownload(){
        // Cancelling a running call makes OkHttp fail it or makes the read throw, so its listener
        // still gets onDownloadFail; the list is emptied afterwards either way.
        if (callList !=null && callList.size()>0){
            for (Call call:callList){
                if (!call.isCanceled() && call.isExecuted()){
                    call.cancel();
                    Log.e("qaqdev", "cancelDownload: 取消了一个请求" );
                }
            }
            callList.clear();
        }
    }

}
