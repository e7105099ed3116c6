package com.pelsalio.moyuapp.mvvm.model;

import android.app.Application;

import com.garnevik.wchat.mvvm.model.BaseModel;

/** The model its view model is built with (requests are made by the view model itself). */
public class FragmentRepository extends BaseModel {
    public FragmentRepository(Application application) {
        super(application);
    }
}
