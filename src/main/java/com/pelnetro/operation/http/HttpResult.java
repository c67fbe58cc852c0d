package com.pelnetro.operation.http;

/**
 * The server's reply envelope: status 1 = ok, 2 = signed in elsewhere; code and message tell an error.
 */
public class HttpResult<T> {

    private int status;
    private int code;
    private String message;
    private T content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
