package com.dormevo.camera.palette.model;

import androidx.lifecycle.MutableLiveData;

import com.dormevo.camera.palette.bean.WmUpdateBean;
import com.dormevo.camera.palette.model.base.BaseViewModel;

import com.base.core.data.app.repository.AdLoadHolder;

/**
 * Exposes the repository and a holder for update information.
 */
public final class MainViewModel extends BaseViewModel {

    public final AdLoadHolder mainRepository;
    public final MutableLiveData<WmUpdateBean> updateLiveData;

    public MainViewModel(AdLoadHolder mainRepository) {
        this.mainRepository = mainRepository;
        // Starts empty; observers get nothing until an update bean is set.
        updateLiveData = new MutableLiveData<>();
    }

}
