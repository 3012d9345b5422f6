/*
 * Sends one HTTP request through the HMS network client and fills a Response with the status,
 * timing, body length and any error. getHttpClient lazily builds two shared static clients under
 * clientLock and returns one of them for each request. execute then takes the full URL as given or
 * rebuilds it from the parsed input URL plus extra query parts, builds the request using
 * addHeaders, submits it synchronously and passes the buffered body stream to readResponse.
 * Exceptions raised while submitting and reading are caught and recorded on the Response, and the
 * streams are closed in the finally block.
 */
package ad.content.cache.net.http.caller.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.openalliance.ad.ppskit.net.http.HttpsConfig;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ad.content.cache.net.http.AdLogger2;
import ad.content.cache.net.http.SSLConfigException;
import ad.content.cache.net.http.util.NetworkUtils;
import ad.content.cache.net.http.util.HttpClientFactory;
import ad.content.cache.net.http.util.SdkInfo;
import ad.content.cache.net.http.util.UrlUtil;

public class NetworkKitCaller extends HttpCaller {

    /**
     * 以 HttpsConfig(false, strictHttps) 构建的client
     */
    public static HttpClient client;
    /**
     * 以 HttpsConfig(true, false) 构建的client
     */
    public static HttpClient secureClient;

    /**
     * A zero-length array used only as the monitor that guards lazy creation of both clients in
     * getHttpClient.
     */
    public static final byte[] clientLock = new byte[0];

    public NetworkKitCaller(Context context) {
        super(context);
    }

    /**
     * 获取HttpClient对象，两个client只创建一次
     * @param request 获取HttpClient的参数
     * @return HttpClient对象
     */
    public final HttpClient getHttpClient(RequestOptions request) {
        // Both clients are built together the first time either one is null. They use the timeouts
        // and QUIC flag of whichever request gets here first, and later requests with other
        // timeouts reuse these clients unchanged.
        synchronized (clientLock) {
            if (client == null || secureClient == null) {
                HttpClient.Builder builder =
                        HttpClientFactory.newBuilder(context, request.useQuic)
                                .readTimeout(request.readTimeout)
                                .connectTimeout(request.connectTimeout)
                                .enableQuic(request.useQuic);
                HttpsConfig.蠶鱅鼕(builder, false, request.strictHttps);
                client = builder.build();

                HttpClient.Builder secureBuilder =
                        HttpClientFactory.newBuilder(context, request.useQuic)
                                .readTimeout(request.readTimeout)
                                .connectTimeout(request.connectTimeout)
                                .enableQuic(request.useQuic);
                HttpsConfig.蠶鱅鼕(secureBuilder, true, false);
                secureClient = secureBuilder.build();
            }
        }

        // The choice between clients is made outside the lock, and every call with the same flag
        // gets the same shared instance.
        if (request.useSecureClient) {
            return secureClient;
        }
        return client;
    }

