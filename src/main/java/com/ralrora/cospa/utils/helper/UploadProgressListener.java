/*
 * Callbacks UploadHelper uses to signal an upload's start, result URLs or error.
 */
package com.ralrora.cospa.utils.helper;

import java.util.List;

/**
 * @describe: 上传监听
 */
public interface UploadProgressListener {
    void uploadStart();

    void uploadComplete(List<String> list);

    void uploadError(String error);

}
