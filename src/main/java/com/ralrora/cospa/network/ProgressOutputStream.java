/*
 * Output stream wrapper that forwards every write to the underlying stream and then reports
 * running byte counts to a ProgressCallback.
 */
package com.ralrora.cospa.network;

import java.io.IOException;
import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {

    private final OutputStream stream;
    private final ProgressCallback listener;
    private long totalWritten;
    private long total;
    private boolean isStart;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long contentLength) {
        this.stream = stream;
        this.listener = listener;
        // A negative contentLength marks the size as unknown, and every write then reports -1 for
        // all three values.
        this.total = contentLength;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Progress is reported only after the bytes reach the underlying stream, so a failed write
        // reports nothing.
        stream.write(buffer, offset, length);
        if (total < 0) {
            listener.onProgressChanged(-1L, -1L, -1);
        } else {
            // Counts length, capped at the array size; writing 512 bytes of a 2048-byte total
            // reports (512, 2048, 0.25).
            if (length < buffer.length) {
                totalWritten += length;
            } else {
                totalWritten += buffer.length;
            }
            if (!isStart) {
            }
            listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
            if (totalWritten == total) {
                isStart = true;
            }
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        stream.write(oneByte);
        if (total < 0) {
            listener.onProgressChanged(-1L, -1L, -1);
        } else {
            // Single-byte writes add exactly one to the running count.
            totalWritten++;
            listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
        }
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if (stream != null) {
            stream.flush();
        }
    }
}
