/*
 * Fetches the search options from ApiUrls.SEARCH_ITEMS, keeps them in searchItems and shows them
 * in a vertical list. When the sure button is tapped, the selected tags are read back from those
 * same beans and posted before the dialog closes. The search button sends the typed ID to
 * ApiUrls.SEARCH_BY_ID and opens the user detail page when a match comes back. Both network
 * callbacks return early if mContext is null or its Activity is finishing or destroyed, so no view
 * work happens after the host is torn down.
 */
package com.pelsalio.moyuapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalio.moyuapp.MyApplication;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.api.ApiUrls;
import com.pelsalio.moyuapp.base.adapter.BaseRecyclerMoreAdapter;
import com.pelsalio.moyuapp.bean.search.SearchChoiceBean;
import com.pelsalio.moyuapp.bean.search.SearchIDBean;
import com.pelsalio.moyuapp.bean.search.SearchItemBean;
import com.pelsalio.moyuapp.bean.search.SearchTagBean;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.event.SearchEvent;
import com.pelsalio.moyuapp.ui.home.UserDetailNewActivity;
import com.pelsalio.moyuapp.ui.search.adapter.SearchItemAdapter;
import com.pelsalio.moyuapp.utils.ClickUtils;
import com.pelsalio.moyuapp.utils.ScreenUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search dialog: look up a user by ID, or pick filter options that are broadcast as a SearchEvent.
 */
public class SearchDialog extends BaseDialog {

    @BindView(R.id.ed_account)
    EditText mEdAccount;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Holds the last list from a successful load, and showSearchItems and postSelectedChoices both
     * read it. It stays null until a load succeeds, so tapping sure before then posts nothing.
     */
    private List<SearchItemBean> searchItems;

    public SearchDialog(@NonNull Context context) {
        // Width is the full screen width. The 1 is passed through to BaseDialog unchanged.
        super(context, 1, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_search_id;
    }

    /**
     * Builds one choice per item that has a type and options. The value is the first tag with
     * selected == 1. If none is selected, the choice is still added, with only its type set.
     */
    private void postSelectedChoices() {
        List<SearchChoiceBean> searchChoices = new ArrayList<>();
        if (searchItems != null) {
            for (SearchItemBean searchItem : searchItems) {
                if (searchItem == null || searchItem.getOption() == null || searchItem.getOption().size() == 0 || TextUtils.isEmpty(searchItem.getType()))
                    continue;
                SearchChoiceBean choice = new SearchChoiceBean();
                choice.setType(searchItem.getType());
                // The break keeps only the first selected tag. For example, tags with selected
                // flags 0, 1, 1 give the second tag's value, and the third is ignored.
                for (SearchTagBean searchTag : searchItem.getOption()) {
                    if (searchTag != null && searchTag.getSelected() == 1) {
                        choice.setValue(searchTag.getValue());
                        break;
                    }
                }
                searchChoices.add(choice);
            }
        }

        // Nothing is posted when no item qualifies.
        if (searchChoices.size() > 0)
            EventBus.getDefault().post(new SearchEvent(searchChoices));
    }

    private void loadSearchItems() {
        // Tagging with this ties the request to the dialog.
        OkGo.<LzyResponse<List<SearchItemBean>>>post(ApiUrls.SEARCH_ITEMS).tag(this)
                .execute(new JsonCallback<LzyResponse<List<SearchItemBean>>>() {
                    // A failed load only logs, so searchItems and the list keep whatever they held
                    // before.
                    @Override
                    public void onError(Response<LzyResponse<List<SearchItemBean>>> response) {
                        super.onError(response);
                        Logger.d("  onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<List<SearchItemBean>>> response) {
                        // The null and lifecycle checks run before searchItems is replaced, so a
                        // response that arrives late does not change any state.
                        if (mContext == null) {
                            return;
                        }
                        // Skips the update when the host activity is finishing or destroyed, so
                        // views are not touched after teardown.
                        if (mContext instanceof Activity) {
                            Activity activity = (Activity) mContext;
                            if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                        }
                        Logger.d("  onSuccess -->> ");
                        if (response != null && response.body().data != null) {
                            // The stored list is replaced wholesale, and the selected flags that
                            // postSelectedChoices reads come from these new beans.
                            searchItems = response.body().data;
                            showSearchItems();
                        }
                    }
                });
    }

    private void showSearchItems() {
        // An empty result leaves the list as it was.
        if (searchItems == null || searchItems.size() == 0) return;
        // A new layout manager and adapter are made on each call, so the list shows only the
        // newest items and none are appended to old ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        BaseRecyclerMoreAdapter<SearchItemBean> fansAdapter = new SearchItemAdapter(mContext);
        rvContent.setAdapter(fansAdapter);
        fansAdapter.updateItems(searchItems);
    }

    @OnClick({R.id.tv_search, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                searchUserById();
                break;
            case R.id.tv_sure:
                if (!ClickUtils.isFastClick()) return;
                postSelectedChoices();
                // Choices are posted before dismissing.
                dismiss();
                break;
        }
    }

    /**
     * A null mEdAccount means the bound views are missing, so the method returns without a toast
     * or a request.
     */
    private void searchUserById() {
        if (mEdAccount == null) return;
        String account = mEdAccount.getText().toString();
        // Only an empty field is rejected. Whitespace is sent as typed.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入用户ID");
            return;
        }
        // The raw field text goes out as profile_id. Tagging with this ties the request to the
        // dialog, like the options request.
        OkGo.<LzyResponse<SearchIDBean>>post(ApiUrls.SEARCH_BY_ID).params("profile_id", account).tag(this)
                .execute(new JsonCallback<LzyResponse<SearchIDBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<SearchIDBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SearchIDBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (mContext == null) {
                            return;
                        }
                        if (mContext instanceof Activity) {
                            Activity activity = (Activity) mContext;
                            if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                        }
                        // A user_id of 0 counts as no match, and the dialog stays open.
                        if (response != null && response.body().data != null && response.body().data.getUser_id() != 0) {
                            // The dialog is dismissed only after the detail activity is started,
                            // and only for a non-zero user_id.
                            UserDetailNewActivity.toActivity(mContext, response.body().data.getUser_id());
                            dismiss();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Only the options list is loaded here. The search by ID waits for a tap on tv_search.
        loadSearchItems();
    }
}
