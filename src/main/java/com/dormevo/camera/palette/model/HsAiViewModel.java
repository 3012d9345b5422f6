/*
 * View model whose constructor accepts an HsAiRepository and calls the base constructor.
 */
package com.dormevo.camera.palette.model;

import com.dormevo.camera.palette.model.base.BaseViewModel;

import app.model.repository.internal.palette.datasource.HsAiRepository;

public final class HsAiViewModel extends BaseViewModel {

    public HsAiViewModel(HsAiRepository hsRepository) {
        super();
    }
}
