/*
 * Edits image greetings in a two-column grid. show turns the image section into grid cells, and
 * while below the limit it adds one trailing empty cell that acts as the add button. Tapping that
 * cell opens an image picker; the picked copy is uploaded with OssUtils and its name is added as
 * an "image" greeting. The ids list runs parallel to the filled cells, so a delete tap maps its
 * grid position to a server id.
 */
package com.pelsalio.moyuapp.ui.message.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelsalio.moyuapp.bean.base.httpbean.SayHelloBean;
import com.pelsalio.moyuapp.bean.hello.HelloBaseBean;
import com.pelsalio.moyuapp.ui.message.adapter.HelloImgAdapter;
import com.pelsalio.moyuapp.utils.OssUtils;
import com.pelsalio.moyuapp.utils.SpUtilsTagKey;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Image greetings in a two-column grid with a trailing "add" cell; a picked picture is uploaded and added. */
public class HelloImageActivity extends SayHelloEditActivity {
    private HelloImgAdapter adapter;
    private final List<Integer> ids = new ArrayList<>();

    @Override
    protected String title() {
        return "图片招呼";
    }

    @Override
    protected void setupList() {
        // The shared add button is hidden because the grid's trailing empty cell takes its place.
        tvAdd.setVisibility(android.view.View.GONE);
        adapter = new HelloImgAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new HelloImgAdapter.OnImageActionListener() {
            @Override
            public void onAdd(int pos) {
                pick("image/*");
            }

            @Override
            public void onDel(int pos) {
                // Positions past the last id, such as the trailing add cell, are ignored.
                if (pos >= 0 && pos < ids.size()) delete(ids.get(pos));
            }
        });
    }

    @Override
    protected void show(SayHelloBean bean) {
        List<HelloBaseBean> cells = new ArrayList<>();
        ids.clear();
        List<SayHelloBean.MsgArrDTO> arr = bean.getMsg_image() == null ? null : bean.getMsg_image().getMsg_arr();
        Gson gson = new Gson();
        if (arr != null) {
            for (SayHelloBean.MsgArrDTO item : arr) {
                String c = item.getContent() == null ? "" : item.getContent();
                // Contents not starting with "http" are treated as names relative to the OSS photo
                // path; a null content becomes an empty name.
                cells.add(cell(gson, item.getStatus(), c.startsWith("http") ? c : SpUtilsTagKey.getOssPhotoPath() + c));
                ids.add(item.getId());
            }
        }
        // A missing section or a limit of zero or less falls back to 6. With limit 6, four images
        // give five cells, and six images give six cells and no add cell.
        int max = bean.getMsg_image() == null || bean.getMsg_image().getMsg_num() <= 0 ? 6 : bean.getMsg_image().getMsg_num();
        if (cells.size() < max) cells.add(cell(gson, 0, ""));
        adapter.updateItems(cells);
    }

    private static HelloBaseBean cell(Gson gson, int status, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("url", url);
        // The cell is built by Gson-deserializing a two-property object, so only the fields that
        // Gson maps from "status" and "url" get values.
        return gson.fromJson(o, HelloBaseBean.class);
    }

    @Override
    protected void onAdd() {
        pick("image/*");
    }

    @Override
    protected void onPicked(String path) {
        showLoadingDialog();
        OssUtils.putOnePhoto(this, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                add("image", name, 0);
            }

            @Override
            public void onError(String msg) {
                closeLoadingDialog();
                ToastUtil.showToast("上传失败");
            }
        });
    }
}
