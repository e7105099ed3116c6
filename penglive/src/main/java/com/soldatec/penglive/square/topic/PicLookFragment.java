/*
 * Displays one image from a URL held in the fragment arguments, and closes the host activity when
 * the image is tapped.
 */
package com.soldatec.penglive.square.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.kd.current.util.Helper;
import com.soldatec.penglive.base.BaseFragment;
import com.soldatec.penglive.databinding.FragmentPicLookBinding;

/**
 * 图片查看Fragment
 */
public class PicLookFragment extends BaseFragment<FragmentPicLookBinding> {

    private static final String ARG_PARAM = "img";

    public PicLookFragment() {
        // Required empty public constructor
    }

    /**
     * The URL goes into the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment through the empty constructor.
     */
    public static PicLookFragment newInstance(String param) {
        PicLookFragment fragment = new PicLookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        Helper.getHelp().headGlide(getActivity(),getArguments().getString(ARG_PARAM),vBind.picPhoto);
        vBind.picPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity closes the whole viewer, not just this page.
                getActivity().finish();
            }
        });
    }

}
