package com.dormevo.camera.palette.model;

import com.dormevo.camera.palette.model.base.BaseViewModel;

import com.base.core.data.app.repository.JsBridge;

/**
 * Keeps no state of its own beyond BaseViewModel.
 */
public final class HsAiViewModel extends BaseViewModel {

    public HsAiViewModel(JsBridge hsRepository) {
        super();
    }
}
