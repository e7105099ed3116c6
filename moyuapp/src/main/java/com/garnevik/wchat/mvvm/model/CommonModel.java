package com.garnevik.wchat.mvvm.model;

import android.app.Application;

/** The model of CommonViewModel: nothing beyond the base. */
public class CommonModel extends BaseModel {
    public CommonModel(Application application) {
        super(application);
    }
}
