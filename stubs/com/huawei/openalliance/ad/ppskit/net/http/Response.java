// Stand-in for the PPS kit HTTP response: code, body, the caller's flags and the error; timings are not kept.
package com.huawei.openalliance.ad.ppskit.net.http;

public class Response<T> {
    public T 鬚鬚鷙貜籲;
    public int 蠶鱅鼕;
    /** Set when the request should be retried elsewhere (DNS failure or such a code). */
    public boolean 竈爩;
    /** Content length. */
    public long 糴蠶竈颱癵籲鼕癵簾;
    /** Whether the request body was sent gzipped. */
    public boolean 貜鬚鷙;
    public Throwable exception;

    public void 蠶鱅鼕(long startTime, long endTime) {
    }

    public void 糴蠶竈颱癵籲鼕癵簾(long duration) {
    }

    public void 籲蠶鱅矡(long duration) {
    }

    public void 鬚鬚鷙貜籲(Throwable exception) {
        this.exception = exception;
    }
}
