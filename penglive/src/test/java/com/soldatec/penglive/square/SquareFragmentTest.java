package com.soldatec.penglive.square;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldatec.penglive.AppRun;
import com.soldatec.penglive.mine.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    @Test
    public void explore() throws Exception {
        SignedIn s = new SignedIn();
        View rootMain = s.main.getWindow().getDecorView();
        AppRun.view(rootMain, "radio_main_square").performClick();
        AppRun.waitFor(() -> false, 500);
        Fragment sq = s.main.getSupportFragmentManager().findFragmentByTag("squareFragment");
        System.out.println("SQ " + sq + " " + (sq == null ? null : AppRun.texts(sq.getView())));
        View v = sq.getView();
        RecyclerView friends = (RecyclerView) AppRun.view(v, "friend_rv");
        System.out.println("FRIENDS " + friends + " " + (friends == null ? -1 : friends.getAdapter().getItemCount()));
        friends.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity data = AppRun.next(s.main);
        System.out.println("DATA " + data + " " + AppRun.texts(data.getWindow().getDecorView()).subList(0, 5));
        RecyclerView photos = (RecyclerView) AppRun.view(friends.findViewHolderForAdapterPosition(0).itemView, "tv_item_circle_rv");
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity look = AppRun.next(s.main);
        System.out.println("LOOK " + look + " " + AppRun.texts(look.getWindow().getDecorView()));
        RecyclerView video = (RecyclerView) AppRun.view(friends.findViewHolderForAdapterPosition(1).itemView, "tv_item_circle_rv");
        video.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity play = AppRun.next(s.main);
        System.out.println("PLAY " + play + " " + AppRun.texts(play.getWindow().getDecorView()));
        AppRun.view(v, "square_tv_add").performLongClick();
        Activity send = AppRun.next(s.main);
        System.out.println("SEND " + send + " " + AppRun.texts(send.getWindow().getDecorView()));
        AppRun.view(send.getWindow().getDecorView(), "ly_send_address").performClick();
        Activity addr = AppRun.next(send);
        System.out.println("ADDR " + addr + " " + AppRun.texts(addr.getWindow().getDecorView()));
        AppRun.view(v, "square_tv_add").performClick();
        AppRun.waitFor(() -> AppRun.dialog() != null, 3000);
        System.out.println("ADD " + AppRun.dialog() + " " + AppRun.texts(AppRun.dialog().getWindow().getDecorView()));
        AppRun.dialog().dismiss();
        ((ViewPager) AppRun.view(v, "square_pager")).setCurrentItem(1);
        AppRun.waitFor(() -> false, 300);
        System.out.println("NEARBY " + AppRun.texts(v));
        AppRun.view(v, "square_ly_screen").performClick();
        AppRun.waitFor(() -> false, 800);
        System.out.println("CITY " + AppRun.dialog() + " " + s.main.getSupportFragmentManager().getFragments());
        AppRun.view(rootMain, "radio_main_news").performClick();
        AppRun.waitFor(() -> false, 300);
        Fragment news = s.main.getSupportFragmentManager().findFragmentByTag("newsFragment");
        System.out.println("NEWS " + AppRun.texts(news.getView()) + " sq hidden " + sq.isHidden());
    }
}
