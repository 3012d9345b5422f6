/*
 * Runs the app's update check: fetchConfig builds an UpdateCheck from this view model and the
 * request, then runs it through the base class's launch, and observers of updateLiveData receive
 * the resulting WmUpdateBean.
 */
package com.dormevo.camera.palette.model;

import androidx.lifecycle.MutableLiveData;

import com.dormevo.camera.palette.bean.WmUpdateBean;
import com.dormevo.camera.palette.bean.WmUpdateRequest;
import com.dormevo.camera.palette.model.base.BaseViewModel;

import app.model.repository.internal.palette.UpdateCheck;
import app.model.repository.internal.palette.datasource.MaRepository;

public final class MainViewModel extends BaseViewModel {

    public final MaRepository mainRepository;
    public final MutableLiveData<WmUpdateBean> updateLiveData;

    public MainViewModel(MaRepository mainRepository) {
        this.mainRepository = mainRepository;
        updateLiveData = new MutableLiveData<>();
    }

    /** Asks the app's server for a config; an answer lands in updateLiveData, anything else toasts. */
    public final void fetchConfig(WmUpdateRequest request) {
        // Each call builds a fresh UpdateCheck and passes its invokeSuspend method to launch.
        launch(new UpdateCheck(this, request)::invokeSuspend);
    }
}
