package com.dormevo.camera.palette.net;

import com.dormevo.camera.palette.bean.ComicBean;
import com.dormevo.camera.palette.bean.Feedback;
import com.dormevo.camera.palette.bean.WmUpdateBean;
import com.dormevo.camera.palette.bean.WmUpdateRequest;
import com.dormevo.camera.palette.bean.XcAgreementConfig;

import java.util.List;
import java.util.Map;

import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u7c72u8836u9c45u77e1_2;
import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8836u9c45u9f15;
import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u9f15u7229u7c3e_2;

import u8c9cu9b1au9dd9.u7ac8u77e1u8836u9b1au9c45.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2;

/**
 * Every path here has no leading slash, so it resolves against the base URL from
 * ApiConfigKt.getHost and keeps that URL's own path. Both base URLs end in "/" so the relative
 * path is appended rather than replacing the last segment.
 */
public interface ApiService {

    /**
     * The six image-process methods share one shape: a map of request fields and a result typed as
     * ComicBean. Any endpoint added to this group must return something ComicBean can be read
     * from.
     */
    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/colourize")
    Object getColourize(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    /**
     * Calls image_quality_enhance; the method name does not follow the endpoint name, so search by
     * path when changing it.
     */
    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/image_quality_enhance")
    Object getTXWSFD(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/dehaze")
    Object getDehaze(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/contrast_enhance")
    Object getContrastEnhance(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/selfie_anime")
    Object getSelfieAnime(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    @u7c72u8836u9c45u77e1_2
    @u9f15u7229u7c3e_2("rest/2.0/image-process/v1/style_trans")
    Object getStyleTranse(@u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 Map<String, Object> map, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super ComicBean> continuation);

    /**
     * Takes no request data; the only argument is the continuation that receives the list wrapped
     * in CommonResult.
     */
    @u9f15u7229u7c3e_2("ntyyap/agmbrv/protocol/config/getConfig.json")
    Object getAgreementConfig(u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super CommonResult<List<XcAgreementConfig>>> continuation);

    /**
     * The whole WmUpdateRequest object goes in as the annotated parameter, so its fields decide
     * what is sent.
     */
    @u9f15u7229u7c3e_2("ntyyap/agmbrv/configInfo/list.json")
    Object getUpdate(@u8836u9c45u9f15 WmUpdateRequest wmUpdateRequest, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super CommonResult<WmUpdateBean>> continuation);

    /**
     * Feedback is sent the same way as getUpdate's request; the reply is only a String inside
     * CommonResult.
     */
    @u9f15u7229u7c3e_2("ntyyap/agmbrv/feedback/add.json")
    Object getFeedResult(@u8836u9c45u9f15 Feedback feedback, u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<? super CommonResult<String>> continuation);
}
