/*
 * View model whose constructor accepts a SplashRepository and calls the base constructor.
 */
package com.dormevo.camera.palette.model;

import com.dormevo.camera.palette.model.base.BaseViewModel;

import app.model.repository.internal.palette.datasource.SplashRepository;

public final class SplashViewModel extends BaseViewModel {

    public SplashViewModel(SplashRepository wmSplashRepository) {
        super();
    }
}