    @Override
    public Response execute(RequestOptions request, RequestParams params) {
        String url;
        // When no client or URL is available, this empty Response is returned as it is, so callers
        // must inspect its fields instead of expecting an exception.
        Response response = new Response();
        HttpClient httpClient = getHttpClient(request);
        if (httpClient == null) {
            AdLogger2.warn("NetworkKitCaller", "create httpClient failed.");
            return response;
        }
        UrlConfig config = params.urlConfig;
        // With useFullUrl set, fullUrl is sent exactly as stored. Otherwise the URL is rebuilt
        // below from the parts of params.getUrl().
        if (config.useFullUrl) {
            url = config.fullUrl;
        } else {
            List<String> pathSegments = new ArrayList<String>();
            List<String> queryKeys = new ArrayList<String>();
            String inputUrl = params.getUrl();
            String fragment = null;
            String scheme = null;
            String host = null;
            int port = 0;
            if (!TextUtils.isEmpty(inputUrl)) {
                Uri uri = Uri.parse(inputUrl);
                scheme = uri.getScheme();
                host = uri.getHost();
                // Uri.getPort returns -1 when the URL has no explicit port, and the port > 0 check
                // below treats that the same as no port.
                port = uri.getPort();
                List<String> segments = uri.getPathSegments();
                if (segments != null) {
                    pathSegments.addAll(segments);
                }
                // The query stays in its encoded form and is split on '&', so each key=value pair
                // is copied through unchanged.
                String query = uri.getEncodedQuery();
                if (!TextUtils.isEmpty(query)) {
                    String[] queryArgs = query.split("&");
                    for (String queryArg : queryArgs) {
                        queryKeys.add(queryArg);
                    }
                }
                fragment = uri.getEncodedFragment();
            }

            // Extra queries are appended after the pairs from the original URL, so they keep their
            // list order at the end of the query string.
            List<String> pathKeys = params.extraQueries;
            if (pathKeys != null) {
                queryKeys.addAll(pathKeys);
            }
            int index;
            StringBuilder builder = ad.common.lang.text.StringBuilders.concat(scheme, "://", host);
            if (port > 0) {
                builder.append(':').append(port);
            }
            builder.append('/');
            int pathSize = pathSegments.size();
            for (index = 0; index < pathSize; index++) { // url的路径参数
                builder.append(pathSegments.get(index)).append('/');
            }
            UrlUtil.trimTrailingChar(builder, '/');

            int querySize = queryKeys.size();
            if (querySize > 0) {
                builder.append('?');
                for (index = 0; index < querySize; index++) { // url的问号参数
                    builder.append(queryKeys.get(index)).append('&');
                }
                UrlUtil.trimTrailingChar(builder, '&');
            }
            // The fragment, also kept encoded, is appended last, after the query.
            if (!TextUtils.isEmpty(fragment)) {
                builder.append('#').append(fragment);
            }

            url = builder.toString();
        }
        // Only a masked form of the URL goes to the info log; the full URL is written only by the
        // debug log below.
        AdLogger2.infoFormat("NetworkKitCaller", "execute url: %s", UrlUtil.maskUrl(url));
        if (TextUtils.isEmpty(url)) {
            AdLogger2.warn("NetworkKitCaller", "Server url is empty");
            return response;
        }
        long requestStartTime = 0;
        long requestContentLength = 0;
        long readFinishTime = 0;
        InputStream is = null;
        InputStream in = null;
        int httpCode = -1;
        byte[] data = params.body;
        // A null or zero-length body counts as no body. In that case no body provider is attached
        // and addHeaders skips the content headers.
        boolean hasBody = (data != null && data.length > 0);
        Request.Builder requestBuilder = httpClient.newRequest()
                .method(params.httpMethod)
                .url(url);
        addHeaders(requestBuilder, params, hasBody);
        if (hasBody) {
            requestBuilder.requestBody(RequestBodyProviders.create(params.contentType, params.body));
        }
        Request httpRequest = requestBuilder.removeHeader("Accept-Encoding").build();
        try {
            // The body is decoded as UTF-8 only for logging. UnsupportedEncodingException is an
            // IOException, so a decoding failure here would reach the IOException handler.
            if (AdLogger2.isDebugEnabled()) {
                AdLogger2.debugFormat("NetworkKitCaller",
                        "execute, url:%s, headers:%s, bodyGzip:%s, body:%s",
                        url,
                        RequestHeaders.toLogString(httpRequest.getHeaders()),
                        params.gzipBody,
                        hasBody ? new String(data, "UTF-8") : null);
            }

            // The start time is taken just before submission, so a value above zero in the catch
            // blocks means timing can be recorded.
            requestStartTime = System.currentTimeMillis();

            Submit<ResponseBody> submit = httpClient.newSubmit(httpRequest);
            // This is a synchronous call. If it throws, the catch blocks see httpCode still at -1.
            com.huawei.hms.network.httpclient.Response<ResponseBody> hmsResponse = submit.execute();
            httpCode = hmsResponse.getCode();
            AdLogger2.info("NetworkKitCaller", "httpclient_execute response code: " + httpCode);
            ResponseBody body = hmsResponse.getBody();
            // For a code that NetworkUtils classes as type 8, only 竈爩 is set. The code, the
            // timing and the body are left unread; the body's stream is taken only for the finally
            // block to close.
            if (8 == NetworkUtils.getResponseCodeType(httpCode)) {
                response.竈爩 = true;
                is = body != null ? body.getInputStream() : null;
            } else {
                response.蠶鱅鼕 = httpCode;
                response.蠶鱅鼕(requestStartTime, System.currentTimeMillis());
                if (body != null) {
                    // The length reported by the body is stored on the response and also passed to
                    // readResponse.
                    requestContentLength = body.getContentLength();
                    response.糴蠶竈颱癵籲鼕癵簾 = requestContentLength;
                    is = body.getInputStream();
                    boolean isGzipInput = isGzipResponse(hmsResponse);
                    if (AdLogger2.isDebugEnabled()) {
                        AdLogger2.debugFormat("NetworkKitCaller", "isGzipInput: %s", isGzipInput);
                    }
                    in = new BufferedInputStream(is);
                    // readResponse gets the buffered stream and the Response, and its return value
                    // is used as the read-finish time. For example, a start at 1000, a finish at
                    // 1300 and now at 1320 record a duration of 300 and a remainder of 20.
                    readFinishTime = readResponse(request, params, httpCode,
                            in, requestContentLength, response);
                    long requestDuration = readFinishTime - requestStartTime;
                    response.糴蠶竈颱癵籲鼕癵簾(requestDuration);
                    response.籲蠶鱅矡(System.currentTimeMillis() - readFinishTime);
                    response.貜鬚鷙 = params.gzipBody;

                    // These metrics are only logged. If the info or its metrics are missing, the
                    // logging is skipped, and a missing metrics time is logged as -1.
                    RequestFinishedInfo requestFinishedInfo = submit.getRequestFinishedInfo();
                    if (requestFinishedInfo != null && requestFinishedInfo.getMetrics() != null) {
                        AdLogger2.infoFormat("NetworkKitCaller",
                                "req protocol: %s", requestFinishedInfo.getMetrics().getProtocol());
                        AdLogger2.debugFormat("NetworkKitCaller",
                                "req url: %s", requestFinishedInfo.getUrl());
                        AdLogger2.debugFormat("NetworkKitCaller",
                                "req delay: %s",
                                requestFinishedInfo.getMetricsTime() == null ? -1L :
                                        requestFinishedInfo.getMetricsTime().getTotalTime());
                    }
                } else {
                    AdLogger2.warn("NetworkKitCaller", "response error, no response body");
                }
            }
        } catch (SSLConfigException e) {
            AdLogger2.warn("NetworkKitCaller", "http execute encounter SSLConfigException");
            response.鬚鬚鷙貜籲(e);
            if (requestStartTime > 0) {
                readFinishTime = System.currentTimeMillis();
                response.蠶鱅鼕(requestStartTime, readFinishTime);
            }
        } catch (IOException e) {
            AdLogger2.warnFormat("NetworkKitCaller", "http execute encounter %s - http code: %d"
                    , e.getClass().getSimpleName(), httpCode);
            response.鬚鬚鷙貜籲(e);
            if (requestStartTime > 0) {
                response.蠶鱅鼕(requestStartTime, System.currentTimeMillis());
            }
            // A DNS failure also sets 竈爩, the same field that is set for type 8 response codes
            // above.
            boolean isDnsError = NetworkUtils.isDnsError(e);
            if (isDnsError) {
                AdLogger2.warn("NetworkKitCaller", "dns error");
                response.竈爩 = true;
            }
        } catch (Throwable e) {
            AdLogger2.warnFormat("NetworkKitCaller", "http execute encounter %s - http code: %d"
                    , e.getClass().getSimpleName(), httpCode);
            response.鬚鬚鷙貜籲(e);
            if (requestStartTime > 0) {
                response.蠶鱅鼕(requestStartTime, System.currentTimeMillis());
            }
        } finally {
            // This runs on every path. Both streams stay null when there was no body.
            NetworkUtils.closeQuietly(is);
            NetworkUtils.closeQuietly(in);
            AdLogger2.info("NetworkKitCaller", "end request");
        }
        return response;
    }

