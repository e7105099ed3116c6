package com.pelsalio.moyuapp.callback;

import java.io.Serializable;

/** The server's envelope: ret (JsonConvert.RET_OK on success, else an error code), res_info (the message) and data. */
public class LzyResponse<T> implements Serializable {
    public int ret;
    public String res_info;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{ret=" + ret + ", res_info='" + res_info + "', data=" + data + '}';
    }
}
