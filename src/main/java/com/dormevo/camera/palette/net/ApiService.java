/*
 * Declares Retrofit endpoints as suspend functions, each taking a Continuation and returning
 * Object. Six form-encoded image-processing calls send a field map and parse the reply into
 * ComicBean. Three others send a JSON body or nothing and parse a CommonResult wrapper. Relative
 * paths are joined to the base URL of whichever RetrofitClient created the service.
 */
package com.dormevo.camera.palette.net;

import com.dormevo.camera.palette.bean.ComicBean;
import com.dormevo.camera.palette.bean.Feedback;
import com.dormevo.camera.palette.bean.WmUpdateBean;
import com.dormevo.camera.palette.bean.WmUpdateRequest;
import com.dormevo.camera.palette.bean.XcAgreementConfig;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Each map entry becomes one form field, and Retrofit rejects a null key or value in a
     * FieldMap.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/colourize")
    Object getColourize(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/image_quality_enhance")
    Object getTXWSFD(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/dehaze")
    Object getDehaze(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/contrast_enhance")
    Object getContrastEnhance(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/selfie_anime")
    Object getSelfieAnime(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    @FormUrlEncoded
    @POST("rest/2.0/image-process/v1/style_trans")
    Object getStyleTranse(@FieldMap Map<String, Object> map, Continuation<? super ComicBean> continuation);

    /**
     * Only the continuation is taken, so no request fields are sent.
     */
    @POST("ntyyap/agmbrv/protocol/config/getConfig.json")
    Object getAgreementConfig(Continuation<? super CommonResult<List<XcAgreementConfig>>> continuation);

    @POST("ntyyap/agmbrv/configInfo/list.json")
    Object getUpdate(@Body WmUpdateRequest wmUpdateRequest, Continuation<? super CommonResult<WmUpdateBean>> continuation);

    @POST("ntyyap/agmbrv/feedback/add.json")
    Object getFeedResult(@Body Feedback feedback, Continuation<? super CommonResult<String>> continuation);
}
