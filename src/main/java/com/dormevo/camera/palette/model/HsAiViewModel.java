package com.dormevo.camera.palette.model;

import com.dormevo.camera.palette.model.base.BaseViewModel;

import app.model.repository.internal.palette.datasource.JsBridge;

/**
 * Keeps no state of its own beyond BaseViewModel.
 */
public final class HsAiViewModel extends BaseViewModel {

    public HsAiViewModel(JsBridge hsRepository) {
        super();
    }
}
