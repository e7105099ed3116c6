/*
 * Binds a CommonModel to BaseViewModel and exposes an empty inner UIChangeObserver through uc.
 */
package com.garnevik.wchat.mvvm.viewmodel

import android.app.Application
import com.garnevik.wchat.mvvm.model.CommonModel

class CommonViewModel(application: Application,model: CommonModel) : BaseViewModel<CommonModel>(application,model) {

    var uc =  UIChangeObserver()

    inner class UIChangeObserver {
    }

}
