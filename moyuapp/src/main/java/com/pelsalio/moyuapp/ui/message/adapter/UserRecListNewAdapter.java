/*
 * Shows a list of recommendation groups, where each row holds a rec time, a four-column grid of
 * users from GridAdapter and a button that greets the whole group at once. Binding a row gives its
 * grid a new GridAdapter and sets the greet button to open SendHelloDialog. When the dialog sends,
 * the grid's user ids are joined and passed to chat_quick with the typed content. chat_quick posts
 * them to the server and, on success, broadcasts an EventBean flagged one_key_hi_finish through
 * MessageEvent.
 */
package com.pelsalio.moyuapp.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.bean.message.RecListV4Bean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.SendHelloDialog;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.utils.httputils.NetWorkUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserRecListNewAdapter extends RecyclerView.Adapter<UserRecListNewAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, keeping it by reference; a null list
     * gives zero rows instead of failing in getItemCount.
     */
    private List<RecListV4Bean.ListBean> mList = new ArrayList<>();

    /**
     * Shared by all rows and overwritten on every bind, so it only refers to the grid adapter of
     * the most recently bound row; onBindViewHolder reads it straight after assigning it.
     */
    private GridAdapter mGridAdapter;

    public UserRecListNewAdapter(Context context, List<RecListV4Bean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rec_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // A one-element array lets the anonymous dialog listener below read the id list, since
        // captured locals must be effectively final.
        final List<String>[] userIds = new List[]{new ArrayList<String>()};
        // Each bind gives the grid an adapter for this row's group. Later binds of a recycled holder
        // swap out the one already attached to its grid.
        if (holder.mRecyclerView.getAdapter() == null) {
            mGridAdapter = new GridAdapter(mContext, mList.get(position).getUsers());
            holder.mRecyclerView.setAdapter(mGridAdapter);
        } else {
            mGridAdapter = new GridAdapter(mContext, mList.get(position).getUsers());
            holder.mRecyclerView.swapAdapter(mGridAdapter, false);
        }
        holder.tv_time.setText(mList.get(position).getRec_time());
        // The id list is taken from the new grid adapter right after it is built, so the greet
        // button sends the ids of this row's group.
        userIds[0] = mGridAdapter.getUserIdList();
        final List[] sendIds = new List[]{userIds[0]};
        // Whenever the grid calls this listener, sendIds[0] is replaced with the list it reports.
        mGridAdapter.setListener(new GridAdapter.OnUserSelectListener() {
            @Override
            public void onClick(List<String> list) {
                sendIds[0] = list;
            }
        });
        holder.tvAllHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendHelloDialog dialog = new SendHelloDialog(mContext);
                dialog.setOnItemClickLis(new SendHelloDialog.OnSendClickListener() {
                    @Override
                    public void onClickSend(String content) {
                        // Joins the ids with commas and then drops the last comma, e.g. ids 12 and
                        // 34 build 12,34, and become 12,34; with no ids the string stays empty and
                        // is still sent.
                        String userId = "";
                        for (String id:userIds[0]) {
                            userId = userId + id + ",";
                        }
                        if(userId.length() > 0){
                            userId = userId.substring(0,userId.length() - 1);
                        }
                        chat_quick(userId,content);
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Returns without any request or feedback when NetWorkUtils reports no network. The request is
     * tagged with mContext, so OkGo can cancel it by that tag; onError and onFinish only defer to
     * JsonCallback.
     */
    public void chat_quick(String userId, String content) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) return;
        OkGo.<LzyResponse>post(ApiUrls.CHAT_QUICK)
                .params("chat_userids", userId)
                .params("content", content)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        EventBean eventBean = new EventBean();
                        eventBean.setOne_key_hi_finish(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView mRecyclerView;
        public View view_line;
        public TextView tvAllHi;
        public TextView tv_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
            view_line = itemView.findViewById(R.id.view_line);
            tvAllHi = itemView.findViewById(R.id.tv_all_hello);
            tv_time = itemView.findViewById(R.id.tv_time);
            // Each row's grid lays users out four per line, and auto-measure lets the nested grid
            // size itself to its content inside the outer list.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }



}
