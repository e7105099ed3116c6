/*
 * Forwards room attachment, lifecycle calls and pushed room messages to one
 * LiveSpectatorRoomManager built in the constructor, so the activity deals with a single object.
 * onAdd, onRemove and getRootView pass straight through. onResume, onPause, onStop, onDestroy and
 * onBackPressed are forwarded, while onRestart, onStart, onConfigurationChanged, onNewIntent and
 * onActivityResult do nothing.
 */
package com.soldatec.penglive.live.spectator.slide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.kd.current.bean.EventData;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.net.ApiResult;

public class LiveProxy implements LivePlayListener {
    LiveSpectatorRoomManager mLandscapeLiveManager;

    /**
     * Builds the manager once from the activity, its result callback, fragment manager and
     * category tag, so every later call reaches that same manager.
     */
    public LiveProxy(Activity context, ApiResult callback, FragmentManager fm, int tag) {
        mLandscapeLiveManager = new LiveSpectatorRoomManager(context, callback, fm, tag);
    }

    @Override
    public void onAdd(LiveTypeBean liveData) {
        mLandscapeLiveManager.onAdd(liveData);
    }

    @Override
    public void onRemove() {
        mLandscapeLiveManager.onRemove();
    }

    @Override
    public ViewGroup getRootView() {
        return mLandscapeLiveManager.getRootView();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        mLandscapeLiveManager.onResume();
    }

    @Override
    public void onPause() {
        mLandscapeLiveManager.onPause();
    }

    @Override
    public void onStop() {
        mLandscapeLiveManager.onStop();
    }

    @Override
    public void onDestroy() {
        mLandscapeLiveManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mLandscapeLiveManager.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {

    }

    //刷新礼物列表
    public void refreshGiftList(EventData eventData){
        mLandscapeLiveManager.refreshGiftList(eventData);
    }

    //礼物显示
    public void giftShow(EventData eventData){
        mLandscapeLiveManager.giftShow(eventData);
    }

    //连麦弹框显示
    public void mqttPkMsg(EventData eventData){
        // LiveDataPlayActivity sends both event codes 2010 and 2011 here.
        mLandscapeLiveManager.mqttPkMsg(eventData);
    }

    //分支消息
    public void mqttPkResult(EventData eventData){
        mLandscapeLiveManager.mqttPkResult(eventData);
    }

    //排行榜
    public void mqttLiveRank(EventData eventData){
        mLandscapeLiveManager.mqttLiveRank(eventData);
    }

    //提示框
    public void backLiveHint(boolean isBackRoom){
        // isBackRoom is true when LiveDataPlayActivity sees the back key and false when a loaded
        // list came back empty.
        mLandscapeLiveManager.backLiveHint(isBackRoom);
    }
}
