/*
 * Shows a help screen: an expandable list of question-and-answer items loaded from the server,
 * under a header row with a feedback entry and a customer-service entry. init inflates the header,
 * wires the clicks, builds an adapter that reads the shared mDatas list, sets a one-open-group
 * rule, and only then calls getData. getData asks for the cached copy first and then the network
 * copy, so the list can be filled twice, each time by replacing mDatas and setting the adapter
 * again. Tapping customer service posts a second request, and its result is shown in a dialog that
 * is created once and reused.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseActivity;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.me.ZhuXiaoBean;
import com.pelsalio.moyuapp.bean.message.HelpBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.HintDialog;
import com.pelsalio.moyuapp.view.AnimatedExpandableListView;

import java.util.List;

public class HelpFeedbckActivity extends BaseActivity {


    /**
     * Used in init, so it must already be bound when init runs.
     */
    @BindView(R.id.elv_list)
    AnimatedExpandableListView elv_list;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Stays null until the first response arrives. getGroupCount treats null as zero groups, so
     * the list is empty until then. Each response replaces the whole list rather than adding to
     * it.
     */
    private List<HelpBean.ListBean> mDatas;
    /**
     * Built in init but attached to elv_list only inside getData's success path, once mDatas holds
     * data.
     */
    private ExpandableListAdapter mAdapter;

    private TextView tv_feedback;
    private TextView tv_kefu;
    /**
     * Created on the first successful customer-service response and kept afterwards. Its tip text
     * is set only when it is created, so later responses do not change what it shows.
     */
    private HintDialog commonTwoDialog;
    private View headerView;


    /**
     * FIRST_CACHE_THEN_REQUEST makes OkGo deliver a cached copy through onCacheSuccess, if one
     * exists, and then the network copy through onSuccess. Both run the same code. tag(this)
     * labels the request with this activity so it can be cancelled by tag.
     */
    private void getData() {
        ((PostRequest) OkGo.<LzyResponse<HelpBean>>post(ApiUrls.HELP_LIST).tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))
                .execute(new JsonCallback<LzyResponse<HelpBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HelpBean>> response) {
                        // Assumes the body and its data are present; the list is swapped in whole.
                        mDatas = response.body().data.getList();
                        // mAdapter is typed as the plain ExpandableListAdapter, which has no
                        // change notification. Setting it again makes the list read the new mDatas
                        // and recount its groups.
                        elv_list.setAdapter(mAdapter);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HelpBean>> response) {
                        // A cached response is handled exactly like a network one.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LzyResponse<HelpBean>> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts a fresh request on every tap, with no cache mode set. The dialog is shown only when it
     * is not already visible, so repeated taps do not stack dialogs.
     */
    public void getKeFuInfo() {

        ((PostRequest) OkGo.<LzyResponse<ZhuXiaoBean>>post(ApiUrls.KEFU_INFO).tag(this))
                .execute(new JsonCallback<LzyResponse<ZhuXiaoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ZhuXiaoBean>> response) {

                        if (commonTwoDialog == null) {
                            commonTwoDialog = new HintDialog(mContext, "联系客服");
                            commonTwoDialog.setShowHint(response.body().data.getTip());
                            commonTwoDialog.setCancalText("确定");

                        }
                        if (!commonTwoDialog.isShowing()) {
                            commonTwoDialog.show();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ZhuXiaoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void init() {

        // The header is inflated with no parent and added before any setAdapter call, which
        // happens later in getData's callbacks.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_help_feedback_header, null);
        elv_list.addHeaderView(headerView);
        tv_kefu = headerView.findViewById(R.id.tv_kefu);
        tv_feedback = headerView.findViewById(R.id.tv_feedback);
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedBackActivity.class);
                startActivity(intent);
            }
        });
        tv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKeFuInfo();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each help item is one group. Its question is the group row and its answer is the group's
        // only child, both read by position from mDatas.
        mAdapter = new AnimatedExpandableListView.AnimatedExpandableListAdapter() {

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                // Returns the whole group item, because the single child's text comes from that
                // same item.
                return mDatas.get(groupPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                // Ids are plain positions and are declared stable. This holds because positions
                // only change when mDatas is replaced and the adapter is set again.
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                ChildViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_feedback_c, parent, false);
                    holder = new ChildViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildViewHolder) convertView.getTag();
                }
                holder.titleView.setText(mDatas.get(groupPosition).getAnswer());
                return convertView;
            }

            @Override
            public int getRealChildrenCount(int groupPosition) {
                // Every question has exactly one child row, its answer.
                return 1;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return mDatas.get(groupPosition);
            }

            @Override
            public int getGroupCount() {
                if (mDatas == null) return 0;
                return mDatas.size();
            }

            @Override
            public long getGroupId(int groupPosition) {
                return groupPosition;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                GroupViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_feedback_p, parent, false);
                    holder = new GroupViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    convertView.setTag(holder);
                } else {
                    holder = (GroupViewHolder) convertView.getTag();
                }
                // The question is parsed as HTML, so markup in it is rendered rather than shown as
                // text. The answer at 160 is set as plain text.
                holder.titleView.setText(Html.fromHtml(mDatas.get(groupPosition).getQuestion()));
                return convertView;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                // Answer rows cannot be selected; only the question rows respond to taps.
                return false;
            }

        };

        // Keeps only one answer open at a time. For example, with five groups and group 1 open,
        // expanding group 3 collapses groups 0, 1, 2 and 4.
        elv_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int groupCount = elv_list.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (groupPosition != i) {// 关闭其他分组
                        elv_list.collapseGroup(i);
                    }
                }
            }
        });
        // Called last, so mAdapter already exists when either callback sets it on the list.
        getData();
    }

    /**
     * Kept in each group row's tag to avoid calling findViewById on reuse.
     */
    static class GroupViewHolder {
        TextView titleView;
    }


    static class ChildViewHolder {
        TextView titleView;
    }

}