    //构造Http请求header
    public final void addHeaders(Request.Builder requestBuilder, RequestParams params, boolean hasBody) {
        requestBuilder.addHeader("Accept-Encoding", "gzip");
        // Only userAgentType 1 replaces User-Agent, and only when SdkInfo returns a non-empty
        // value; otherwise no User-Agent is set here.
        if (params.userAgentType == 1) {
            String app = SdkInfo.getUserAgent(context);
            if (!TextUtils.isEmpty(app)) {
                requestBuilder.removeHeader("User-Agent").addHeader(
                        "User-Agent", app);
            }
        }
        RequestHeaders headers = params.headers;
        if (headers != null) {
            Map<String, String> headerMap = headers.getHeaderMap();
            for (Map.Entry<String, String> next : headerMap.entrySet()) {
                requestBuilder.addHeader(next.getKey(), next.getValue());
            }
        }
        // Content headers are written only when there is a non-empty body. Content-Length is the
        // byte count of params.body, so a 42-byte array gives "42". Content-Encoding gzip is
        // declared from the gzipBody flag alone; nothing is compressed here.
        if (hasBody) {
            if (params.gzipBody) {
                requestBuilder.addHeader("Content-Encoding", "gzip");
            }
            String contentType = params.contentType;
            if (contentType != null) {
                requestBuilder.addHeader("Content-Type", contentType);
            }
            byte[] data = params.body;
            if (data != null) {
                requestBuilder.addHeader("Content-Length",
                        String.valueOf(data.length));
            }
        }
    }

    /**
     * Looks up Content-Encoding first with its usual capitalisation and then in lowercase, because
     * the map's key case is not normalised here. Any value equal to gzip, ignoring case, makes the
     * result true. A null or empty map, or values such as identity, give false.
     */
    public final boolean isGzipResponse(com.huawei.hms.network.httpclient.Response<ResponseBody> response) {
        boolean isGzipInput = false;
        Map<String, List<String>> headerMap = response.getHeaders();
        if (headerMap != null && headerMap.size() > 0) {
            List<String> contentEncodings = headerMap.get("Content-Encoding");
            if (contentEncodings == null) {
                contentEncodings = headerMap.get("Content-Encoding".toLowerCase(Locale.ENGLISH));
            }
            if (contentEncodings != null) {
                for (String enc : contentEncodings) {
                    if ("gzip".equalsIgnoreCase(enc)) {
                        isGzipInput = true;
                        break;
                    }
                }
            }
        }
        return isGzipInput;
    }

}
