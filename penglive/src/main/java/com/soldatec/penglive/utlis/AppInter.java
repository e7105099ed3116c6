/*
 * Sends the app's HTTP API calls through the OkGoManager shared instance and turns each response
 * into a typed payload for the caller. Each method picks an address, builds parameters with a
 * RequestJson helper, resolves the HTTP method name from a string resource, and wraps the listener
 * in a JsonAllCallback typed to the expected DataBaseBean payload. On success the payload is cast
 * without a check to the caller's X and handed on, so X must match the parsed type. The class
 * keeps no fields; updateUserInfo, applyAnchor and sendLive read the user or channel id from
 * SharedUtil when called, so those values must already be stored.
 */
package com.soldatec.penglive.utlis;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.PLiveApp;
import com.kd.current.bean.DataBaseBean;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.LiveBean;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.UserBean;
import com.kd.current.net.ApiResult;
import com.kd.current.net.JsonAllCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.net.RequestJson;
import com.kd.current.util.ImgCallback;
import com.kd.current.util.InterCallback;
import com.kd.current.util.SharedUtil;
import com.soldatec.penglive.R;

import java.util.List;

/**
 * Static wrappers around the shared OkGoManager request call. Each method sends one request and
 * hands bean.data to the caller's callback together with a URL string, so one callback can tell
 * several responses apart. The string passed as that key is not always the exact request URL, so
 * listeners must match on the key each method passes, not on the address it calls.
 */
