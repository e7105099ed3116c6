package com.pelsalio.moyuapp.ui.fastMatch;

import com.pelsalio.moyuapp.bean.message.CallBean;

/** Process-wide state of one fast-match session: the call type (0 voice, else video), whether it reopened from the float box, the current partner. */
public class FastMatchManager {
    private static final FastMatchManager INSTANCE = new FastMatchManager();
    private int callType;
    private boolean fromSmall;
    private CallBean callBean;

    public static FastMatchManager getInstance() { return INSTANCE; }

    public int getCallType() { return callType; }

    public void setCallType(int callType) { this.callType = callType; }

    public boolean isFromSmall() { return fromSmall; }

    public void setFromSmall(boolean fromSmall) { this.fromSmall = fromSmall; }

    public CallBean getCallBean() { return callBean; }

    public void setCallBean(CallBean callBean) { this.callBean = callBean; }

    /** Ends the session. */
    public void destory() {
        callType = 0;
        fromSmall = false;
        callBean = null;
    }
}
