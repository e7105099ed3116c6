/*
 * Opens the News tab and checks that the newsFragment view is shown with its fixed texts in layout
 * order. The view holds three message kinds, each with a zero count, while homeFragment is hidden.
 */
package com.soldatec.penglive.news;

import static com.soldatec.penglive.AppUser.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.AppUser;
import com.soldatec.penglive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The News tab shows its fixed list of message kinds. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Test
    public void newsTabShowsTheMessageKinds() throws Exception {
        MainActivity main = AppUser.main(AppUser.login("13750000031", "消息一"));
        click(main, "radio_main_news");
        View news = main.getSupportFragmentManager().findFragmentByTag("newsFragment").getView();
        assertTrue(news.isShown());
        // The texts are compared as one string, so order, labels and every zero count must match.
        assertEquals("[消息, 清除未读, 消息设置, 系统消息, 0, 官方通知, 0, 互动消息, 0]", AppRun.texts(news).toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
    }
}
