package com.pelsalio.moyuapp.ui.gift;

import com.pelsalio.moyuapp.bean.gift.GiftNumBean;
import com.pelsalio.moyuapp.bean.gift.HSvgaBean;

import java.util.ArrayList;
import java.util.List;

/** The gift panel's data shared by its pages: the shop gifts, the user's bag, the count choices and the chosen gift. */
public class GiftCache {
    public static List<HSvgaBean> giftList = new ArrayList<>();
    public static List<HSvgaBean> bagList = new ArrayList<>();
    public static List<GiftNumBean> giftNumList = new ArrayList<>();
    private static HSvgaBean choiceBean;

    public static HSvgaBean getChoiceBean() { return choiceBean; }

    public static void setChoiceBean(HSvgaBean bean) { choiceBean = bean; }
}
