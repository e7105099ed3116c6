package com.garnevik.wchat.mvvm.model;

import android.app.Application;

/** A view model's data source; holds the Application. */
public class BaseModel {
    protected Application mApplication;

    public BaseModel(Application application) {
        mApplication = application;
    }
}
