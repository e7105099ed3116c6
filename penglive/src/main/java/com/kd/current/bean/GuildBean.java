package com.kd.current.bean;

/**
 * 公会
 */
public class GuildBean extends BaseBean {

    /**
     * guild_id : 25
     * name : 公会名称
     * las_login_at : null
     * login_fail_count : 0
     * profit_balance : 99
     * profit_sum : 99
     * consume_sum : 99
     * profit_u2a_sum : 99
     * profit_b2a_sum : 9988
     * profit_a2a_sum : 99
     * profit_a2b_sum : 99
     * profit_a2u_sum : 99
     * profit_right_sum : 99
     * deposit_balance : 99
     * deposit_sum : 99
     * deposit_right_sum : 99
     * is_visable : 1
     * is_allowed : 1
     * master_user_id : 1
     * broadcaster_count : 30
     * channel_count : 30
     * user_count : 30
     * agent_count : 30
     * deposit_rate : 30
     * summary : /uploads/image/0/20200311/20200311102057_79652.png
     * content : 因为灵魂无处安放 所以才是个灵魂的画手、
     * com_picture : /uploads/image/0/20200311/20200311102057_79652.png
     * bgimg : /uploads/image/0/20200421/20200421144353_86894.jpeg
     * avatar : /uploads/image/0/20200421/20200421143951_83127.jpeg
     * created_at : null
     */
    public String invite_code;
    public String company;
    /**
     * guild_id is an int here but a String in UserBean.
     */
    public int guild_id;
    public String name;
    public String last_login_at;
    public int login_fail_count;
    public int profit_balance;
    public int profit_sum;
    public int consume_sum;
    public int profit_u2a_sum;
    public int profit_b2a_sum;
    public int profit_a2a_sum;
    public int profit_a2b_sum;
    public int profit_a2u_sum;
    public int profit_right_sum;
    /**
     * Deposit amounts are strings while profit totals are ints, so mixing them in arithmetic needs
     * parsing first.
     */
    public String deposit_balance;//保证金余额
    public String deposit_sum;//保证金
    public String deposit_right_sum;//保证金抵扣后金额余额
    public int is_visable;
    public int is_allowed;
    public String username;
    public String password;
    public int master_user_id;
    public String legal_name;
    public String legal_idcard;
    public String legal_picture1;
    public String legal_picture2;
    public int broadcaster_count;
    public int channel_count;
    public int user_count;
    public int agent_count;
    public int deposit_rate;
    /**
     * Sample paths for summary, com_picture, bgimg and avatar are server-relative and begin with
     * /uploads, so a host must be prepended before loading.
     */
    public String summary;//宣传
    public String content;//简介
    public String com_picture;
    public String bgimg;
    public String avatar;
    public String created_at;
    public int isJoin;

}
