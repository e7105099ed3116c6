package com.pelsalio.moyuapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.databinding.ActivityAddCashAccLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityCashOutDetiLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityCashOutMainLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityChatBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityDynamicNotifyBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityGoCashOutLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityMainBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityManagerCashOutLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityMsgFriendLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityMyAttentionBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityMyFansBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityMyVisitorBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityNoticeSettingActivityBindingImpl;
import com.pelsalio.moyuapp.databinding.ActivityVipBuyLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.AddYhVideoPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.AuthenticityPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.CashOutTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.CloseSecurityLimitPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.DialogProtocolBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentDlStarLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentDySubLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentHomeLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentHomeSubLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentHomeYhmanVideoLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentHomeYhwmanVideoLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentMsgCallBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentMsgFriendBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentMsgNewBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentTtanLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.FragmentUserDynamicLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.GetMoneySuccessTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.IncludeChatTitleLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.IncludeHfragmentHeadLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.IncludeWomanNotYhLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.IncludeYhVideoHeadLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemCallHistoriesBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemCashOutAgreementLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemCashOutListLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemCashOutTypeLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemDetiCashOutLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemDynamicNotifyBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHomePhotoListBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHomeSubTLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHomeYhmanTLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHomeYhwmanTLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHsubTopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemMsgFriendBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemMyAttentionBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemMyFansBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemQuickVoiceLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemSyCashOutLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemTtcardLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemUdGiftViewBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemUdGiftViewLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemUserDetailMomentBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVideoHotLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVipDownLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVipUpLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.OutYhVideoPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.PopCashOutLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.PopSaveVoiceIntroLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.RealNameAuthPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.RechargeLimitPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.RedPackDoTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.RedPackFinishTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.RedPackGetSuccessTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.SecurityLimitPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.SendGifsLimitPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.TaskCanDoTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.TaskSuccessTipPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.VestFragmentDynamicListSonBindingImpl;
import com.pelsalio.moyuapp.databinding.VestFragmentDynamicParentBindingImpl;
import com.pelsalio.moyuapp.databinding.VestFragmentNewMeBindingImpl;
import com.pelsalio.moyuapp.databinding.VestItemDynamicBindingImpl;
import com.pelsalio.moyuapp.databinding.VideoInvitationPayPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.VideoInvitationPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.VipQyiPopLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.YhVideoRulePopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes, and maps tag strings back to
 * layout ids. Layouts it does not list are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 78 with no gaps, in alphabetical order of layout name. They must
   * stay positive, because 0 is what an empty slot in INTERNAL_LAYOUT_ID_LOOKUP reads as.
   */
  private static final int LAYOUT_ACTIVITYADDCASHACCLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYCASHOUTDETILAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCASHOUTMAINLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCHAT = 4;

  private static final int LAYOUT_ACTIVITYDYNAMICNOTIFY = 5;

  private static final int LAYOUT_ACTIVITYGOCASHOUTLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYMSGFRIENDLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYMYATTENTION = 10;

  private static final int LAYOUT_ACTIVITYMYFANS = 11;

  private static final int LAYOUT_ACTIVITYMYVISITOR = 12;

  private static final int LAYOUT_ACTIVITYNOTICESETTINGACTIVITY = 13;

  private static final int LAYOUT_ACTIVITYVIPBUYLAYOUT = 14;

  private static final int LAYOUT_ADDYHVIDEOPOPLAYOUT = 15;

  private static final int LAYOUT_AUTHENTICITYPOPLAYOUT = 16;

  private static final int LAYOUT_CASHOUTTIPPOPLAYOUT = 17;

  private static final int LAYOUT_CLOSESECURITYLIMITPOPLAYOUT = 18;

  private static final int LAYOUT_DIALOGPROTOCOL = 19;

  private static final int LAYOUT_FRAGMENTDLSTARLAYOUT = 20;

  private static final int LAYOUT_FRAGMENTDYSUBLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 22;

  private static final int LAYOUT_FRAGMENTHOMESUBLAYOUT = 23;

  private static final int LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTMSGCALL = 26;

  private static final int LAYOUT_FRAGMENTMSGFRIEND = 27;

  private static final int LAYOUT_FRAGMENTMSGNEW = 28;

  private static final int LAYOUT_FRAGMENTTTANLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTUSERDYNAMICLAYOUT = 30;

  private static final int LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT = 31;

  private static final int LAYOUT_INCLUDECHATTITLELAYOUT = 32;

  private static final int LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT = 33;

  private static final int LAYOUT_INCLUDEWOMANNOTYHLAYOUT = 34;

  private static final int LAYOUT_INCLUDEYHVIDEOHEADLAYOUT = 35;

  private static final int LAYOUT_ITEMCALLHISTORIES = 36;

  private static final int LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT = 37;

  private static final int LAYOUT_ITEMCASHOUTLISTLAYOUT = 38;

  private static final int LAYOUT_ITEMCASHOUTTYPELAYOUT = 39;

  private static final int LAYOUT_ITEMDETICASHOUTLAYOUT = 40;

  private static final int LAYOUT_ITEMDYNAMICNOTIFY = 41;

  private static final int LAYOUT_ITEMHOMEPHOTOLIST = 42;

  private static final int LAYOUT_ITEMHOMESUBTLAYOUT = 43;

  private static final int LAYOUT_ITEMHOMEYHMANTLAYOUT = 44;

  private static final int LAYOUT_ITEMHOMEYHWMANTLAYOUT = 45;

  private static final int LAYOUT_ITEMHSUBTOPLAYOUT = 46;

  private static final int LAYOUT_ITEMMSGFRIEND = 47;

  private static final int LAYOUT_ITEMMYATTENTION = 48;

  private static final int LAYOUT_ITEMMYFANS = 49;

  /**
   * 50 is the last id in the first block. (50 - 1) / 50 = 0, so it is served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMQUICKVOICELAYOUT = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1, so this id and every one after it must have a
   * case in internalGetViewDataBinding1, not in the first helper.
   */
  private static final int LAYOUT_ITEMSYCASHOUTLAYOUT = 51;

  private static final int LAYOUT_ITEMTTCARDLAYOUT = 52;

  /**
   * ITEMUDGIFTVIEW and ITEMUDGIFTVIEWLAYOUT are separate layouts with separate ids. One name being
   * a prefix of the other does not link them.
   */
  private static final int LAYOUT_ITEMUDGIFTVIEW = 53;

  private static final int LAYOUT_ITEMUDGIFTVIEWLAYOUT = 54;

  private static final int LAYOUT_ITEMUSERDETAILMOMENT = 55;

  private static final int LAYOUT_ITEMVIDEOHOTLAYOUT = 56;

  private static final int LAYOUT_ITEMVIPDOWNLAYOUT = 57;

  private static final int LAYOUT_ITEMVIPUPLAYOUT = 58;

  private static final int LAYOUT_OUTYHVIDEOPOPLAYOUT = 59;

  private static final int LAYOUT_POPCASHOUTLAYOUT = 60;

  private static final int LAYOUT_POPSAVEVOICEINTROLAYOUT = 61;

  private static final int LAYOUT_REALNAMEAUTHPOPLAYOUT = 62;

  private static final int LAYOUT_RECHARGELIMITPOPLAYOUT = 63;

  private static final int LAYOUT_REDPACKDOTIPPOPLAYOUT = 64;

  private static final int LAYOUT_REDPACKFINISHTIPPOPLAYOUT = 65;

  private static final int LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT = 66;

  private static final int LAYOUT_SECURITYLIMITPOPLAYOUT = 67;

  private static final int LAYOUT_SENDGIFSLIMITPOPLAYOUT = 68;

  private static final int LAYOUT_TASKCANDOTIPPOPLAYOUT = 69;

  private static final int LAYOUT_TASKSUCCESSTIPPOPLAYOUT = 70;

  private static final int LAYOUT_VESTFRAGMENTDYNAMICLISTSON = 71;

  private static final int LAYOUT_VESTFRAGMENTDYNAMICPARENT = 72;

  private static final int LAYOUT_VESTFRAGMENTNEWME = 73;

  private static final int LAYOUT_VESTITEMDYNAMIC = 74;

  private static final int LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT = 75;

  private static final int LAYOUT_VIDEOINVITATIONPOPLAYOUT = 76;

  private static final int LAYOUT_VIPQYIPOPLAYOUT = 77;

  /**
   * Highest id in use. A new layout numbered 101 or above would need a third helper and a case 2
   * in getDataBinder.
   */
  private static final int LAYOUT_YHVIDEORULEPOPLAYOUT = 78;

  /**
   * Keyed by R.layout id, valued by internal id. A lookup for a layout not put here returns 0,
   * which getDataBinder treats as not handled. The capacity of 78 holds every entry without
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each pair must match the case that builds the binding: the internal id picks the case, and
    // that case checks the tag for the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_add_cash_acc_layout, LAYOUT_ACTIVITYADDCASHACCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_cash_out_deti_layout, LAYOUT_ACTIVITYCASHOUTDETILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_cash_out_main_layout, LAYOUT_ACTIVITYCASHOUTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_dynamic_notify, LAYOUT_ACTIVITYDYNAMICNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_go_cash_out_layout, LAYOUT_ACTIVITYGOCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_manager_cash_out_layout, LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_msg_friend_layout, LAYOUT_ACTIVITYMSGFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_my_visitor, LAYOUT_ACTIVITYMYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_notice_setting_activity, LAYOUT_ACTIVITYNOTICESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.activity_vip_buy_layout, LAYOUT_ACTIVITYVIPBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.add_yh_video_pop_layout, LAYOUT_ADDYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.authenticity_pop_layout, LAYOUT_AUTHENTICITYPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.cash_out_tip_pop_layout, LAYOUT_CASHOUTTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.close_security_limit_pop_layout, LAYOUT_CLOSESECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_dl_star_layout, LAYOUT_FRAGMENTDLSTARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_dy_sub_layout, LAYOUT_FRAGMENTDYSUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_home_sub_layout, LAYOUT_FRAGMENTHOMESUBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_home_yhman_video_layout, LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_home_yhwman_video_layout, LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_msg_call, LAYOUT_FRAGMENTMSGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_msg_friend, LAYOUT_FRAGMENTMSGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_msg_new, LAYOUT_FRAGMENTMSGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_ttan_layout, LAYOUT_FRAGMENTTTANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.fragment_user_dynamic_layout, LAYOUT_FRAGMENTUSERDYNAMICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.get_money_success_tip_pop_layout, LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.include_chat_title_layout, LAYOUT_INCLUDECHATTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.include_hfragment_head_layout, LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.include_woman_not_yh_layout, LAYOUT_INCLUDEWOMANNOTYHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.include_yh_video_head_layout, LAYOUT_INCLUDEYHVIDEOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_call_histories, LAYOUT_ITEMCALLHISTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_cash_out_agreement_layout, LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_cash_out_list_layout, LAYOUT_ITEMCASHOUTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_cash_out_type_layout, LAYOUT_ITEMCASHOUTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_deti_cash_out_layout, LAYOUT_ITEMDETICASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_dynamic_notify, LAYOUT_ITEMDYNAMICNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_home_photo_list, LAYOUT_ITEMHOMEPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_home_sub_t_layout, LAYOUT_ITEMHOMESUBTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_home_yhman_t_layout, LAYOUT_ITEMHOMEYHMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_home_yhwman_t_layout, LAYOUT_ITEMHOMEYHWMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_hsub_top_layout, LAYOUT_ITEMHSUBTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_msg_friend, LAYOUT_ITEMMSGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_my_attention, LAYOUT_ITEMMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_my_fans, LAYOUT_ITEMMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_quick_voice_layout, LAYOUT_ITEMQUICKVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_sy_cash_out_layout, LAYOUT_ITEMSYCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_ttcard_layout, LAYOUT_ITEMTTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_ud_gift_view, LAYOUT_ITEMUDGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_ud_gift_view_layout, LAYOUT_ITEMUDGIFTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_user_detail_moment, LAYOUT_ITEMUSERDETAILMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_video_hot_layout, LAYOUT_ITEMVIDEOHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_vip_down_layout, LAYOUT_ITEMVIPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.item_vip_up_layout, LAYOUT_ITEMVIPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.out_yh_video_pop_layout, LAYOUT_OUTYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.pop_cash_out_layout, LAYOUT_POPCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.pop_save_voice_intro_layout, LAYOUT_POPSAVEVOICEINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.real_name_auth_pop_layout, LAYOUT_REALNAMEAUTHPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.recharge_limit_pop_layout, LAYOUT_RECHARGELIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.red_pack_do_tip_pop_layout, LAYOUT_REDPACKDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.red_pack_finish_tip_pop_layout, LAYOUT_REDPACKFINISHTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.red_pack_get_success_tip_pop_layout, LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.security_limit_pop_layout, LAYOUT_SECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.send_gifs_limit_pop_layout, LAYOUT_SENDGIFSLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.task_can_do_tip_pop_layout, LAYOUT_TASKCANDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.task_success_tip_pop_layout, LAYOUT_TASKSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.vest_fragment_dynamic_list_son, LAYOUT_VESTFRAGMENTDYNAMICLISTSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.vest_fragment_dynamic_parent, LAYOUT_VESTFRAGMENTDYNAMICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.vest_fragment_new_me, LAYOUT_VESTFRAGMENTNEWME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.vest_item_dynamic, LAYOUT_VESTITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.video_invitation_pay_pop_layout, LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.video_invitation_pop_layout, LAYOUT_VIDEOINVITATIONPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.vip_qyi_pop_layout, LAYOUT_VIPQYIPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.yh_video_rule_pop_layout, LAYOUT_YHVIDEORULEPOPLAYOUT);
  }

  /**
   * The three mappers cover layouts of other packages that this module's bindings may meet.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelsalio.moyuapp.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view whose layout belongs to this module. Returns null
   * for layouts it does not list. It throws if the view has no tag, or a tag that does not match
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table reads as 0 here, so the check below is false and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch. Every listed layout needs its tag to choose a
      // binding, so there is nothing to fall back to.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids start at 1 and are split across the helpers in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id
      // 78 gives 77 / 50 = 1. Only cases 0 and 1 are reachable with ids 1 to 78.
      switch(methodIndex) {
        case 0: {
          // Helper 0 holds the cases for ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Helper 1 holds the cases for ids 51 to 78.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for a block index with no case.
    return null;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come first, because views[0] below would fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Beyond the tag check, this overload returns null for every layout, including those listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Turns a tag such as "layout/activity_main_0" back into its R.layout id. Null tags and tags not
   * in the table both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 keeps null out of the HashMap lookup and gives the same result as an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable for a numeric id. Only id 0 is present, so every other id gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already checked that the tag is
   * not null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A case matches only when the internal id and the tag name the same layout. A correct id with
    // a tag for another layout throws instead of building the wrong binding.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDCASHACCLAYOUT: {
        // The comparison is written as literal.equals(tag), so a tag that is not a String, or a
        // different string, never matches and falls through to the throw.
        if ("layout/activity_add_cash_acc_layout_0".equals(tag)) {
          return new ActivityAddCashAccLayoutBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch between the view and the expected
        // layout is visible in the trace.
        throw new IllegalArgumentException("The tag for activity_add_cash_acc_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHOUTDETILAYOUT: {
        if ("layout/activity_cash_out_deti_layout_0".equals(tag)) {
          return new ActivityCashOutDetiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out_deti_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHOUTMAINLAYOUT: {
        if ("layout/activity_cash_out_main_layout_0".equals(tag)) {
          return new ActivityCashOutMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_out_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICNOTIFY: {
        if ("layout/activity_dynamic_notify_0".equals(tag)) {
          return new ActivityDynamicNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOCASHOUTLAYOUT: {
        if ("layout/activity_go_cash_out_layout_0".equals(tag)) {
          return new ActivityGoCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_go_cash_out_layout is invalid. Received: " + tag);
      }
      // Tags have the form "layout/<name>_0". The same strings are the keys in
      // InnerLayoutIdLookup, so a change here must be made in both places.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT: {
        if ("layout/activity_manager_cash_out_layout_0".equals(tag)) {
          return new ActivityManagerCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGFRIENDLAYOUT: {
        if ("layout/activity_msg_friend_layout_0".equals(tag)) {
          return new ActivityMsgFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYATTENTION: {
        if ("layout/activity_my_attention_0".equals(tag)) {
          return new ActivityMyAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVISITOR: {
        if ("layout/activity_my_visitor_0".equals(tag)) {
          return new ActivityMyVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICESETTINGACTIVITY: {
        if ("layout/activity_notice_setting_activity_0".equals(tag)) {
          return new ActivityNoticeSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBUYLAYOUT: {
        if ("layout/activity_vip_buy_layout_0".equals(tag)) {
          return new ActivityVipBuyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_buy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDYHVIDEOPOPLAYOUT: {
        if ("layout/add_yh_video_pop_layout_0".equals(tag)) {
          return new AddYhVideoPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_yh_video_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHENTICITYPOPLAYOUT: {
        if ("layout/authenticity_pop_layout_0".equals(tag)) {
          return new AuthenticityPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for authenticity_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHOUTTIPPOPLAYOUT: {
        if ("layout/cash_out_tip_pop_layout_0".equals(tag)) {
          return new CashOutTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_out_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOSESECURITYLIMITPOPLAYOUT: {
        if ("layout/close_security_limit_pop_layout_0".equals(tag)) {
          return new CloseSecurityLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for close_security_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROTOCOL: {
        if ("layout/dialog_protocol_0".equals(tag)) {
          return new DialogProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLSTARLAYOUT: {
        if ("layout/fragment_dl_star_layout_0".equals(tag)) {
          return new FragmentDlStarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dl_star_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYSUBLAYOUT: {
        if ("layout/fragment_dy_sub_layout_0".equals(tag)) {
          return new FragmentDySubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dy_sub_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELAYOUT: {
        if ("layout/fragment_home_layout_0".equals(tag)) {
          return new FragmentHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESUBLAYOUT: {
        if ("layout/fragment_home_sub_layout_0".equals(tag)) {
          return new FragmentHomeSubLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_sub_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT: {
        if ("layout/fragment_home_yhman_video_layout_0".equals(tag)) {
          return new FragmentHomeYhmanVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_yhman_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT: {
        if ("layout/fragment_home_yhwman_video_layout_0".equals(tag)) {
          return new FragmentHomeYhwmanVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_yhwman_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGCALL: {
        if ("layout/fragment_msg_call_0".equals(tag)) {
          return new FragmentMsgCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGFRIEND: {
        if ("layout/fragment_msg_friend_0".equals(tag)) {
          return new FragmentMsgFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGNEW: {
        if ("layout/fragment_msg_new_0".equals(tag)) {
          return new FragmentMsgNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTTANLAYOUT: {
        if ("layout/fragment_ttan_layout_0".equals(tag)) {
          return new FragmentTtanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ttan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDYNAMICLAYOUT: {
        if ("layout/fragment_user_dynamic_layout_0".equals(tag)) {
          return new FragmentUserDynamicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_dynamic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT: {
        if ("layout/get_money_success_tip_pop_layout_0".equals(tag)) {
          return new GetMoneySuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_money_success_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHATTITLELAYOUT: {
        if ("layout/include_chat_title_layout_0".equals(tag)) {
          return new IncludeChatTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_chat_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHFRAGMENTHEADLAYOUT: {
        if ("layout/include_hfragment_head_layout_0".equals(tag)) {
          return new IncludeHfragmentHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_hfragment_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEWOMANNOTYHLAYOUT: {
        if ("layout/include_woman_not_yh_layout_0".equals(tag)) {
          return new IncludeWomanNotYhLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_woman_not_yh_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEYHVIDEOHEADLAYOUT: {
        if ("layout/include_yh_video_head_layout_0".equals(tag)) {
          return new IncludeYhVideoHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_yh_video_head_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLHISTORIES: {
        if ("layout/item_call_histories_0".equals(tag)) {
          return new ItemCallHistoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_histories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT: {
        if ("layout/item_cash_out_agreement_layout_0".equals(tag)) {
          return new ItemCashOutAgreementLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_agreement_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTLISTLAYOUT: {
        if ("layout/item_cash_out_list_layout_0".equals(tag)) {
          return new ItemCashOutListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCASHOUTTYPELAYOUT: {
        if ("layout/item_cash_out_type_layout_0".equals(tag)) {
          return new ItemCashOutTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cash_out_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETICASHOUTLAYOUT: {
        if ("layout/item_deti_cash_out_layout_0".equals(tag)) {
          return new ItemDetiCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deti_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICNOTIFY: {
        if ("layout/item_dynamic_notify_0".equals(tag)) {
          return new ItemDynamicNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPHOTOLIST: {
        if ("layout/item_home_photo_list_0".equals(tag)) {
          return new ItemHomePhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESUBTLAYOUT: {
        if ("layout/item_home_sub_t_layout_0".equals(tag)) {
          return new ItemHomeSubTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_sub_t_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEYHMANTLAYOUT: {
        if ("layout/item_home_yhman_t_layout_0".equals(tag)) {
          return new ItemHomeYhmanTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_yhman_t_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEYHWMANTLAYOUT: {
        if ("layout/item_home_yhwman_t_layout_0".equals(tag)) {
          return new ItemHomeYhwmanTLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_yhwman_t_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHSUBTOPLAYOUT: {
        if ("layout/item_hsub_top_layout_0".equals(tag)) {
          return new ItemHsubTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hsub_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSGFRIEND: {
        if ("layout/item_msg_friend_0".equals(tag)) {
          return new ItemMsgFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYATTENTION: {
        if ("layout/item_my_attention_0".equals(tag)) {
          return new ItemMyAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFANS: {
        if ("layout/item_my_fans_0".equals(tag)) {
          return new ItemMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fans is invalid. Received: " + tag);
      }
      // Id 50 is the last case this helper may hold. Given the block split in getDataBinder, a
      // case for id 51 or above added here would never be reached.
      case  LAYOUT_ITEMQUICKVOICELAYOUT: {
        if ("layout/item_quick_voice_layout_0".equals(tag)) {
          return new ItemQuickVoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_voice_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an id in 1 to 50 that has no case above. Every id from 1 to 50 currently
    // has one.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 78. Ids 79 to 100 would also land here and need
   * their own cases.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First id of the second block. It must not also appear in internalGetViewDataBinding0.
      case  LAYOUT_ITEMSYCASHOUTLAYOUT: {
        if ("layout/item_sy_cash_out_layout_0".equals(tag)) {
          return new ItemSyCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sy_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTTCARDLAYOUT: {
        if ("layout/item_ttcard_layout_0".equals(tag)) {
          return new ItemTtcardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ttcard_layout is invalid. Received: " + tag);
      }
      // equals is an exact match, so "layout/item_ud_gift_view_0" never matches the tag of
      // item_ud_gift_view_layout, and the other way round.
      case  LAYOUT_ITEMUDGIFTVIEW: {
        if ("layout/item_ud_gift_view_0".equals(tag)) {
          return new ItemUdGiftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ud_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUDGIFTVIEWLAYOUT: {
        if ("layout/item_ud_gift_view_layout_0".equals(tag)) {
          return new ItemUdGiftViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ud_gift_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERDETAILMOMENT: {
        if ("layout/item_user_detail_moment_0".equals(tag)) {
          return new ItemUserDetailMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_detail_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOHOTLAYOUT: {
        if ("layout/item_video_hot_layout_0".equals(tag)) {
          return new ItemVideoHotLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_hot_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPDOWNLAYOUT: {
        if ("layout/item_vip_down_layout_0".equals(tag)) {
          return new ItemVipDownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPUPLAYOUT: {
        if ("layout/item_vip_up_layout_0".equals(tag)) {
          return new ItemVipUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OUTYHVIDEOPOPLAYOUT: {
        if ("layout/out_yh_video_pop_layout_0".equals(tag)) {
          return new OutYhVideoPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_yh_video_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCASHOUTLAYOUT: {
        if ("layout/pop_cash_out_layout_0".equals(tag)) {
          return new PopCashOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_cash_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSAVEVOICEINTROLAYOUT: {
        if ("layout/pop_save_voice_intro_layout_0".equals(tag)) {
          return new PopSaveVoiceIntroLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_save_voice_intro_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REALNAMEAUTHPOPLAYOUT: {
        if ("layout/real_name_auth_pop_layout_0".equals(tag)) {
          return new RealNameAuthPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for real_name_auth_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGELIMITPOPLAYOUT: {
        if ("layout/recharge_limit_pop_layout_0".equals(tag)) {
          return new RechargeLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKDOTIPPOPLAYOUT: {
        if ("layout/red_pack_do_tip_pop_layout_0".equals(tag)) {
          return new RedPackDoTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_do_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKFINISHTIPPOPLAYOUT: {
        if ("layout/red_pack_finish_tip_pop_layout_0".equals(tag)) {
          return new RedPackFinishTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_finish_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT: {
        if ("layout/red_pack_get_success_tip_pop_layout_0".equals(tag)) {
          return new RedPackGetSuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_pack_get_success_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECURITYLIMITPOPLAYOUT: {
        if ("layout/security_limit_pop_layout_0".equals(tag)) {
          return new SecurityLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDGIFSLIMITPOPLAYOUT: {
        if ("layout/send_gifs_limit_pop_layout_0".equals(tag)) {
          return new SendGifsLimitPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_gifs_limit_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKCANDOTIPPOPLAYOUT: {
        if ("layout/task_can_do_tip_pop_layout_0".equals(tag)) {
          return new TaskCanDoTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_can_do_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKSUCCESSTIPPOPLAYOUT: {
        if ("layout/task_success_tip_pop_layout_0".equals(tag)) {
          return new TaskSuccessTipPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for task_success_tip_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDYNAMICLISTSON: {
        if ("layout/vest_fragment_dynamic_list_son_0".equals(tag)) {
          return new VestFragmentDynamicListSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_dynamic_list_son is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDYNAMICPARENT: {
        if ("layout/vest_fragment_dynamic_parent_0".equals(tag)) {
          return new VestFragmentDynamicParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_dynamic_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTNEWME: {
        if ("layout/vest_fragment_new_me_0".equals(tag)) {
          return new VestFragmentNewMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_new_me is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMDYNAMIC: {
        if ("layout/vest_item_dynamic_0".equals(tag)) {
          return new VestItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT: {
        if ("layout/video_invitation_pay_pop_layout_0".equals(tag)) {
          return new VideoInvitationPayPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_invitation_pay_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOINVITATIONPOPLAYOUT: {
        if ("layout/video_invitation_pop_layout_0".equals(tag)) {
          return new VideoInvitationPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_invitation_pop_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPQYIPOPLAYOUT: {
        if ("layout/vip_qyi_pop_layout_0".equals(tag)) {
          return new VipQyiPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_qyi_pop_layout is invalid. Received: " + tag);
      }
      // Id 78 is the last case. It must match the highest constant and the last entry of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_YHVIDEORULEPOPLAYOUT: {
        if ("layout/yh_video_rule_pop_layout_0".equals(tag)) {
          return new YhVideoRulePopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yh_video_rule_pop_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an id in 51 to 100 that has no case above. Ids 51 to 78 all have one.
    return null;
  }

  /**
   * The table lives in a nested holder class, so it is filled on first use of convertBrIdToString
   * and not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only variable name known here.
      sKeys.put(0, "_all");;
    }
  }

  /**
   * Filled on first call to getLayoutId, because a nested class is initialized on first access.
   * Its keys must be the same strings the helpers compare tags against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 78 up to a table of 128, with a resize threshold of 96 at the default load
     * factor of 0.75. So the 78 entries below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key pairs a layout's tag with the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to
      // the same internal id. Together the two tables run tag to layout id to binding.
      sKeys.put("layout/activity_add_cash_acc_layout_0", com.pelsalio.moyuapp.R.layout.activity_add_cash_acc_layout);
      sKeys.put("layout/activity_cash_out_deti_layout_0", com.pelsalio.moyuapp.R.layout.activity_cash_out_deti_layout);
      sKeys.put("layout/activity_cash_out_main_layout_0", com.pelsalio.moyuapp.R.layout.activity_cash_out_main_layout);
      sKeys.put("layout/activity_chat_0", com.pelsalio.moyuapp.R.layout.activity_chat);
      sKeys.put("layout/activity_dynamic_notify_0", com.pelsalio.moyuapp.R.layout.activity_dynamic_notify);
      sKeys.put("layout/activity_go_cash_out_layout_0", com.pelsalio.moyuapp.R.layout.activity_go_cash_out_layout);
      sKeys.put("layout/activity_main_0", com.pelsalio.moyuapp.R.layout.activity_main);
      sKeys.put("layout/activity_manager_cash_out_layout_0", com.pelsalio.moyuapp.R.layout.activity_manager_cash_out_layout);
      sKeys.put("layout/activity_msg_friend_layout_0", com.pelsalio.moyuapp.R.layout.activity_msg_friend_layout);
      sKeys.put("layout/activity_my_attention_0", com.pelsalio.moyuapp.R.layout.activity_my_attention);
      sKeys.put("layout/activity_my_fans_0", com.pelsalio.moyuapp.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_visitor_0", com.pelsalio.moyuapp.R.layout.activity_my_visitor);
      sKeys.put("layout/activity_notice_setting_activity_0", com.pelsalio.moyuapp.R.layout.activity_notice_setting_activity);
      sKeys.put("layout/activity_vip_buy_layout_0", com.pelsalio.moyuapp.R.layout.activity_vip_buy_layout);
      sKeys.put("layout/add_yh_video_pop_layout_0", com.pelsalio.moyuapp.R.layout.add_yh_video_pop_layout);
      sKeys.put("layout/authenticity_pop_layout_0", com.pelsalio.moyuapp.R.layout.authenticity_pop_layout);
      sKeys.put("layout/cash_out_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.cash_out_tip_pop_layout);
      sKeys.put("layout/close_security_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.close_security_limit_pop_layout);
      sKeys.put("layout/dialog_protocol_0", com.pelsalio.moyuapp.R.layout.dialog_protocol);
      sKeys.put("layout/fragment_dl_star_layout_0", com.pelsalio.moyuapp.R.layout.fragment_dl_star_layout);
      sKeys.put("layout/fragment_dy_sub_layout_0", com.pelsalio.moyuapp.R.layout.fragment_dy_sub_layout);
      sKeys.put("layout/fragment_home_layout_0", com.pelsalio.moyuapp.R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_home_sub_layout_0", com.pelsalio.moyuapp.R.layout.fragment_home_sub_layout);
      sKeys.put("layout/fragment_home_yhman_video_layout_0", com.pelsalio.moyuapp.R.layout.fragment_home_yhman_video_layout);
      sKeys.put("layout/fragment_home_yhwman_video_layout_0", com.pelsalio.moyuapp.R.layout.fragment_home_yhwman_video_layout);
      sKeys.put("layout/fragment_msg_call_0", com.pelsalio.moyuapp.R.layout.fragment_msg_call);
      sKeys.put("layout/fragment_msg_friend_0", com.pelsalio.moyuapp.R.layout.fragment_msg_friend);
      sKeys.put("layout/fragment_msg_new_0", com.pelsalio.moyuapp.R.layout.fragment_msg_new);
      sKeys.put("layout/fragment_ttan_layout_0", com.pelsalio.moyuapp.R.layout.fragment_ttan_layout);
      sKeys.put("layout/fragment_user_dynamic_layout_0", com.pelsalio.moyuapp.R.layout.fragment_user_dynamic_layout);
      sKeys.put("layout/get_money_success_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.get_money_success_tip_pop_layout);
      sKeys.put("layout/include_chat_title_layout_0", com.pelsalio.moyuapp.R.layout.include_chat_title_layout);
      sKeys.put("layout/include_hfragment_head_layout_0", com.pelsalio.moyuapp.R.layout.include_hfragment_head_layout);
      sKeys.put("layout/include_woman_not_yh_layout_0", com.pelsalio.moyuapp.R.layout.include_woman_not_yh_layout);
      sKeys.put("layout/include_yh_video_head_layout_0", com.pelsalio.moyuapp.R.layout.include_yh_video_head_layout);
      sKeys.put("layout/item_call_histories_0", com.pelsalio.moyuapp.R.layout.item_call_histories);
      sKeys.put("layout/item_cash_out_agreement_layout_0", com.pelsalio.moyuapp.R.layout.item_cash_out_agreement_layout);
      sKeys.put("layout/item_cash_out_list_layout_0", com.pelsalio.moyuapp.R.layout.item_cash_out_list_layout);
      sKeys.put("layout/item_cash_out_type_layout_0", com.pelsalio.moyuapp.R.layout.item_cash_out_type_layout);
      sKeys.put("layout/item_deti_cash_out_layout_0", com.pelsalio.moyuapp.R.layout.item_deti_cash_out_layout);
      sKeys.put("layout/item_dynamic_notify_0", com.pelsalio.moyuapp.R.layout.item_dynamic_notify);
      sKeys.put("layout/item_home_photo_list_0", com.pelsalio.moyuapp.R.layout.item_home_photo_list);
      sKeys.put("layout/item_home_sub_t_layout_0", com.pelsalio.moyuapp.R.layout.item_home_sub_t_layout);
      sKeys.put("layout/item_home_yhman_t_layout_0", com.pelsalio.moyuapp.R.layout.item_home_yhman_t_layout);
      sKeys.put("layout/item_home_yhwman_t_layout_0", com.pelsalio.moyuapp.R.layout.item_home_yhwman_t_layout);
      sKeys.put("layout/item_hsub_top_layout_0", com.pelsalio.moyuapp.R.layout.item_hsub_top_layout);
      sKeys.put("layout/item_msg_friend_0", com.pelsalio.moyuapp.R.layout.item_msg_friend);
      sKeys.put("layout/item_my_attention_0", com.pelsalio.moyuapp.R.layout.item_my_attention);
      sKeys.put("layout/item_my_fans_0", com.pelsalio.moyuapp.R.layout.item_my_fans);
      sKeys.put("layout/item_quick_voice_layout_0", com.pelsalio.moyuapp.R.layout.item_quick_voice_layout);
      sKeys.put("layout/item_sy_cash_out_layout_0", com.pelsalio.moyuapp.R.layout.item_sy_cash_out_layout);
      sKeys.put("layout/item_ttcard_layout_0", com.pelsalio.moyuapp.R.layout.item_ttcard_layout);
      sKeys.put("layout/item_ud_gift_view_0", com.pelsalio.moyuapp.R.layout.item_ud_gift_view);
      sKeys.put("layout/item_ud_gift_view_layout_0", com.pelsalio.moyuapp.R.layout.item_ud_gift_view_layout);
      sKeys.put("layout/item_user_detail_moment_0", com.pelsalio.moyuapp.R.layout.item_user_detail_moment);
      sKeys.put("layout/item_video_hot_layout_0", com.pelsalio.moyuapp.R.layout.item_video_hot_layout);
      sKeys.put("layout/item_vip_down_layout_0", com.pelsalio.moyuapp.R.layout.item_vip_down_layout);
      sKeys.put("layout/item_vip_up_layout_0", com.pelsalio.moyuapp.R.layout.item_vip_up_layout);
      sKeys.put("layout/out_yh_video_pop_layout_0", com.pelsalio.moyuapp.R.layout.out_yh_video_pop_layout);
      sKeys.put("layout/pop_cash_out_layout_0", com.pelsalio.moyuapp.R.layout.pop_cash_out_layout);
      sKeys.put("layout/pop_save_voice_intro_layout_0", com.pelsalio.moyuapp.R.layout.pop_save_voice_intro_layout);
      sKeys.put("layout/real_name_auth_pop_layout_0", com.pelsalio.moyuapp.R.layout.real_name_auth_pop_layout);
      sKeys.put("layout/recharge_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.recharge_limit_pop_layout);
      sKeys.put("layout/red_pack_do_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.red_pack_do_tip_pop_layout);
      sKeys.put("layout/red_pack_finish_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.red_pack_finish_tip_pop_layout);
      sKeys.put("layout/red_pack_get_success_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.red_pack_get_success_tip_pop_layout);
      sKeys.put("layout/security_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.security_limit_pop_layout);
      sKeys.put("layout/send_gifs_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.send_gifs_limit_pop_layout);
      sKeys.put("layout/task_can_do_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.task_can_do_tip_pop_layout);
      sKeys.put("layout/task_success_tip_pop_layout_0", com.pelsalio.moyuapp.R.layout.task_success_tip_pop_layout);
      sKeys.put("layout/vest_fragment_dynamic_list_son_0", com.pelsalio.moyuapp.R.layout.vest_fragment_dynamic_list_son);
      sKeys.put("layout/vest_fragment_dynamic_parent_0", com.pelsalio.moyuapp.R.layout.vest_fragment_dynamic_parent);
      sKeys.put("layout/vest_fragment_new_me_0", com.pelsalio.moyuapp.R.layout.vest_fragment_new_me);
      sKeys.put("layout/vest_item_dynamic_0", com.pelsalio.moyuapp.R.layout.vest_item_dynamic);
      sKeys.put("layout/video_invitation_pay_pop_layout_0", com.pelsalio.moyuapp.R.layout.video_invitation_pay_pop_layout);
      sKeys.put("layout/video_invitation_pop_layout_0", com.pelsalio.moyuapp.R.layout.video_invitation_pop_layout);
      sKeys.put("layout/vip_qyi_pop_layout_0", com.pelsalio.moyuapp.R.layout.vip_qyi_pop_layout);
      // 78 entries, one per internal id. A layout added to the constants and helpers also needs a
      // line here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/yh_video_rule_pop_layout_0", com.pelsalio.moyuapp.R.layout.yh_video_rule_pop_layout);
    }
  }
}
