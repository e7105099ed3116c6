/*
 * Plays gift animations one after another in an SVGAImageView from a queue of gift ids.
 * setGiftData appends an id and starts playback only when playFinish shows the player is idle.
 * GiftPlay decodes the head id's .svga file under ApiData.sdPath, drops it from the queue and
 * plays it; onFinished then starts the next one or marks the player idle. Failed decodes and
 * missing files are skipped the same way.
 */
package com.soldatec.penglive.live.gift;

import com.blankj.utilcode.util.FileUtils;
import com.kd.current.util.ApiData;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class GiftManager implements SVGACallback {

    SVGAImageView liveRoomSvg;
    /**
     * True only while nothing is playing or decoding; cleared before GiftPlay and set again once
     * the queue is empty.
     */
    boolean playFinish = true;
    List<String> giftList = new ArrayList<>();

    public GiftManager(SVGAImageView liveRoomSvg) {
        this.liveRoomSvg = liveRoomSvg;
        liveRoomSvg.setCallback(this);
    }

    public void GiftPlay() {

        // Needs a non-empty queue, and every caller checks that first; for example, id 42 maps to
        // sdPath + "/42.svga".
        File file = FileUtils.getFileByPath(ApiData.sdPath + "/" + giftList.get(0) + ".svga");
        try {
            SVGAParser.Companion.shareParser().decodeFromInputStream(new FileInputStream(file), file.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    giftList.remove(0);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    liveRoomSvg.setImageDrawable(drawable);
                    liveRoomSvg.startAnimation();
                }

                @Override
                public void onError() {
                    giftList.remove(0);
                    if (giftList.size() > 0) {
                        GiftPlay();
                    } else {
                        playFinish = true;
                    }
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // 文件缺失时跳过该礼物，避免队列卡住
            giftList.remove(0);
            if (giftList.size() > 0) {
                GiftPlay();
            } else {
                playFinish = true;
            }
        }
    }


    public void setGiftData(String send_gift_id) {
        giftList.add(send_gift_id);
        // Ids added while busy just wait; the chain through onFinished picks them up in order.
        if (playFinish) {
            playFinish = false;
            GiftPlay();
        }
    }

    @Override
    public void onFinished() {
        if (giftList.size() > 0) {
            GiftPlay();
        } else {
            playFinish = true;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int i, double v) {

    }
}
