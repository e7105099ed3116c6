/*
 * Exercises sending media in a chat. A generated PNG and a dummy MP4 go through the media popup
 * and a picker result, are uploaded to the server and sent as custom messages, then open the image
 * viewer and the video player from their rows. A voice recording is held on the record button
 * while the main looper's clock is advanced: the 121 s hold is refused with a toast and the 3 s
 * hold goes out as an HQVoiceMessage. Last, a peer's unplayed voice message shows its dot until
 * tapped, and the tap writes play_audio as 1 into the message's expansion.
 */
package com.pelsalio.moyuapp.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.bean.message.CustomImageBean;
import com.pelsalio.moyuapp.bean.message.CustomVideoMessageContent;
import com.pelsalio.moyuapp.ui.main.VideoPlayActivity;
import com.pelsalio.moyuapp.ui.message.activity.ChatActivity;
import com.pelsalio.moyuapp.ui.message.adapter.ChatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import local.stubs.rong.RongStandIn;

/** An image and a video picked, uploaded to the server and sent; the viewer and the player; a voice message recorded, refused over 120 s, and played. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    /** Picks file through the media popup's item (as the system picker would answer) and waits for the message to go out. */
    static Message pickAndSend(ChatActivity chat, String item, File file, Class<?> content) {
        // Only messages sent after this count are searched, so an older message of the same type
        // is never returned.
        int before = RongStandIn.sent().size();
        AppRun.view(chat.getWindow().getDecorView(), "btn_image").performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null, 3000));
        assertTrue(AppRun.tapText(AppRun.dialog().getWindow().getDecorView(), item));
        // Robolectric only records the started intent and the picker never runs; the test then
        // answers for it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(pick), pick.getComponent().getClassName().endsWith("ImagePickerActivity"));
        ArrayList<String> paths = new ArrayList<>(List.of(file.getAbsolutePath()));
        // receiveResult delivers the picker's answer to the chat for the recorded intent;
        // selectItems holds the one absolute path.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        Message[] out = new Message[1];
        assertTrue(AppRun.waitFor(() -> {
            List<Message> sent = RongStandIn.sent();
            // The loop keeps the last match, so if several messages of the type were sent the
            // newest is returned.
            for (int i = before; i < sent.size(); i++) if (content.isInstance(sent.get(i).getContent())) out[0] = sent.get(i);
            return out[0] != null;
        }, 10000));
        return out[0];
    }

    static byte[] get(String url) throws Exception {
        // Reads the whole response, so the callers can compare lengths.
        try (InputStream in = new URL(url).openStream()) { return in.readAllBytes(); }
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Both times are the current uptime, and the same point is used for down and up.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    @Test
    public void imageVideoAndVoiceAreSentViewedAndPlayed() throws Exception {
        ChatActivity chat = ChatActivityTest.openChat("13800000006", "moyu_10006", "moyu_10003", "糖糖", "发张照片看看");
        View root = chat.getWindow().getDecorView();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();

        File png = new File(dir, "pick.png");
        // A real 300x200 bitmap is written so the file decodes as an image; the colour has no role
        // in the checks.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF4CAF50);
        try (FileOutputStream o = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        Message image = pickAndSend(chat, "发送图片", png, CustomImageBean.class);
        String url = ((CustomImageBean) image.getContent()).getExt_info().getImage();
        // The URL must point at the test server, and the download below proves the file went up
        // before the message left.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertTrue("uploaded to the server", get(url).length > 0);
        assertTrue(AppRun.waitFor(() -> ChatActivityTest.last(chat).getMessage().getContent() instanceof CustomImageBean, 5000));

        // A tap on the picture opens the viewer over the chat's pictures.
        RecyclerView rv = (RecyclerView) AppRun.view(root, "rv_chat_list");
        // The data count is used as the adapter position of the newest message, which holds when
        // one row, the card, comes before the data.
        int row = ChatActivityTest.adapter(chat).getDataSize();
        rv.scrollToPosition(row);
        // The result is not asserted; if the row never binds, the next line fails on a null
        // holder.
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null, 2000);
        ((ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(row)).rightMessage.performClick();
        Activity viewer = AppRun.waitForNext(chat, 5000);
        assertNotNull("the image viewer", viewer);
        viewer.finish();

        File mp4 = new File(dir, "pick.mp4");
        // 4096 zero bytes: not a playable video, only enough to compare the uploaded length.
        try (FileOutputStream o = new FileOutputStream(mp4)) { o.write(new byte[4096]); }
        Message video = pickAndSend(chat, "发送视频", mp4, CustomVideoMessageContent.class);
        String videoUrl = ((CustomVideoMessageContent) video.getContent()).getExt_info().getVideoUrl();
        // The downloaded size equals what was written, so the upload kept the whole file.
        assertEquals(4096, get(videoUrl).length);
        int videoRow = ChatActivityTest.adapter(chat).getDataSize();
        rv.scrollToPosition(videoRow);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(videoRow) != null, 2000);
        ((ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(videoRow)).rightMessage.performClick();
        Activity player = AppRun.waitForNext(chat, 5000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayActivity);
        player.finish();

        // Voice: hold to talk; over 120 s is refused, 3 s is sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The voice icon switches the input bar to the hold-to-talk button, after the recording
        // permission has been granted.
        AppRun.view(root, "iv_voice").performClick();
        View record = AppRun.view(root, "btnAudio");
        assertEquals(View.VISIBLE, record.getVisibility());
        // Counted before recording, so that a refused recording can be shown to send nothing.
        int before = RongStandIn.sent().size();
        touch(record, MotionEvent.ACTION_DOWN);
        // idleFor advances the main looper's clock and runs the tasks that fall due, so 121 s pass
        // without real waiting while the button is held.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        touch(record, MotionEvent.ACTION_UP);
        // The always-false wait lets 300 ms pass so the release's toast is posted before it is
        // read.
        AppRun.waitFor(() -> false, 300);
        assertEquals("语音录制异常，请重试", ShadowToast.getTextOfLatestToast());
        // The sent count is unchanged, so nothing was sent for the over-long recording.
        assertEquals(before, RongStandIn.sent().size());
        touch(record, MotionEvent.ACTION_DOWN);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP);
        assertTrue(AppRun.waitFor(() -> RongStandIn.sent().size() > before
                && RongStandIn.sent().get(RongStandIn.sent().size() - 1).getContent() instanceof HQVoiceMessage, 5000));
        // The duration is in whole seconds: 3 for the 3 s hold.
        assertEquals(3, ((HQVoiceMessage) RongStandIn.sent().get(RongStandIn.sent().size() - 1).getContent()).getDuration());

        // A voice message from the peer shows its red dot until it is played.
        Map<String, String> unplayed = new HashMap<>();
        // play_audio "0" marks the message unplayed; the tap later must change it to "1".
        unplayed.put("play_audio", "0");
        // The 5 passed here is the duration that the row shows as 5s.
        RongStandIn.receive("moyu_10003", HQVoiceMessage.obtain(Uri.fromFile(new File(dir, "peer.amr")), 5), unplayed);
        assertTrue(AppRun.waitFor(() -> ChatActivityTest.last(chat).getMessage().getContent() instanceof HQVoiceMessage
                && !ChatActivityTest.last(chat).isSelf(), 5000));
        int voiceRow = ChatActivityTest.adapter(chat).getDataSize();
        rv.scrollToPosition(voiceRow);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(voiceRow) != null, 2000);
        ChatAdapter.ChatViewHolder voice = (ChatAdapter.ChatViewHolder) rv.findViewHolderForAdapterPosition(voiceRow);
        // The dot is checked before and right after the click, because performClick runs the click
        // handler synchronously.
        assertEquals(View.VISIBLE, voice.stvrdian.getVisibility());
        assertTrue(AppRun.texts(voice.itemView).contains("5s"));
        voice.leftMessage.performClick();
        assertEquals(View.GONE, voice.stvrdian.getVisibility());
        // The played flag is written into the newest message's expansion, the same message the row
        // shows.
        assertEquals("1", ChatActivityTest.last(chat).getMessage().getExpansion().get("play_audio"));
    }
}
