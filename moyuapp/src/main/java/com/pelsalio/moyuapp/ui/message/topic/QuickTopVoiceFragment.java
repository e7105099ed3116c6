/*
 * Shows a list of quick voice messages passed in as fragment arguments and lets the user play or
 * send each one. getInstance stores the list in a Bundle under "bean", and init reads it back
 * through getData, attaches a QuickTopVoiceAdapter once and wires the row child clicks. Sending
 * posts two EventBus events. Playing first stops the row's wave view and the shared
 * AudioPlayManager, then starts the new clip and drives the wave animation from the player
 * callbacks.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.bean.base.MessageEventBus;
import com.pelsalio.moyuapp.bean.message.QuickTextBean;
import com.pelsalio.moyuapp.event.QuickTextEvent;
import com.pelsalio.moyuapp.utils.AudioPlayManager;
import com.pelsalio.moyuapp.utils.IAudioPlayListener;
import com.pelsalio.moyuapp.view.LineWaveVoiceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;

public class QuickTopVoiceFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Starts empty so that the adapter has a list even when no arguments were set; getData
     * replaces it.
     */
    private List<QuickTextBean.MsgArrDTO> mList = new ArrayList<>();
    private QuickTopVoiceAdapter mAdapter;

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the value is whatever getInstance stored under "bean".
            mList = (List<QuickTextBean.MsgArrDTO>) bundle.get("bean");
        }
    }

    public static QuickTopVoiceFragment getInstance(List<QuickTextBean.MsgArrDTO> bean) {
        QuickTopVoiceFragment f = new QuickTopVoiceFragment();
        Bundle b = new Bundle();
        // The cast requires the caller's list to be Serializable, such as an ArrayList; otherwise
        // a ClassCastException is thrown here.
        b.putSerializable("bean", (Serializable) bean);
        f.setArguments(b);
        return f;
    }


    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_quick_voice_topic, null);
    }

    @Override
    public void init() {
        getData();
        // The null check keeps a second init call from building another adapter, but the listener
        // below is set again on every call.
        if (mAdapter == null) {
            mAdapter = new QuickTopVoiceAdapter();
            mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvList.setAdapter(mAdapter);
            mAdapter.setNewInstance(mList);
        }

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.llsend:
                        if (mAdapter.getData().get(position) != null) {
                            // The row's MsgArrDTO travels with the QUICK_POP_SEND_VOICE_EVENT tag,
                            // and the second event carries an empty string.
                            EventBus.getDefault().post(new MessageEventBus("QUICK_POP_SEND_VOICE_EVENT", mAdapter.getData().get(position)));
                            EventBus.getDefault().post(new QuickTextEvent(""));
                        }
                        break;
                    case R.id.rl_play_item_vocie:
                        final LineWaveVoiceView lineWaveView = (LineWaveVoiceView) mAdapter.getViewByPosition(position, R.id.lvv_finish_s);
                        // Resets this row's wave view and the shared player before the new clip
                        // starts.
                        lineWaveView.stopPlay();
                        //播放语音
                        AudioPlayManager.getInstance().stopPlay();

                        // The item's content field is parsed as the audio URI.
                        Uri uri = Uri.parse(mAdapter.getData().get(position).content);
                        AudioPlayManager.getInstance().startPlay(ActivityUtils.getTopActivity(), uri, false, new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri playingUri) {
                                // Keeps an animation that is already running from being restarted
                                // when onStart fires.
                                if (!lineWaveView.isPlaying()) {
                                    lineWaveView.startPlay();
                                }
                            }

                            @Override
                            public void onStop(Uri playingUri) {
                                // Stop, complete and pause all end the wave animation the same
                                // way.
                                lineWaveView.stopPlay();

                            }

                            @Override
                            public void onComplete(Uri playingUri) {
                                lineWaveView.stopPlay();

                            }

                            @Override
                            public void onPause(Uri playingUri) {
                                lineWaveView.stopPlay();

                            }
                        });
                        break;
                }
            }
        });
    }


}
