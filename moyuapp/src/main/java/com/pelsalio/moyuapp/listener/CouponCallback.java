package com.pelsalio.moyuapp.listener;

/** Number of free-call coupons the user holds, or onError when it could not be fetched. */
public interface CouponCallback {
    void onSuccess(int num);

    void onError();
}
