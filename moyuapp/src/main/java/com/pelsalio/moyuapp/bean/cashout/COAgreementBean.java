package com.pelsalio.moyuapp.bean.cashout;

/**
 * Also the element type of CashOutPBean.agreement, so keys title and text must stay.
 */
public class COAgreementBean {


    /**
     * title : 提现说明
     * text : 1.经纪人提现,一次最少500元,最多5000元,每天只能申请7次
     * 2.提现时会收取3-9%的手续费用，实际到账金额以提现页面显示为准
     * 3.请确保提现信息与身份证信息一致，否则提现失败
     * 4.提现申请一般1-5个工作日内处理,请耐心等待
     * url :
     */

    public String title;
    public String text;
    public String url;
}
