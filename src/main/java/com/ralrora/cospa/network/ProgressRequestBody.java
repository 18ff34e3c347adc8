/*
 * RequestBody wrapper that forwards the content type, length and bytes of another body while
 * reporting upload progress. The constructor chosen decides the reporting path. A ProgressCallback
 * routes writes through a ProgressOutputStream, while a ProgressRequestListener routes them
 * through the inner CountingSink, which posts counts to the Android main thread.
 */
package com.ralrora.cospa.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private RequestBody mRequestBody;

    private boolean isStart;

    //回调函数
    private ProgressRequestListener progressRequestListener;
    private ProgressCallback progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressCallback listener) {
        this.mRequestBody = requestBody;
        this.progressListener = listener;

    }

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressRequestListener) {
        this.mRequestBody = requestBody;
        this.progressRequestListener = progressRequestListener;
    }

    /**
     * 重写调用实际的请求体的contentType
     */
    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }


    @Override
    public long contentLength() throws IOException {
        // An IOException from the wrapped body is swallowed and the length reported as -1.
        // ProgressOutputStream treats that as unknown, and the CountingSink's count never matches
        // it.
        try {
            return mRequestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * 重写进行写入
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // No ProgressCallback means the listener constructor was used, so the counting-sink path
        // runs.
        if (progressListener == null) {
            //包装完成的BufferedSink
            BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
            //写入
            mRequestBody.writeTo(bufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
            return;
        }
        // The length is read once here and passed to the stream, which computes its fractions
        // against that value.
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(new ProgressOutputStream(sink.outputStream(), progressListener, contentLength())));
        mRequestBody.writeTo(bufferedSink);
        // Flushing is needed here too, or bytes still held in the Okio buffer would never reach
        // the sink or the progress count.
        bufferedSink.flush();

    }

    private class CountingSink extends ForwardingSink {
        //当前写入字节数
        private long bytesWritten = 0;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // The running total is updated before the snapshot below, so each report includes the
            // bytes just written.
            bytesWritten += byteCount;
            // Progress is dispatched on the main thread, using the bytesWritten value captured
            // when this write completed.
            Observable.just(bytesWritten)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // done is true only when the count equals the length exactly. A
                            // 4096-byte body written in two 2048-byte chunks reports (2048, 4096,
                            // false) then (4096, 4096, true), and a length of -1 never reports
                            // done.
                            progressRequestListener.onRequestProgress(
                                    aLong, contentLength(),
                                    aLong == contentLength() ? true : false);
                        }
                    });

            if (!isStart) {

            }
            if (bytesWritten == contentLength()) {
                isStart = true;
            }
        }
    }

}
