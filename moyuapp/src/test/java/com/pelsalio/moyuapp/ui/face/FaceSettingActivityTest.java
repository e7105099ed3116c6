/*
 * Tests the beauty settings screen that a host opens from the Me tab. meTab signs in, grants call
 * permissions, and scrolls the Me tab's function list to its last row so the beauty row gets a
 * view. tapFunction finds a label and climbs its parents to the row holding ll_main, then taps
 * that. One test moves the whitening slider and reads the intensity back from FaceVideoManager's
 * beauty data. The other has a peer ring first and checks that the row only shows a toast.
 * tearDown ends the peer's call.
 */
package com.pelsalio.moyuapp.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.data.FaceBeautyDataFactory;
import com.pelsalio.moyuapp.AppRun;
import com.pelsalio.moyuapp.call.CallManager;
import com.pelsalio.moyuapp.call.FaceVideoManager;
import com.pelsalio.moyuapp.ui.video.VideoCallActivity;
import com.pelsalio.moyuapp.ui.video.VideoCallActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A host sets her beauty from the Me tab (camera preview and sliders), but not while a call is on. */
@RunWith(RobolectricTestRunner.class)
public class FaceSettingActivityTest {
    AppRun.Peer peer;

    @After
    public void tearDown() throws Exception {
        VideoCallActivityTest.endCall(peer);
    }

    static Activity meTab(String phone) throws Exception {
        Activity main = AppRun.signIn(phone);
        AppRun.grantCallPermissions();
        View me = AppRun.meTab(main);
        RecyclerView functions = (RecyclerView) AppRun.view(me, "rv_bottom");
        // Waits until the list has more than five rows, then scrolls to the last one so the lower
        // entries exist as views that the text search can reach.
        assertTrue(AppRun.waitFor(() -> functions.getAdapter() != null && functions.getAdapter().getItemCount() > 5, 5000));
        functions.scrollToPosition(functions.getAdapter().getItemCount() - 1);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(me).contains("美颜设置"), 5000));
        return main;
    }

    /** Taps the Me tab's function row showing name. */
    static void tapFunction(Activity main, String name) {
        // Climbs one parent at a time until the current view contains an ll_main; if no ancestor
        // has one, the climb fails with an exception.
        View row = AppRun.find(main.getWindow().getDecorView(), name);
        while (AppRun.view(row, "ll_main") == null) row = (View) row.getParent();
        AppRun.tap(row, "ll_main");
    }

    @Test
    public void aHostPreviewsHerCameraAndSetsHerBeauty() throws Exception {
        Activity main = meTab("13800000004");
        tapFunction(main, "美颜设置");
        Activity face = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(face), face instanceof FaceSettingActivity);
        View root = face.getWindow().getDecorView();
        // The preview container's first child must be a SurfaceView.
        assertTrue("the camera preview", ((ViewGroup) AppRun.view(root, "fl_big")).getChildAt(0) instanceof SurfaceView);
        assertTrue(AppRun.texts(root).containsAll(List.of("美颜设置", "磨皮", "美白", "大眼")));

        View label = AppRun.find(root, "美白");
        ViewGroup sliders = (ViewGroup) label.getParent();
        // The slider is taken as the sibling placed right after its label, so this depends on the
        // label and slider order in the layout.
        SeekBar whiten = (SeekBar) sliders.getChildAt(sliders.indexOfChild(label) + 1);
        FaceBeautyDataFactory beauty = FaceVideoManager.getInstance().getFaceUnityDataFactory().mFaceBeautyDataFactory;
        double before = beauty.getParamIntensity("color_intensity");
        // The listener is called directly with progress 80 and fromUser true; the following
        // assertion expects 0.8, which is progress divided by 100.
        shadowOf(whiten).getOnSeekBarChangeListener().onProgressChanged(whiten, 80, true);
        assertNotEquals(before, beauty.getParamIntensity("color_intensity"), 0.001);
        assertEquals(0.8, beauty.getParamIntensity("color_intensity"), 0.001);
    }

    @Test
    public void notDuringACall() throws Exception {
        peer = new AppRun.Peer("moyu_10005", 994);
        Activity main = meTab("13800000004");
        peer.call("moyu_10004", 1, 10005, "阿杰");
        Activity call = AppRun.waitForNext(main, 5000);
        assertTrue(String.valueOf(call), call instanceof VideoCallActivity);
        // While the call screen is up but not answered, the call state is 0, not the 1 seen after
        // an answer.
        assertEquals(0, CallManager.getInstance().getCallState());
        tapFunction(main, "美颜设置");
        assertEquals("在通话中不能设置哦", ShadowToast.getTextOfLatestToast());
        // No activity was recorded as started by the tap, so the settings screen stayed closed.
        assertTrue("no settings screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
