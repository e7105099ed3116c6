/*
 * Checks the rating screen that follows a call, using a scripted remote Peer and call helpers from
 * VideoCallActivityTest. In the first test the signed-in man calls from a profile, and the peer
 * accepts and then leaves. The test then fills in the rating screen and reads the evaluation that
 * the server's call area recorded. In the second test a host answers an incoming call and sees no
 * rating screen. The peer field is shared with tearDown, which ends any call still open.
 */
package com.pelsalio.moyuapp.ui.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.ui.evaluate.activity.CallEvaluateActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import local.stubs.moyu.CallArea;

/** After a call a man rates it (good / ordinary / bad, tags, a few words); a woman is not asked. */
@RunWith(RobolectricTestRunner.class)
public class CallEvaluateActivityTest {
    /**
     * Each test sets this before its call starts, and tearDown passes it to endCall.
     */
    AppRun.Peer peer;

    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(peer);
    }

    @Test
    public void aManRatesTheCallHeJustHad() throws Exception {
        peer = new AppRun.Peer("moyu_10002", 902);
        Activity call = VideoCallActivityTest.callFromProfile("13800000005", "晴天", "fl_video");
        assertTrue(AppRun.waitFor(() -> peer.invited != null, 5000));
        peer.accept();
        // Call state 1 is what both tests wait for after the answer and before the peer leaves.
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
        // When the peer leaves, the call ends, and for the male caller the rating screen follows
        // the call screen.
        peer.leave();
        Activity rate = AppRun.waitForNext(call, 5000);
        assertTrue(String.valueOf(rate), rate instanceof CallEvaluateActivity);
        View root = rate.getWindow().getDecorView();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(root).containsAll(List.of("晴天", "好", "一般", "差", "聊得开心", "画面不清晰", "提交评价")), 5000));

        AppRun.tap(root, "rb_bad");
        assertTrue(AppRun.tapText(root, "画面不清晰"));
        ((EditText) AppRun.view(root, "ed_content")).setText("信号不太好");
        // The counter reads 5/30: five characters typed out of a thirty-character limit.
        assertTrue(AppRun.texts(root).contains("5/30"));
        AppRun.tap(root, "tv_submit");
        assertTrue(AppRun.waitFor(rate::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = CallArea.evaluations(AppRun.server());
        // The newest evaluation is the last in the list, so earlier records from other runs do not
        // matter.
        JsonObject told = all.get(all.size() - 1);
        assertEquals(10005, told.get("from").getAsInt());
        assertEquals(10002, told.get("to").getAsInt());
        // Choosing rb_bad is stored as level 3, and the tapped tag is stored as the string "6".
        assertEquals(3, told.get("level").getAsInt());
        assertEquals("6", told.get("tags").getAsString());
        assertEquals("信号不太好", told.get("desc").getAsString());
    }

    @Test
    public void aHostIsNotAskedToRate() throws Exception {
        peer = new AppRun.Peer("moyu_10005", 905);
        Activity main = AppRun.signIn("13800000001");
        AppRun.grantCallPermissions();
        // Here the peer dials the signed-in host, so she is the callee and the call screen opens
        // on her side.
        peer.call("moyu_10001", 1, 10005, "阿杰");
        Activity call = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        AppRun.tap(call.getWindow().getDecorView(), "tv_accept");
        assertTrue(AppRun.waitFor(() -> CallManager.getInstance().getCallState() == 1, 5000));
        peer.leave();
        assertTrue(AppRun.waitFor(call::isFinishing, 5000));
        // A null next activity within two seconds shows that no rating screen was started.
        assertNull("no rating screen for a woman", AppRun.waitForNext(call, 2000));
    }
}
