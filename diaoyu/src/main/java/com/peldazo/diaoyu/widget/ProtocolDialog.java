/*
 * Shows the consent layout as a dialog that back press and outside taps cannot close, so the user
 * has to press one of its buttons. The two link texts each open WebViewActivity with a fixed
 * address and title. Declining dismisses the dialog and finishes the host activity; agreeing
 * dismisses it and then calls the listener given to setOnAgreeClickListener.
 */
package com.peldazo.diaoyu.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.web.WebViewActivity;

/**
 * The privacy consent at start: the user agreement and privacy policy open as pages; agreeing runs
 * the agree listener, declining closes the app.
 */
public class ProtocolDialog extends DialogFragment {
    /**
     * May stay null, in which case agreeing only dismisses. A plain field is not part of saved
     * fragment state, so a fragment the system recreates has no listener until one is set again.
     */
    private View.OnClickListener mOnAgree;

    public void setOnAgreeClickListener(View.OnClickListener listener) {
        mOnAgree = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable false, only the two buttons below can close the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_protocol, container, false);
        view.findViewById(R.id.tv_protocol_user).setOnClickListener(v -> page("http://api-host.example/api.php/Detail/protocol", "用户协议"));
        view.findViewById(R.id.tv_protocol_privacy).setOnClickListener(v -> page("http://api-host.example/api.php/Detail/yinsi", "隐私政策"));
        view.findViewById(R.id.bt_protocol_disagree).setOnClickListener(v -> {
            dismiss();
            // Guarded because a fragment that is no longer attached has no activity.
            if (getActivity() != null) getActivity().finish();
        });
        view.findViewById(R.id.bt_protocol_agree).setOnClickListener(v -> {
            dismiss();
            // The listener receives the agree button as its view argument.
            if (mOnAgree != null) mOnAgree.onClick(v);
        });
        return view;
    }

    private void page(String url, String title) {
        // Sends the address and title as extras named url and title.
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