public class AppInter {
    //获取token和版本
    public static <X> void getAppToken(InterCallback<X> interCallback, ApiResult apiResult) {
        // Sends a POST whose body comes from RequestJson.appTokenVersion(); selectAppUpdate reuses
        // the same builder with GET. The string given to the JsonAllCallback constructor is
        // identical to the key given to the listener.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/sessions", RequestJson.appTokenVersion(), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/sessions", apiResult) {
                            // Only onSucceed is overridden, so every other JsonAllCallback method
                            // keeps its inherited behavior with the ApiResult passed in.
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // Generics are erased, so this cast is unchecked; if the caller's
                                // X is not UserBean or a supertype, the ClassCastException
                                // surfaces where the caller uses the value, not here.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/sessions", (X) bean.data);
                            }
                        });
    }

    //发送图片
    public static <X> void sendImage(String imgFile, ImgCallback<X> imgCallback, ApiResult apiResult) {
        // Uploads through requestTypeImage instead of requestType, passing the file path string as
        // given; no HTTP method name is chosen here.
        OkGoManager.getOkManager()
                .requestTypeImage("https://api.host.example/android/api/v1/files", imgFile,
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/files", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // ImgCallback receives only the payload with no key, so a listener
                                // shared with other requests cannot tell this response apart by
                                // key.
                                imgCallback.onSucceed((X) bean.data);
                            }
                        });
    }

    //发送验证码
    public static <X> void sendCode(String phone, InterCallback<X> interCallback, ApiResult apiResult) {
        // POSTs a body built from the phone string as given; no format check happens here.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/sms/sendCodeByMobile", RequestJson.sendCode(phone), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/sms/sendCodeByMobile", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // The payload is parsed as UserBean, so X must match that type.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/sms/sendCodeByMobile", (X) bean.data);
                            }
                        });
    }

    //手机号登录
    public static <X> void loginCode(String phone, String code, InterCallback<X> interCallback, ApiResult apiResult) {
        // Phone and code go to RequestJson.appLogin in that order.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user/loginBySmsCode", RequestJson.appLogin(phone, code), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/user/loginBySmsCode", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // Constructor argument and listener key are the same
                                // loginBySmsCode address.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user/loginBySmsCode", (X) bean.data);
                            }
                        });
    }

    //设置直播状态
    public static <X> void sendLive(InterCallback<X> interCallback, String is_active, ApiResult apiResult) {
        // The channel id is read from SharedUtil under "channel_id" at call time, so it must be
        // stored before this runs; is_active is passed on as a string unchanged.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/channel/setActive", RequestJson.sendLive(SharedUtil.read("channel_id", null), is_active),
                        PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<LiveTypeBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                                // Unlike the methods above, the callback was built without a URL
                                // argument, yet the listener still gets the setActive key.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/channel/setActive", (X) bean.data);
                            }
                        });
    }

    //充值列表
    public static <X> void goodsList(InterCallback<X> interCallback, ApiResult apiResult) {
        // GET with query parameters from RequestJson.goodsList(); the payload is parsed as a list.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/deposit-goods", RequestJson.goodsList(), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                // This key is shared with goodsBuy, so a listener that issues both
                                // must tell them apart by payload type: List<MineBean> here, a
                                // single MineBean there.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/deposit-goods", (X) bean.data);
                            }
                        });
    }

    //购买接口
    public static <X> void goodsBuy(InterCallback<X> interCallback, String goodsId, ApiResult apiResult) {
        // Appends goodsId to the path and sends a GET with no parameters; for goodsId "7" the
        // request goes to deposit-goods/7.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/deposit-goods/" + goodsId, null, PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<MineBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<MineBean> bean) {
                                // Reports under the bare deposit-goods key, not the path with the
                                // id, matching goodsList.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/deposit-goods", (X) bean.data);
                            }
                        });
    }

    //用户信息
    public static <X> void getUserInfo(InterCallback<X> interCallback, String userId, ApiResult apiResult) {
        // A null userId becomes the text "null" in the path through string concatenation.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/users/" + userId, null, PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // The key includes the same userId, for example users/42, so a
                                // listener must rebuild that exact string to match it.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/users/" + userId, (X) bean.data);
                            }
                        });
    }

    //首页顶部
    public static <X> void getHomeBanner(InterCallback<X> interCallback, ApiResult apiResult) {
        // GET without parameters; the payload is a list of UserBean.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/banners", null, PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/banners", (X) bean.data);
                            }
                        });
    }

    //支付
    public static <X> void getPay(String deposit_goods_id, String payWay, InterCallback<X> interCallback, ApiResult apiResult) {
        // RequestJson.payType receives the goods id first, then the pay way.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/deposits", RequestJson.payType(deposit_goods_id, payWay), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/deposits", (X) bean.data);
                            }
                        });
    }

    //查询收益列表
    public static <X> void selectProfitList(InterCallback<X> interCallback, ApiResult apiResult, String url, String pay_way, String time, int page, String friend_id) {
        // The caller's url is both the request address and the listener key, so one listener can
        // serve several profit lists by comparing it. RequestJson.selectProfitList takes time
        // before pay_way, the reverse of this method's parameter order.
        OkGoManager.getOkManager()
                .requestType(url, RequestJson.selectProfitList(time, pay_way, page, friend_id), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                interCallback.onSucceed(url, (X) bean.data);
                            }
                        });
    }

    //查询用户背景
    public static <X> void userBanner(InterCallback<X> interCallback, ApiResult apiResult, String user_id) {
        // GET whose user_id parameter is built by RequestJson.selectUserBanner, the same builder
        // userGiftList and selectUserState use.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user-covers", RequestJson.selectUserBanner(user_id), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                // The user-covers key is also used by sendUserCover and
                                // deleteUserCover, so a listener receiving all three must tell
                                // them apart by payload type or by its own state.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user-covers", (X) bean.data);
                            }
                        });
    }

    //查询用户礼物列表
    public static <X> void userGiftList(InterCallback<X> interCallback, ApiResult apiResult, String user_id) {
        // Same parameters as userBanner against a different endpoint; the payload is a list of
        // MineBean.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user/receivedGiftSummary", RequestJson.selectUserBanner(user_id), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user/receivedGiftSummary", (X) bean.data);
                            }
                        });
    }

    //关注or粉丝
    public static <X> void openFollow(InterCallback<X> interCallback, ApiResult apiResult, String user_id, String api_url, String request) {
        // Address and HTTP method name both come from the caller. StringUtils.isSpace is true for
        // null, empty or whitespace-only text, and then no parameters are sent: user_id " " sends
        // none, "12" sends followFans("12").
        OkGoManager.getOkManager()
                .requestType(api_url, StringUtils.isSpace(user_id) ? null : RequestJson.followFans(user_id), request,
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // The key is the caller's api_url, so it matches whatever address
                                // was passed.
                                interCallback.onSucceed(api_url, (X) bean.data);
                            }
                        });
    }

    //删除用户关系
    public static <X> void openFollow(InterCallback<X> interCallback, ApiResult apiResult, String user_relation_id) {
        // This overload takes a single String after the callbacks and sends DELETE to
        // user-relations/{id} with no parameters.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user-relations/" + user_relation_id, null, PLiveApp.getpLiveApp().getString(R.string.typeDelete),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                // The key includes the relation id, for example user-relations/5.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user-relations/" + user_relation_id, (X) bean.data);
                            }
                        });
    }

    //更改用户信息
    public static <X> void updateUserInfo(InterCallback<X> interCallback, ApiResult apiResult, String... data) {
        // PATCHes the stored user's record: the id is read from SharedUtil under "userId" at call
        // time and appended to the path. The varargs reach RequestJson.appUserUpdate as one array,
        // in whatever order that builder expects.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/users/" + SharedUtil.read("userId", null), RequestJson.appUserUpdate(data), PLiveApp.getpLiveApp()
                                .getString(R.string.typePatch),
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/users", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // The key leaves out the user id, unlike getUserInfo, so updates
                                // and reads of a profile arrive under different keys.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/users", (X) bean.data);
                            }
                        });
    }

    //上传背景墙
    public static <X> void sendUserCover(String imgUrl, InterCallback<X> interCallback, ApiResult apiResult) {
        // imgUrl goes into the POST body through RequestJson.sendCover.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user-covers", RequestJson.sendCover(imgUrl), PLiveApp.getpLiveApp().getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>("https://api.host.example/android/api/v1/user-covers", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // Same key as userBanner and deleteUserCover.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user-covers", (X) bean.data);
                            }
                        });
    }

    //删除背景墙
    public static <X> void deleteUserCover(int coverId, InterCallback<X> interCallback, ApiResult apiResult) {
        // coverId is an int appended in decimal, so 3 gives user-covers/3; the DELETE carries no
        // parameters.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user-covers/" + coverId, null, PLiveApp.getpLiveApp().getString(R.string.typeDelete),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>("https://api.host.example/android/api/v1/user-covers/", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                // The constructor argument above ends in a slash while this key
                                // does not; the listener sees the same user-covers key as
                                // userBanner and sendUserCover.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user-covers", (X) bean.data);
                            }
                        });
    }

    //申请主播
    public static <X> void applyAnchor(InterCallback<X> interCallback, ApiResult apiResult) {
        // POSTs the stored userId through RequestJson.selectAnchorState. The method name is read
        // with the library's StringUtils.getString rather than through the application instance,
        // resolving the same resource id.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/broadcasters", RequestJson.selectAnchorState(SharedUtil.read("userId", null)), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<LiveTypeBean>>("https://api.host.example/android/api/v1/broadcasters", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                                // The payload is parsed as LiveTypeBean, not UserBean.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/broadcasters", (X) bean.data);
                            }
                        });
    }

    //更新主播信息
    public static <X> void updateAnchorMsg(String broadcaster_id, InterCallback<X> interCallback, ApiResult apiResult, String... data) {
        // The path, the constructor argument and the key all include broadcaster_id, so they match
        // exactly; the varargs fields go to RequestJson.updateAnchorMsg.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/broadcasters/" + broadcaster_id, RequestJson.updateAnchorMsg(data), StringUtils.getString(R.string.typePatch),
                        new JsonAllCallback<DataBaseBean<LiveTypeBean>>("https://api.host.example/android/api/v1/broadcasters/" + broadcaster_id, apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<LiveTypeBean> bean) {
                                // A listener must rebuild broadcasters/{id} with the same id to
                                // recognize this response.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/broadcasters/" + broadcaster_id, (X) bean.data);
                            }
                        });
    }

    //举报列表
    public static <X> void reportList(InterCallback<X> interCallback, ApiResult apiResult) {
        // GET with no parameters for the complaint groups list.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/complaint-groups", null, StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                // The payload is a list of MineBean.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/complaint-groups", (X) bean.data);
                            }
                        });
    }

    //发送举报
    public static <X> void sendReport(InterCallback<X> interCallback, ApiResult apiResult, String complaint_group_id, String enemy_user_id,
                                      String content, String entrance, String... urlData) {
        // Group id, target user, content, entrance and any number of URL strings go into one POST
        // body; calling with no trailing arguments gives urlData as an empty array, not null.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/complaints", RequestJson.sendReport(complaint_group_id, enemy_user_id, content, entrance, urlData),
                        StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<MineBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<MineBean> bean) {
                                // The payload is a single MineBean rather than a list.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/complaints", (X) bean.data);
                            }
                        });
    }

    //发送反馈
    public static <X> void sendFeed(InterCallback<X> interCallback, ApiResult apiResult, String content, String... urlData) {
        // As with sendReport, urlData is an empty array when no URLs are given.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/feedbacks", RequestJson.sendFeed(content, urlData), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // Payload parsed as UserBean.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/feedbacks", (X) bean.data);
                            }
                        });
    }

    //搜索接口
    public static <X> void searchList(InterCallback<X> interCallback, ApiResult apiResult, int page, String content) {
        // Page and content go to RequestJson.searchList in that order; the page number is sent as
        // given, with no bounds check here.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user/findByKeywords", RequestJson.searchList(page, content), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                // The key does not include page or keyword, so responses for
                                // different pages share it.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user/findByKeywords", (X) bean.data);
                            }
                        });
    }

    //查询用户状态
    public static <X> void selectUserState(String user_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // Sends POST with the same parameter builder as userBanner. Here the ApiResult comes
        // before the listener, reversed from most methods above.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user/queryRealStatus", RequestJson.selectUserBanner(user_id), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                // The payload is a list of UserBean.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user/queryRealStatus", (X) bean.data);
                            }
                        });
    }

    //删除用户
    public static <X> void deleteUser(String phone, String smsCode, ApiResult apiResult, InterCallback<X> interCallback) {
        // POSTs phone and SMS code through RequestJson.deleteUser; the payload is parsed as
        // UserBean.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/user/deleteBySmsCode", RequestJson.deleteUser(phone, smsCode), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/user/deleteBySmsCode", (X) bean.data);
                            }
                        });
    }

    //查询主播房间
    public static <X> void selectAnchorRoom(String anchor_id, ApiResult apiResult, InterCallback<X> interCallback) {
        // GET channels/{anchor_id} with no parameters; the response is one LiveBean.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/channels/" + anchor_id, null, StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<LiveBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<LiveBean> bean) {
                                // The key is the bare channels address, the same as
                                // selectGuildLiveList; this payload is one LiveBean, that one a
                                // list.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/channels", (X) bean.data);
                            }
                        });
    }

    //微信登录
    public static <X> void wxBindLogin(ApiResult apiResult, InterCallback<X> interCallback, String url, String... data) {
        // The caller's url serves as request address, constructor argument and key; the varargs go
        // to RequestJson.sendWx.
        OkGoManager.getOkManager()
                .requestType(url, RequestJson.sendWx(data), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<UserBean>>(url, apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                interCallback.onSucceed(url, (X) bean.data);
                            }
                        });
    }

    //根据uid查询用户数据
    public static <X> void selectUserData(ApiResult apiResult, InterCallback<X> interCallback, String uid) {
        // GET that sends one uid string and parses a list of UserBean back.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/agora/unpackUids", RequestJson.selectUserData(uid), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<UserBean>>>("https://api.host.example/android/api/v1/agora/unpackUids", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<UserBean>> bean) {
                                // Constructor argument and key are the same unpackUids address.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/agora/unpackUids", (X) bean.data);
                            }
                        });
    }

    //查询公会列表
    public static <X> void selectGuildList(ApiResult apiResult, InterCallback<X> interCallback, String url, int page, String keyword) {
        // The caller's url is request address and key; page and keyword go to
        // RequestJson.selectGuildList.
        OkGoManager.getOkManager()
                .requestType(url, RequestJson.selectGuildList(page, keyword), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<GuildBean>>>(url, apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<GuildBean>> bean) {
                                interCallback.onSucceed(url, (X) bean.data);
                            }
                        });
    }

    //查询公会详细信息
    public static <X> void selectGuildData(ApiResult apiResult, InterCallback<X> interCallback, String url, int page, String keyword) {
        // Sends the same page and keyword parameters as selectGuildList but parses a single
        // GuildBean, so the url passed must return one object.
        OkGoManager.getOkManager()
                .requestType(url, RequestJson.selectGuildList(page, keyword), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<GuildBean>>(url, apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<GuildBean> bean) {
                                interCallback.onSucceed(url, (X) bean.data);
                            }
                        });
    }

    //查询公会直播列表
    public static <X> void selectGuildLiveList(ApiResult apiResult, InterCallback<X> interCallback, int page, int guild_id) {
        // Page and guild id are ints passed to RequestJson.selectGuildLiveList(int, int).
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/channels", RequestJson.selectGuildLiveList(page, guild_id), StringUtils.getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<LiveBean>>>("https://api.host.example/android/api/v1/channels", apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<LiveBean>> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/channels", (X) bean.data);
                            }
                        });
    }

    //申请加入公会
    public static <X> void applyGuild(ApiResult apiResult, String url, InterCallback<X> interCallback, String invite_code, int guild_id) {
        // Calls the selectGuildLiveList overload whose first parameter is the String invite code;
        // Java picks the overload from the argument types at compile time.
        OkGoManager.getOkManager()
                .requestType(url, RequestJson.selectGuildLiveList(invite_code, guild_id), StringUtils.getString(R.string.typePost),
                        new JsonAllCallback<DataBaseBean<GuildBean>>(url, apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<GuildBean> bean) {
                                // The key is the caller's url; the payload is one GuildBean.
                                interCallback.onSucceed(url, (X) bean.data);
                            }
                        });
    }

    //公会收益
    public static <X> void selectGuildProfitList(InterCallback<X> interCallback, ApiResult apiResult, int page, String time,
                                                 String friend_guild_id) {
        // Page, time and friend_guild_id go to RequestJson.selectGuildProfitList in that order,
        // against a fixed gives endpoint.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/gives", RequestJson.selectGuildProfitList(page, time, friend_guild_id),
                        PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<MineBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<MineBean>> bean) {
                                interCallback.onSucceed("https://api.host.example/android/api/v1/gives", (X) bean.data);
                            }
                        });
    }

    //检查版本更新
    public static <X> void selectAppUpdate(InterCallback<X> interCallback, ApiResult apiResult) {
        // Reuses the appTokenVersion parameters from getAppToken but sends them with GET.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/version", RequestJson.appTokenVersion(), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<UserBean>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<UserBean> bean) {
                                // Payload parsed as UserBean, the same type as getAppToken's.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/version", (X) bean.data);
                            }
                        });
    }

    //查询视频列表
    public static <X> void selectVideo(InterCallback<X> interCallback, ApiResult apiResult, int channel_group_id) {
        // channel_group_id is passed as an int to RequestJson.selectVideoList.
        OkGoManager.getOkManager()
                .requestType("https://api.host.example/android/api/v1/channel-virtual", RequestJson.selectVideoList(channel_group_id), PLiveApp.getpLiveApp().getString(R.string.typeGet),
                        new JsonAllCallback<DataBaseBean<List<LiveBean>>>(apiResult) {
                            @Override
                            public void onSucceed(DataBaseBean<List<LiveBean>> bean) {
                                // The payload is a list of LiveBean under the channel-virtual key.
                                interCallback.onSucceed("https://api.host.example/android/api/v1/channel-virtual", (X) bean.data);
                            }
                        });
    }
}
