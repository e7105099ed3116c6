package com.garnevik.wchat.mvvm.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.model.BaseModel;

import java.util.List;

/**
 * A paged list's view model: subclasses load a page on onViewRefresh/onViewLoadMore and answer through these
 * events, which the refresh views apply to their SmartRefreshLayout and adapter.
 */
public class BaseRefreshViewModel<M extends BaseModel, T> extends BaseViewModel<M> {
    private SingleLiveEvent<List<T>> finishRefreshEvent;
    private SingleLiveEvent<List<T>> finishLoadMoreEvent;
    private SingleLiveEvent<View> showAdapterEmptyViewEvent;
    private SingleLiveEvent<Void> showAdapterNetErrViewEvent;
    private SingleLiveEvent<Void> errorLoadMoreEvent;

    public BaseRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /** Value: the first page, replacing the list. */
    public SingleLiveEvent<List<T>> getFinishRefreshEvent() {
        return finishRefreshEvent = create(finishRefreshEvent);
    }

    /** Value: a further page to append; null: no more pages. */
    public SingleLiveEvent<List<T>> getFinishLoadMoreEvent() {
        return finishLoadMoreEvent = create(finishLoadMoreEvent);
    }

    /** Value: the view the adapter shows when the list is empty (null: clear the list only). */
    public SingleLiveEvent<View> getShowAdapterEmptyViewEvent() {
        return showAdapterEmptyViewEvent = create(showAdapterEmptyViewEvent);
    }

    public SingleLiveEvent<Void> getShowAdapterNetErrViewEvent() {
        return showAdapterNetErrViewEvent = create(showAdapterNetErrViewEvent);
    }

    public SingleLiveEvent<Void> getErrorLoadMoreEvent() {
        return errorLoadMoreEvent = create(errorLoadMoreEvent);
    }

    public void onViewRefresh() {
    }

    public void onViewLoadMore() {
    }
}
