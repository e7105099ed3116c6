/*
 * Creates the image view for each banner slide, loading the slide's image in a style chosen by the
 * type given at construction.
 */
package com.soldatec.penglive.tools;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kd.current.PLiveApp;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.Helper;
import com.to.aboomy.banner.HolderCreator;

public class ImageResourceViewHolder implements HolderCreator {

    /**
     * 0 为用户
     * 1 为 MineBean
     */
    int type;

    public ImageResourceViewHolder(int type) {
        this.type = type;
    }

    @Override
    public View createView(Context context, int index, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The data object must match the type: 0 expects a UserBean loaded through
        // imageCircularNumGlide with the value 30, 1 expects a MineBean loaded through headGlide;
        // any other type returns a centre-cropped view with no image.
        switch (type) {
            case 0:
                UserBean userBean = (UserBean) data;
                Helper.getHelp().imageCircularNumGlide(PLiveApp.getpLiveApp(), userBean.image, imageView, 30);
                break;
            case 1:
                MineBean mineBean = (MineBean) data;
                Helper.getHelp().headGlide(PLiveApp.getpLiveApp(),mineBean.image,imageView);
                break;
        }
        return imageView;
    }
}
