package com.kd.current.util;

import com.soldatec.penglive.R;

/**
 * Fixed tab titles and list rows. Arrays read with the same index must keep the same length.
 */
public class ConstantsApp {
    /** Home: hot list (id -1), then followed rooms (id 0), before the channel groups. */
    public static final String[] liveHomeTitle = {"热门", "关注"};
    /** Follow list (type 0), fans list (type 1). */
    public static final String[] FansTitle = {"关注", "粉丝"};
    /** Deposits (0), gifts given (1). */
    public static final String[] recordTitle = {"充值记录", "消费记录"};
    /** Rank tabs and the rank kind each one asks for. */
    public static final String[] liveProfitTitle = {"魅力榜", "贡献榜"};
    public static final String[] liveProfitTitleType = {"profit", "consume"};
    /** Period pages inside a rank tab and the period each one asks for. */
    public static final String[] liveProfitSonTitle = {"日榜", "周榜", "月榜"};
    public static final String[] liveRankTitleType = {"day", "week", "month"};
    public static final String[] newsTitleList = {"系统消息", "官方通知", "互动消息"};
    public static final Integer[] newsIconList = {R.mipmap.app_pl_logo, R.mipmap.app_pl_logo, R.mipmap.app_pl_logo};
    /** Settings rows; SetActivity switches on these positions. */
    public static final String[] setTitle = {"关于我们", "用户协议", "隐私协议", "主播协议", "清除缓存", "注销账户", "版本更新", "意见反馈"};
    public static final String[] squareTitle = {"动态", "附近"};
    public static final String[] squareFriendTitle = {"推荐", "关注"};
}
