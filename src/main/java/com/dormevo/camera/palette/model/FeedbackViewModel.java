/*
 * View model that keeps the feedback repository it is given and a LiveData of String for result
 * messages, which starts without a value until something posts one.
 */
package com.dormevo.camera.palette.model;

import androidx.lifecycle.MutableLiveData;

import com.dormevo.camera.palette.model.base.BaseViewModel;

import app.model.repository.internal.palette.datasource.FeedbackRepository;

public final class FeedbackViewModel extends BaseViewModel {

    public final FeedbackRepository feedbackRepository;
    public final MutableLiveData<String> resultMessage;

    public FeedbackViewModel(FeedbackRepository feedbackRepository) {
        this.feedbackRepository = feedbackRepository;
        resultMessage = new MutableLiveData<>();
    }
}
