// Stand-in for XPopup: builder that applies options to a popup and makes the image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) { this.context = context; }

        public Builder isClickThrough(boolean b) { info.isClickThrough = b; return this; }
        public Builder enableDrag(boolean b) { info.enableDrag = b; return this; }
        public Builder popupAnimation(PopupAnimation a) { info.animation = a; return this; }
        public Builder dismissOnTouchOutside(Boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder dismissOnBackPressed(Boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }

        public BasePopupView asCustom(BasePopupView popupView) { popupView.popupInfo = info; return popupView; }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls, boolean isInfinite,
                boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                int bgColor, OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader,
                OnImageViewerLongPressListener longPressListener) {
            // isShowPlaceHolder, the three placeholder values and isShowSaveBtn are never applied
            // in this stub; the library's viewer uses them for its placeholder and its save
            // button.
            ImageViewerPopupView v = new ImageViewerPopupView(context).setImageUrls(urls).setSrcView(srcView, currentPosition)
                    .isInfinite(isInfinite).setBgColor(bgColor).setSrcViewUpdateListener(srcViewUpdateListener)
                    .setXPopupImageLoader(imageLoader).setLongPressListener(longPressListener);
            asCustom(v);
            return v;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn, int bgColor, XPopupImageLoader imageLoader,
                OnImageViewerLongPressListener longPressListener) {
            // The placeholder values and isShowSaveBtn are ignored here as well, unlike in the
            // library.
            ImageViewerPopupView v = new ImageViewerPopupView(context).setSingleSrcView(srcView, url).isInfinite(isInfinite)
                    .setBgColor(bgColor).setXPopupImageLoader(imageLoader).setLongPressListener(longPressListener);
            asCustom(v);
            return v;
        }
    }
}
