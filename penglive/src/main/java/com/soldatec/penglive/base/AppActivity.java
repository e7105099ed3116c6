/*
 * Shared base for the app's screens. keepToken copies a session reply into SharedUtil keys,
 * appOutLogin clears the login-related subset of them, and the permission callbacks are empty
 * defaults that subclasses override.
 */
package com.soldatec.penglive.base;

import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.GuildBean;
import com.kd.current.bean.UserBean;
import com.kd.current.util.PermissionOkLister;
import com.kd.current.util.SharedUtil;

public abstract class AppActivity<T extends ViewBinding> extends BaseActivity<T> implements PermissionOkLister {
    public GuildBean guildBean;

    /**
     * 存Token
     */
    public void keepToken(UserBean data) {

        if (!StringUtils.isSpace(data.user_id)) {
            SharedUtil.save("userId", data.user_id);
            SharedUtil.save("username", data.username);
            SharedUtil.save("avatar", data.avatar);
            SharedUtil.save("birthday", data.birthday);
            SharedUtil.save("gender", data.gender);
            SharedUtil.save("userUrl", data.url);
            SharedUtil.save("nickname", data.nickname);
            SharedUtil.save("coin_balance", data.coin_balance);
            SharedUtil.save("profit_balance", data.profit_balance);
            SharedUtil.save("fans_sum", data.fans_sum);
            SharedUtil.save("follow_sum", data.host_sum);
            SharedUtil.save("coin_sum", data.consume_sum);
            SharedUtil.save("profit_sum", data.profit_sum);
            SharedUtil.save("deposit_sum", data.deposit_sum);
            SharedUtil.save("user_height", data.height);
            SharedUtil.save("user_weight", data.weight);
            SharedUtil.save("user_job", data.work);
            SharedUtil.save("user_sign", data.sign);
            SharedUtil.save("user_age", data.age);
            SharedUtil.save("guild_id", data.guild_id);
            SharedUtil.save("parent_id", data.parent_id);
            SharedUtil.save("agent_id", data.agent_id);
            // isAnchor depends only on whether a broadcaster object came back.
            if (data.broadcaster != null) {
                SharedUtil.save("isAnchor", true);
                SharedUtil.save("anchor_guild_id", data.broadcaster.guild_id);
                SharedUtil.save("guild_profit_sum", data.broadcaster.profit_sum);
            } else {
                SharedUtil.save("isAnchor", false);
            }

        }

        if (!StringUtils.isSpace(data.api_token)
                && !StringUtils.isSpace(data.session_id)) {
            // Kept twice: with the Bearer prefix ready for an HTTP header, and raw under
            // apiSocketToken.
            SharedUtil.save("apiToken", "Bearer " + data.api_token);
            SharedUtil.save("apiSocketToken", data.api_token);
            SharedUtil.save("session_id", data.session_id);
            Log.e("TAG", "keepToken: >>>");
        }
    }


    /**
     * 退登处理
     */
    public void appOutLogin() {
        // Only these six keys are nulled; tokens, session_id and the other profile fields stay
        // stored.
        SharedUtil.save("userId", null);
        SharedUtil.save("anchor_guild_id", null);
        SharedUtil.save("guild_profit_sum", null);
        SharedUtil.save("guild_id", null);
        SharedUtil.save("parent_id", null);
        SharedUtil.save("agent_id", null);
    }

    @Override
    public void permissionOk() {

    }

    @Override
    public void permissionError() {

    }
}
