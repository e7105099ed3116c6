/*
 * Searches nearby points of interest with the AMap search SDK and feeds the results to a list
 * view. getList stores the request type, builds a keyword query with the given page number and
 * size, limits it to a 1000-metre radius around Const's latitude and longitude, and starts an
 * asynchronous search with this object as listener. onPoiSearched later reads the stored request
 * type to decide whether results are added, replace the list or are appended. setKeyWord should
 * therefore be called before getList.
 */
package com.peldazo.diaoyu.presenter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.peldazo.diaoyu.Const.Const;
import com.peldazo.diaoyu.base.ListPresenter;
import com.peldazo.diaoyu.factory.VideoItem;
import com.peldazo.diaoyu.view.base.ArrayView;

import java.util.ArrayList;

public class PoiPresenter extends ListPresenter<ArrayView<PoiItem>> implements PoiSearch.OnPoiSearchListener {

    private String keyWord;
    private ArrayList<VideoItem> mItemList;
    /**
     * Shared between getList and the async callback. If getList is called again before the first
     * reply returns, the earlier reply is applied using the newer request type.
     */
    private int request_type;

    public PoiPresenter(Context context) {
        super();
        this.context = context;
    }


    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void getList(View loadingView, int pageNum, int pageSize, int request_type) {
        this.request_type = request_type;

        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);
        try {
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Const.LATITUDE, Const.LONGITUDE), 1000));
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {

        }
    }

    Context context;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result becomes an empty list, so the view is still called and can end its loading
        // state.
        ArrayList<PoiItem> pois = poiResult != null ? poiResult.getPois() : new ArrayList<PoiItem>();
        // 0: first load, 1: refresh, 2: load more
        switch (request_type) {
            case 0:
                // The view is always given 20, whatever pageSize was passed to getList.
                view.addDatas(pois, 20);
                break;
            case 1:
                view.refresh(pois, 20);
                break;
            case 2:
                view.loadMore(pois, 20);
                break;
        }
    }

    /**
     * This presenter never asks for a single-item lookup, so this callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
