package com.ralrora.cospa.base;

/**
 * The server's envelope around every payload: code is "success" or "error", msg explains a
 * failure.
 */
public class BaseEntity<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // The constant comes first, so a null code gives false instead of throwing.
        return "success".equals(code);
    }
}
