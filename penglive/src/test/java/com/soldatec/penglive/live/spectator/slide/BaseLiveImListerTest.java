/*
 * Runs the room chat in both directions between the app and a second user connected to the chat
 * socket as a peer. The viewer enters the grid's second room, channel 2002, and must log in to
 * chat and store a client id. The peer's arrival shows the join banner. A line sent from the input
 * dialog must reach the peer as a say message carrying that client id. The peer's reply must
 * appear in the chat list, and the viewer's own line must appear there exactly once.
 */
package com.soldatec.penglive.live.spectator.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.kd.current.bean.UserBean;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.live.LiveRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room chat both ways, with another viewer on the chat socket; its entering shows the join banner. */
@RunWith(RobolectricTestRunner.class)
public class BaseLiveImListerTest {
    @Test
    public void viewerChatsWithAnotherViewerInTheRoom() throws Exception {
        UserBean other = LiveRun.user("13900000902", "观众九二", 0);
        LiveDataPlayActivity room = LiveRun.enterRoom(LiveRun.home(LiveRun.user("13900000901", "观众九", 0)), 1);
        // The client id the chat login returns is stored under "client_id" and starts with "c".
        assertTrue("the app logged in to the chat room and kept its client id",
                AppRun.waitFor(() -> SharedUtil.read("client_id", "").startsWith("c"), 5000));

        LiveRun.Peer peer = new LiveRun.Peer(other, "2002");
        assertTrue(AppRun.waitFor(() -> LiveRun.text(room, "live_tv_room_join_name").equals("观众九二"), 5000));

        AppUser.click(room, "live_spe_room_tv_im");
        Dialog input = AppRun.dialog();
        EditText et = (EditText) AppRun.view(input.getWindow().getDecorView(), "et_input_message");
        et.setText("主播好");
        // The line is sent by the keyboard's send action, as from the IME.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("主播好", peer.first("say").get("content").getAsString());
        assertEquals(SharedUtil.read("client_id", ""), peer.first("say").get("from_client_id").getAsString());

        peer.say("欢迎你");
        View chat = AppUser.view(room, "live_room_rv_im");
        assertTrue(AppRun.waitFor(() -> String.join("|", AppRun.texts(chat)).contains("欢迎你"), 5000));
        // A split with limit -1 keeps trailing empty parts, so two parts means exactly one
        // occurrence: "a|主播好" splits into "a" and "".
        assertEquals("own lines are shown once", 2, String.join("|", AppRun.texts(chat)).split("主播好", -1).length);
        peer.close();
    }
}
