package com.welvoria.ll.git.base_logic.bean;

import java.io.Serializable;

/**
 * Envelope of every REST answer: {"code": Int, "msg": String?, "data": T, "url": String?}.
 * code 1 is success (see ResponseProcess). A Java bean so that `data` is a platform type: callers
 * read it both as T and as T?.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
    /** path of the answering system, used to pick a maintenance message */
    public String url;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + ", url='" + url + "'}";
    }
}
