package com.kd.current.bean;

import java.io.Serializable;

/**
 * One bean serves login, profile and home totals. Fields a response lacks stay null or 0.
 */
public class UserBean extends BaseBean {

    /**
     * user_id : 2439
     * gender : 2
     * birthday : null
     * is_active : 1
     * created_at : null
     * version : 0
     * profit_balance :
     * image :
     * sign: 标识  代表赛事
     */
    public String sign;
    public String openid;
    public int is_active;
    public int serial;
    public String target;//0为内部
    public String content;
    public String image;
    public String type;
    public String url;
    public String link;
    public String smsCode;
    public String at_page;
    //-------------------------------------------------用户修改
    public String action;//  FE版本   AG 推广

    public String user_id;
    public String username;
    public String nickname;
    public String avatar;
    public String gender;
    public String birthday;
    /**
     * age is an int here but a String in LiveTypeBean.userBean and in the LiveBean host and fans
     * users.
     */
    public int age;
    public String api_token;
    public String created_at;
    public String session_id;

    public String last_login_at;
    public String deleted_at;
    public String user_relation_id;
    //启动更新
    public String version;
    public int app_version_id;

    public String access_token;//还是secureCode
    public AlipayBean alipay;
    public wxpayBean wxpay;

    //首页用到数据
    public String coin_balance;//神豆
    public String host_sum;//主播数 systemBoracast
    public String profit_sum;//总收益 systemDefault
    public String fans_sum;//关注数
    public String guild_id;//公会ID 邀请码查询
    public String broadcaster_id;//主播ID 邀请码查询
    public String parent_id;//邀请码查询
    public String agent_id;
    public String profit_balance;//盈亏余额 systemCurrency

    public String deposit_sum;//保证金余额 systemDeposit
    public String consume_sum;//总消费
    public String withdraw_sum;//总支出
    public int channel_id;
    public int user_cover_id;
    public int height;
    public int weight;
    public boolean isVisible;
    public String work;//职业

    public int realStatus;//0为没认证 1为接口 2为身份证 3为已认证
    public String userScore;

    /**
     * Uses LiveTypeBean's broadcaster type, which carries guild_id and profit_sum.
     */
    public LiveTypeBean.BroadcasterBean broadcaster;

    /**
     * This is a non-static inner class, as is AlipayBean. Every instance holds a reference to its
     * enclosing UserBean and needs one to be created.
     */
    public class wxpayBean implements Serializable {
        /**
         * app_config :
         */
        public String app_config;
    }

    public class AlipayBean implements Serializable {
        /**
         * sdk_query :
         */
        public String sdk_query;
    }

}
