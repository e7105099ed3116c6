/*
 * Shows and edits a store's profile: picture, name, shipping company, shipping area and return
 * address, with a link to the balance screen. Data arrives through presenter callbacks: model
 * fills the screen from the store info, expressList opens a wheel of shipping companies, and
 * success redraws the picture after an upload. Picture, area and shipping edits each store the new
 * value on the presenter and then call presenter.change. The area picker uses province and city
 * lists parsed from an assets JSON file on every resume, and opens only after the handler has
 * marked that data loaded.
 */
package com.peldazo.diaoyu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.peldazo.diaoyu.JsonUtil.GetJsonDataUtil;
import com.peldazo.diaoyu.R;
import com.peldazo.diaoyu.base.ToolBarColorActivity;
import com.peldazo.diaoyu.bean.ExpressBean;
import com.peldazo.diaoyu.bean.JsonBean;
import com.peldazo.diaoyu.bean.StoreImgBean;
import com.peldazo.diaoyu.bean.StoreInfoBean;
import com.peldazo.diaoyu.presenter.StoreInfoPresenter;
import com.peldazo.diaoyu.utils.GeneralUtil;
import com.peldazo.diaoyu.utils.GlideLoad;
import com.peldazo.diaoyu.view.StoreInfoView;
import com.peldazo.diaoyu.widget.MyItemView;
import com.google.gson.Gson;
import com.itheima.wheelpicker.WheelPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ShopInfoActivity extends ToolBarColorActivity<StoreInfoPresenter> implements StoreInfoView<StoreInfoBean> {
    /**
     * Message codes for mHandler: load starts a background parse, success marks the area lists
     * ready, and failed shows a toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    // 选图/拍照的请求码
    private static final int RESULT_CAMERA = 188;
    @Bind(R.id.tv_today)
    TextView mTvToday;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.iv_store_img)
    ImageView mIvStoreImg;
    @Bind(R.id.miv_name)
    MyItemView mMivName;
    @Bind(R.id.miv_express)
    MyItemView mMivExpress;
    @Bind(R.id.miv_place)
    MyItemView mMivPlace;
    @Bind(R.id.miv_return)
    MyItemView mMivReturn;
    private String mStoreId;


    /**
     * Holds the picker's latest result; only its first entry is read.
     */
    private List<LocalMedia> selectList;

    /**
     * Null until model runs; the name and return-address clicks do nothing while it is null.
     */
    private StoreInfoBean mInfoBean;


    @Override
    public StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    /**
     * Runs on every return to the screen, so the area lists are reparsed and the store info
     * fetched again, which picks up edits made on the name or return-address screens. initJsonData
     * runs here on the main thread before the request goes out. mBundle is created here, so the
     * click handler relies on onResume having run first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initJsonData();
        presenter.storeInfo(rootView);
        mBundle = new Bundle();
    }

    @Override
    protected String provideTitle() {
        return "店铺资料";
    }

    @Override
    protected String provideButton() {
        return "余额";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_info;
    }

    /**
     * mBundle is cleared before each use so that a key from an earlier click is not carried to the
     * next screen.
     */
    @OnClick({R.id.iv_store_img, R.id.miv_name, R.id.miv_express, R.id.miv_place,R.id.miv_return,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_img:
                showPopPhoto();
                break;
            case R.id.miv_name:
                if (mInfoBean==null){
                    break;
                }
                mBundle.clear();
                mBundle.putString("storeName",mInfoBean.store_name);
                startActivity(StoreNameActivity.class,mBundle);
                break;
            case R.id.miv_express:
                presenter.expressList(rootView);
                break;
            case R.id.miv_place:
                // isLoaded is set only after MSG_LOAD_SUCCESS is handled, so a tap before that is
                // ignored rather than opening an empty picker.
                if (isLoaded)
                    showPickerView();
                break;
            case R.id.miv_return:
                if (mInfoBean==null){
                    break;
                }
                mBundle.clear();
                mBundle.putSerializable("info", mInfoBean);
                startActivity(ReturnAddActivity.class,mBundle);
                break;
            // Opens the balance screen with the current store info under "info"; this branch does
            // not wait for model to have run.
            case R.id.tv_edit:
                mBundle.clear();
                mBundle.putSerializable("info", mInfoBean);
                startActivity(BalanceActivity.class,mBundle);
                break;
        }
    }

    private Bundle mBundle;

    /**
     * Builds a two-level province and city picker over options1Items and options2Items, which
     * initJsonData keeps index-aligned: options2Items.get(i) holds the cities of province i. On
     * confirm, the chosen text goes to the area row and to the presenter, and change sends the
     * update.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Example: options1 = 2 and option2 = 0 give the picker text of province 2, a space,
            // then that province's first city. options3 is not read because only two levels are
            // set.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " "
                        + options2Items.get(options1).get(option2);
                mMivPlace.setStatus(tx);
                presenter.setSend_area(tx);
                presenter.change(rootView);
            }
        })
                .isDialog(true)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setBgColor(0x00000000)
                .setDividerColor(0x00000000)
                .setSubmitColor(getResources().getColor(R.color.colorThemeText))
                .setTextColorCenter(0xff000000) //设置选中项文字颜色
                .setTitleBgColor(0x00000000)    //设置标题背景色
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2f)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }


    /**
     * Keeps the fetched store info for the name, return and balance clicks and draws the picture
     * and name. The shipping and area rows are not filled here.
     */
    @Override
    public void model(StoreInfoBean bean) {
        mInfoBean=bean;
        mStoreId = bean.storeId;
        // The image value goes through GeneralUtil.getImagePath before loading, the same way
        // success does after an upload.
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.store_img), mIvStoreImg, 2);
        mMivName.setStatus(bean.store_name);

    }


    /**
     * Created at most once, by MSG_LOAD_DATA; null until then.
     */
    private Thread thread;
    /**
     * Gates the area picker; the handler sets it on the main thread.
     */
    private boolean isLoaded = false;

    /**
     * Created without a looper argument while the activity is being constructed, so it handles
     * messages on the main thread. initJsonData posts to it from whichever thread it runs on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // The worker runs initJsonData, which posts MSG_LOAD_SUCCESS back to this
                        // handler when done.
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(ShopInfoActivity.this, "地区加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Province entries for the first picker level; replaced by initJsonData.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names for each province, at the same index as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Shows a centred dialog with a wheel of shipping company names. list is built from beans in
     * order, so the wheel position is also the index into beans; that is how the chosen name is
     * mapped back to its expressId.
     */
    private void showExpress(List<ExpressBean> beans) {
        final List<String> list = new ArrayList<>();
        list.clear();
        for (ExpressBean bean : beans) {
            list.add(bean.company_name);
        }
        AnyLayer.with(this)
                .contentView(R.layout.pop_exp)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // The wheel is filled while the layer is showing, before it becomes
                        // visible.
                        WheelPicker wheelMain = anyLayer.getView(R.id.wp_type);
                        wheelMain.setData(list);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_ok, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        WheelPicker wheelMain = anyLayer.getView(R.id.wp_type);
                        // Example: with three companies and the wheel at position 1, the second
                        // name is shown in mMivExpress and the second bean's expressId goes to the
                        // presenter before change sends it.
                        String text = (String) wheelMain.getData().get(wheelMain.getCurrentItemPosition());
                        mMivExpress.setStatus(text);
                        presenter.setExpress(beans.get(wheelMain.getCurrentItemPosition()).expressId);
                        presenter.change(rootView);
                        anyLayer.dismiss();
                    }
                })
                .show();
    }


    /**
     * Bottom sheet with take-photo, choose-from-gallery and cancel. Each option dismisses the
     * sheet first. Both picture paths use RESULT_CAMERA, so the result reaches the same
     * onActivityResult case.
     */
    private void showPopPhoto() {
        AnyLayer.with(this)
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // The capture is cropped under a circular overlay and compressed.
                        // onActivityResult reads the compressed path, so compress(true) is needed
                        // here.
                        PictureSelector.create(ShopInfoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .cropCompressQuality(50)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .forResult(RESULT_CAMERA);

                    }
                })
                .onClick(R.id.tv_choose, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        // Passing true keeps the circular crop overlay for gallery pictures too.
                        ShopInfoActivity.this.choosePic(true, RESULT_CAMERA);

                    }
                })
                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();

                    }
                })
                .show();
    }

    /**
     * Opens the gallery for exactly one image (min and max 1, single mode), with crop and
     * compression. b switches the circular crop overlay, and resultCamera is the request code
     * handed back to onActivityResult.
     */
    private void choosePic(boolean b, int resultCamera) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(50)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(b)// 是否圆形裁剪
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(resultCamera);
    }


    /**
     * Acts only when resultCode is RESULT_OK, so a cancelled pick leaves the current picture. The
     * first item's compressed file is loaded, rounded and turned into a string by
     * GeneralUtil.bitmapToString. That string is set as store_img before change sends it, and
     * success then redraws the picture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CAMERA:
                    // Single selection means index 0 is the one picture.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mFilePath = selectList.get(0).getCompressPath();

                    Bitmap bmp = ImageUtil.toRoundBitmap(ImageUtil.
                            getBitmapFormPath(mFilePath));

                    String s = GeneralUtil.bitmapToString(getContext(), bmp);
                    presenter.setStore_img(s);
                    presenter.change(rootView);
                    break;
            }
        }
    }

    /**
     * Path of the last compressed picture; set in onActivityResult.
     */
    private String mFilePath;

    /**
     * Reloads the picture from the returned bean's store_img rather than showing the local bitmap.
     */
    @Override
    public void success(StoreImgBean bean) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.store_img), mIvStoreImg, 2);
    }

    /**
     * Reached after presenter.expressList from the shipping row click; each call opens a new
     * dialog.
     */
    @Override
    public void expressList(List<ExpressBean> list) {
        showExpress(list);
    }

    /**
     * Runs on the main thread from onResume, or on the worker thread when MSG_LOAD_DATA is
     * handled. It replaces options1Items with the parsed provinces and rebuilds options2Items as
     * one city-name list per province, in province order. It then posts MSG_LOAD_SUCCESS so
     * isLoaded is set on the main thread. A file that fails to parse gives empty lists, and
     * success is still posted.
     */
    private void initJsonData() {//解析数据
        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // A new list, not a cleared one, so calling this on every resume does not append the
        // cities twice.
        options2Items = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */

            options2Items.add(CityList);

        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Expects a JSON array of province objects and converts each one with Gson. Any exception
     * stops the loop and is only printed, so the caller gets the provinces read so far. For
     * example, if element 3 is not an object, optJSONObject returns null, toString throws, and
     * elements 0 to 2 are returned. Malformed input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
