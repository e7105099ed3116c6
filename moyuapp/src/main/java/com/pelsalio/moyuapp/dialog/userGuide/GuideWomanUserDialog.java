/*
 * Dialog listing guide tasks in a four-column grid. The constructor hands BaseDialog the screen
 * width minus 40dp. bindContent builds the adapter once and then passes it the bean's task list.
 * Tapping any grid item, or the close icon, dismisses the dialog.
 */
package com.pelsalio.moyuapp.dialog.userGuide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.guide.DialogGuideNewBean;
import com.pelsalio.moyuapp.dialog.BaseDialog;
import com.pelsalio.moyuapp.ui.me.adapter.GuideWomanUserAdapter;
import com.pelsalio.moyuapp.utils.ScreenUtils;

import java.util.List;

//女性新手引导弹窗
public class GuideWomanUserDialog extends BaseDialog {


    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private GuideWomanUserAdapter adapter;
    private DialogGuideNewBean bean;

    public GuideWomanUserDialog(@NonNull Context context, DialogGuideNewBean bean) {
        // Example: a 1080px-wide screen at density 3 gives 1080 - 120 = 960px.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(),40));
        this.bean = bean;
    }

    @Override
    protected void bindContent() {
        // setupList must run first, because updateTasks only pushes data once the adapter exists.
        setupList();
        updateTasks();
    }

    private void updateTasks(){
        // A null bean or task list leaves the grid empty.
        if (bean == null || bean.getTask_list() == null){
            return;
        }
        List<DialogGuideNewBean.GuideNewBean> data = bean.getTask_list();
        if (adapter != null){
            adapter.updateItems(data);
        }
    }

    private void setupList(){
        // The null check stops repeated bindContent calls from replacing the adapter and layout
        // manager.
        if (adapter == null){
            adapter = new GuideWomanUserAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext,4);
            mRvList.setLayoutManager(manager);
            mRvList.setAdapter(adapter);
            // Each item tap only closes this dialog; the clicked position is not used here.
            adapter.setClickListerner(position -> dismiss());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_woman_new_user_guide;
    }

  
    @OnClick(R.id.iv_del)
    public void onClick() {
        dismiss();
    }
}
