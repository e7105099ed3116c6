package com.pelsalio.moyuapp.call;

/** Each second of a connected call: the elapsed time as text (mm:ss or HH:mm:ss). */
public interface CallTimeCallback {
    void getTime(String time);
}
