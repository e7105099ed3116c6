/*
 * Bottom sheet showing live categories in a four-column grid. Tapping one marks it as the only
 * selected item, refreshes the grid, reports the tapped position through typeClick and closes. The
 * beans belong to the list passed in, so the isSelect flags written here stay visible to the
 * caller.
 */
package com.soldatec.penglive.dlg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.PLiveApp;
import com.kd.current.bean.LiveTypeBean;
import com.kd.current.util.TypeClick;
import com.soldatec.penglive.R;
import com.soldatec.penglive.dapter.LiveTypeAdapter;
import com.soldatec.penglive.databinding.DlgLiveTypeBinding;

import java.util.List;

public class LiveTypeDlg extends BaseDlg<DlgLiveTypeBinding> implements BaseQuickAdapter.OnItemClickListener {

    Context context;
    TypeClick typeClick;
    List<LiveTypeBean> liveTypeList;

    LiveTypeAdapter liveTypeAdapter;

    public LiveTypeDlg(Context context, TypeClick typeClick,List<LiveTypeBean> liveTypeList) {
        super(context, R.style.bottom_dialog1);
        this.context = context;
        this.typeClick = typeClick;
        this.liveTypeList = liveTypeList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(PLiveApp.mScreenWidth, getWindow().getAttributes().height);

        liveTypeAdapter = new LiveTypeAdapter(R.layout.ry_live_type_list, liveTypeList, 10000);
        vBind.liveDlgRv.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));

        vBind.liveDlgRv.setAdapter(liveTypeAdapter);
        liveTypeAdapter.setOnItemClickListener(this);
        vBind.liveLyDlgClose.setOnClickListener(this::onDlgClick);
    }

    public void onDlgClick(View view) {
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every flag is cleared before one is set, so exactly one bean ends with isSelect 1. For
        // example, tapping position 2 in a list of five leaves the flags 0,0,1,0,0.
        for (LiveTypeBean bean : liveTypeList) {
            bean.isSelect = 0;
        }
        liveTypeList.get(position).isSelect = 1;
        liveTypeAdapter.notifyDataSetChanged();
        // The value reported is the adapter index, not any id from the bean.
        typeClick.typeOnclick(position);
        dismiss();
    }

}
