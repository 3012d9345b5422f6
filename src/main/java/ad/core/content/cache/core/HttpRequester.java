/*
 * Declares the remote calls the ad kit makes as annotated interface methods, with no logic of its
 * own. Each method is a POST whose target host is chosen by the ServerConfig key. The request bean
 * is sent as the Body, and the two maps supply extra headers and cookies. A method's return type
 * fixes how the response body is typed for the caller. Whatever implements this interface must
 * read these annotations, so renaming a key or dropping an annotation changes where and how a
 * request is sent.
 */
package ad.core.content.cache.core;

import com.huawei.openalliance.ad.ppskit.beans.server.AdContentReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.beans.server.AdPreReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AdPreRsp;
import com.huawei.openalliance.ad.ppskit.beans.server.AnalysisReportReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AppConfigReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AppDataCollectionReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AppDataCollectionRsp;
import com.huawei.openalliance.ad.ppskit.beans.server.EventReportReq;
import com.huawei.openalliance.ad.ppskit.beans.server.EventReportRsp;
import com.huawei.openalliance.ad.ppskit.beans.server.InstallAuthReq;
import com.huawei.openalliance.ad.ppskit.beans.server.InstallAuthRsp;
import com.huawei.openalliance.ad.ppskit.beans.server.PermissionReq;
import com.huawei.openalliance.ad.ppskit.beans.server.PermissionRsp;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.util.Map;

public interface HttpRequester {

    /**
     * Fetches ad content from the ad exchange host; isDisplayAd travels as a request option rather
     * than in the body.
     */
    @ServerConfig("adxServer")
    @Post
    Response<AdContentRsp> adContent(@RequestOption boolean isDisplayAd, @Body AdContentReq request,
                                     @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Reuses the event-report response type, so callers handle its result the same way as
     * eventReport.
     */
    @ServerConfig("analyticsServer")
    @Post
    Response<EventReportRsp> analysisReport(@Body AnalysisReportReq request,
                                             @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Sends collected app data, with the same request option as ad content.
     */
    @ServerConfig("appDataServer")
    @Post
    Response<AppDataCollectionRsp> appData(@RequestOption boolean isDisplayAd, @Body AppDataCollectionReq request,
                                            @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Has no request option, unlike the ad and config calls.
     */
    @ServerConfig("permissionServer")
    @Post
    Response<PermissionRsp> permission(@Body PermissionReq request,
                                       @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Returns the raw body as a String, so the caller has to parse the configuration itself.
     */
    @ServerConfig("configServer")
    @Post
    Response<String> appConfig(@RequestOption boolean isDisplayAd, @Body AppConfigReq request,
                                @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Shares the ad exchange host with adContent.
     */
    @ServerConfig("adxServer")
    @Post
    Response<AdPreRsp> adPre(@RequestOption boolean isDisplayAd, @Body AdPreReq request,
                              @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    @ServerConfig("eventServer")
    @Post
    Response<EventReportRsp> eventReport(@Body EventReportReq request,
                                          @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);

    /**
     * Sends the install authorization request to its own configured host.
     */
    @ServerConfig("installAuthServer")
    @Post
    Response<InstallAuthRsp> installAuth(@Body InstallAuthReq installAuthReq,
                                          @Headers Map<String, String> extraHeaders, @Cookies Map<String, String> cookies);
}
