/*
 * Builds outgoing chat message contents from local media files. The image and video helpers read
 * the file's dimensions (and, for video, its duration) from disk. They pair these with a remote
 * URL made from a base address stored in SpUtils plus the given name, and with a thumbnail URL
 * that carries a resize query using those dimensions. The voice helper wraps a local audio file in
 * a high-quality voice message, attaches the signed-in user's profile with the accost details as
 * JSON, and addresses it to a private conversation.
 */
package com.pelsalio.moyuapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsalio.moyuapp.bean.accost.AccostExtraBean;
import com.pelsalio.moyuapp.bean.base.httpbean.VideoInfoBean;
import com.pelsalio.moyuapp.bean.login.LoginBean;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;

import java.io.File;

public class MessageUtils {

    /**
     * Reads only the image header: with inJustDecodeBounds set, decodeFile loads no pixels and
     * only fills outWidth and outHeight, which are returned as {width, height}.
     */
    public static int[] getImageSize(String picturePath) {
        int[] size = new int[]{300, 300};
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = true;
        BitmapFactory.decodeFile(picturePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * Width, height and duration come from the video's metadata, and a missing field keeps its
     * fallback (500 by 1000, duration 0). If setting the source or parsing throws, the error is
     * only logged and no field of the bean is assigned here.
     */
    public static VideoInfoBean getVideoBean(String videoPath) {

        VideoInfoBean videoInfoBean = new VideoInfoBean();

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);// videoPath 本地视频的路径
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            int w = 500;
            int h = 1000;
            long d = 0;
            if (!TextUtils.isEmpty(width)) {
                w = Integer.valueOf(width);
            }
            if (!TextUtils.isEmpty(height)) {
                h = Integer.valueOf(height);
            }
            if (!TextUtils.isEmpty(duration)) {
                // Metadata duration is in milliseconds and is multiplied by 1000, so a 2500 ms
                // clip is stored as 2500000.
                d = Long.valueOf(duration) * 1000;
            }

            Logger.d("小视频 = ", w, h, d);

            videoInfoBean.width = w;
            videoInfoBean.height = h;
            videoInfoBean.duration = d;
        } catch (Exception e) {
            Logger.d(" Exception =  " + e.toString());
        } finally {
            try { retr.release(); } catch (java.io.IOException ignored) { }   // declared since API 29
        }
        return videoInfoBean;
    }

    public static CustomImageBean initImageMessageContent(String localPath, String name) {
        int[] imageSize = MessageUtils.getImageSize(localPath);
        // The stored "image" base, or the default base when none is stored, is followed directly
        // by name with no separator added.
        String image = SpUtils.getString("image", "http://images.cdn.example/") + name;


        CustomImageBean bean = new CustomImageBean();

        CustomImageBean.ExtInfoBean extInfoBean = new CustomImageBean.ExtInfoBean();
        extInfoBean.setImage(image);
        extInfoBean.setName(name);

        // The thumbnail reuses the same address with a resize query sized to the local image: a
        // 1080x1920 picture named a.jpg gives base +
        // "a.jpg?x-oss-process=image/resize,m_fill,w_1080,h_1920".
        extInfoBean.setThumbnail(SpUtils.getString("image", "http://images.cdn.example/") + name + "?x-oss-process=image/resize,m_fill,w_" + imageSize[0] + ",h_" + imageSize[1]);

        extInfoBean.setWidth(imageSize[0]);
        extInfoBean.setHeight(imageSize[1]);
        extInfoBean.setLocalityImage(localPath);

        bean.setExt_info(extInfoBean);
        return bean;

    }

    public static CustomVideoMessageContent initVideoMessageContent(String localPath, String name) {

        // Dimensions and duration come from the local file's metadata through getVideoBean.
        VideoInfoBean videoBean = MessageUtils.getVideoBean(localPath);

        int w = videoBean.width;
        int h = videoBean.height;

        MessageUtils.intViewSize(w, h);

        String video = SpUtils.getString("video", "http://media.cdn.example/") + name;

        CustomVideoMessageContent bean = new CustomVideoMessageContent();

        CustomVideoMessageContent.ExtInfoBean extInfoBean = new CustomVideoMessageContent.ExtInfoBean();

        extInfoBean.setVideoUrl(video);
        // Same shape as the image thumbnail, but built on the "video" base and sized to the
        // video's own width and height.
        extInfoBean.setThumbnail(SpUtils.getString("video", "http://media.cdn.example/") + name + "?x-oss-process=image/resize,m_fill,w_" + w + ",h_" + h);
        extInfoBean.setName(name);
        extInfoBean.setWidth(videoBean.width);
        extInfoBean.setHeight(videoBean.height);
        // The duration is the value already scaled by 1000 in getVideoBean, stored here as a
        // string.
        extInfoBean.setDuration(videoBean.duration + "");
        extInfoBean.setLocalPath(localPath);

        bean.setExt_info(extInfoBean);

        return bean;
    }

    public static void intViewSize(int w, int h) {
        int maxw = 440;
        int maxh = 440;

        double rw = w / maxw;
        double rh = h / maxh;
        rw = rw > rh ? rw : rh;
        if (rw > 1) {


        } else if (rw == 1) {

        } else {//如果w<maxw并且h<maxh,直接填充w,h不需要修改


        }
    }

    /**
     * 构建语音消息
     *
     * @param targetId  发送对象的id
     * @param filePath  语音文件地址
     * @param spTime    语音时长
     * @param accostEty 搭讪详情
     * @return 语音消息
     */
    public static Message initVoiceMessage(String targetId, String filePath, int spTime, AccostExtraBean accostEty) {
        Uri uri = Uri.fromFile(new File(filePath));
        MessageContent vm = HQVoiceMessage.obtain(uri, spTime);

         /*
          * 设置本地用户信息
          */
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // With no stored user info, the message goes out without sender info and without the
        // accost extras.
        if (myInfo != null) {
            UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
            // The accost details travel as a JSON string in the sender info's extra field, not in
            // the voice content itself.
            userInfo.setExtra(new Gson().toJson(accostEty));
            // 设置本地用户信息
            vm.setUserInfo(userInfo);
        }
        // The message always targets a private conversation with targetId.
        return Message.obtain(targetId, Conversation.ConversationType.PRIVATE, vm);
    }

}
