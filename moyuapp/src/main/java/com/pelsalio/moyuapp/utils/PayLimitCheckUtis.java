package com.pelsalio.moyuapp.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;

/**
 * Asks the server whether a payment (type 1: top-up of amount yuan) or a gift (type 2: gift id x num) passes the
 * user's spending cap: success() when it does (or the check cannot be made), error() when the cap is reached.
 */
public class PayLimitCheckUtis {
    public static final String PAY_LIMIT_CHECK = ApiUrls.HOST + "/pay/limit_check";
    private static final PayLimitCheckUtis INSTANCE = new PayLimitCheckUtis();

    public static PayLimitCheckUtis getInstance() { return INSTANCE; }

    public interface RequestResultCallBack {
        void success();

        void error();
    }

    public static class LimitBean {
        /** 1 when this spend is over the cap. */
        public int is_limit;
    }

    public void checkLimit(int type, String amount, String giftId, String giftNum, RequestResultCallBack cb) {
        OkGo.<LzyResponse<LimitBean>>post(PAY_LIMIT_CHECK)
                .params("type", type)
                .params("amount", amount == null ? "" : amount)
                .params("gift_id", giftId == null ? "" : giftId)
                .params("gift_num", giftNum == null ? "" : giftNum)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LimitBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LimitBean>> response) {
                        LzyResponse<LimitBean> body = response.body();
                        if (body != null && body.data != null && body.data.is_limit == 1) cb.error();
                        else cb.success();
                    }

                    @Override
                    public void onError(Response<LzyResponse<LimitBean>> response) {
                        super.onError(response);
                        cb.success();
                    }
                });
    }
}
