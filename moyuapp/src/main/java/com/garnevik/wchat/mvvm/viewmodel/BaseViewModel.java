package com.garnevik.wchat.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.model.BaseModel;

/** A view model with its model and the page-state events its view shows (loading, empty, error, content). */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M mModel;
    private SingleLiveEvent<String> showLoadingViewEvent;
    private SingleLiveEvent<Void> clearStatusEvent;
    private SingleLiveEvent<Integer> showErrorViewEvent;
    private SingleLiveEvent<Void> showEmptyViewEvent;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    /** Value: the loading text (null: none). */
    public SingleLiveEvent<String> getShowLoadingViewEvent() {
        return showLoadingViewEvent = create(showLoadingViewEvent);
    }

    /** Back to the content. */
    public SingleLiveEvent<Void> getClearStatusEvent() {
        return clearStatusEvent = create(clearStatusEvent);
    }

    /** Value: an error code (shown as the error page). */
    public SingleLiveEvent<Integer> getShowErrorViewEvent() {
        return showErrorViewEvent = create(showErrorViewEvent);
    }

    public SingleLiveEvent<Void> getShowEmptyViewEvent() {
        return showEmptyViewEvent = create(showEmptyViewEvent);
    }

    protected static <T> SingleLiveEvent<T> create(SingleLiveEvent<T> event) {
        return event == null ? new SingleLiveEvent<>() : event;
    }
}
