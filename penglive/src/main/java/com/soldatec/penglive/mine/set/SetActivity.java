/*
 * Builds the settings list from ConstantsApp.setTitle and routes each tapped position to its
 * action: four agreement pages opened in CustomerActivity, cache clearing, account deletion,
 * version check and feedback. Rows 4 and 6 show a value, the current cache size and "v" plus the
 * installed versionName. Logging out goes through a TipsDlg whose confirmation posts event code
 * 1003 and closes the screen. The click switch depends on positions following the order of the
 * setTitle entries.
 */
package com.soldatec.penglive.mine.set;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.EventData;
import com.kd.current.bean.SetBean;
import com.kd.current.util.ConstantsApp;
import com.kd.current.util.Helper;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.base.AppActivity;
import com.soldatec.penglive.dapter.AppAdapter;
import com.soldatec.penglive.databinding.ActivitySetBinding;
import com.soldatec.penglive.dlg.TipsDlg;
import com.soldatec.penglive.tools.CustomerActivity;
import com.soldatec.penglive.utlis.HelpWay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SetActivity extends AppActivity<ActivitySetBinding> {

    List<SetBean> setList;
    AppAdapter setAdapter;
    /**
     * Reassigned by each junWeb call, so it holds only the latest page's arguments.
     */
    Bundle bundle;

    @Override
    protected void initView() {
        init(getString(R.string.set_txt_title));

        setList = new ArrayList<>();
        // The row count follows the setTitle array, and the indices given values here must stay
        // aligned with the cases in onItemClick.
        for (int i = 0; i < ConstantsApp.setTitle.length; i++) {
            SetBean bean = new SetBean();
            // getPackageInfo can throw NameNotFoundException; on any failure the row simply has no
            // value text, and its name is still set because that assignment sits outside the try.
            try {
                if (i == 4) {//缓存
                    bean.setMsg = Helper.getTotalCacheSize(this);
                } else if (i == 6) {//版本号
                    bean.setMsg = "v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } else {
                    bean.setMsg = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setName = ConstantsApp.setTitle[i];
            setList.add(bean);
        }
        vBind.setRv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        setAdapter = new AppAdapter(R.layout.ry_set_list, setList, 407);
        vBind.setRv.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        switch (position) {
            case 0://关于我们
                junWeb(position, "https://api.service.example/api/agreement/wap/about");
                break;

            case 1://用户协议
                junWeb(position, "https://api.service.example/api/agreement/wap/user");
                break;

            case 2://隐私协议
                junWeb(position, "https://api.service.example/api/agreement/wap/privacy");
                break;

            case 3://主播协议
                junWeb(position, "https://api.service.example/api/agreement/wap/broadcaster");
                break;

            case 4://清除缓存
                // The cache is cleared and then measured again, and the toast and row update
                // happen only if the new size reads exactly "0K"; otherwise the row keeps the old
                // size.
                Helper.clearAllCache(this);
                // onItemClick already runs on the UI thread, so runOnUiThread executes this block
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (Helper.getTotalCacheSize(SetActivity.this).equals("0K")) {
                                ToastUtils.showShort(getString(R.string.set_txt_clear_finish));
                                setList.get(position).setMsg = "0K";
                                setAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case 5://注销账户
                Helper.getHelp().Jump(this, DeleteUserActivity.class, null);
                break;

            case 6://版本更新
                HelpWay.getInstance().updateVersion(this, this, 1);
                break;

            case 7://意见反馈
                Helper.getHelp().Jump(this, FeedBackActivity.class, null);
                break;
        }
    }

    public void junWeb(int position, String url) {
        bundle = new Bundle();
        // The tapped row's name is passed as "title" and the page address as "url" for
        // CustomerActivity.
        bundle.putString("title", setList.get(position).setName);
        bundle.putString("url", url);
        Helper.getHelp().Jump(this, CustomerActivity.class, bundle);
    }

    public void outLogin(View view) {
        // The pos argument is ignored, so any typeOnclick from the dialog posts event 1003, the
        // same code DeleteCodeActivity posts after deleting the account.
        TipsDlg dlg = new TipsDlg(this, new TypeClick() {
            @Override
            public void typeOnclick(int pos) {
                EventData eventData = new EventData();
                eventData.eventCode = 1003;
                EventBus.getDefault().post(eventData);
                finish();
            }
        });
        dlg.show();
        dlg.setTipsData();
    }
}
