// Stand-in for the HMS Network Kit request metrics: protocol, URL and total time of a finished call.
package com.huawei.hms.network.httpclient;

public class RequestFinishedInfo {
    private final String url;
    private final Metrics metrics;
    private final MetricsTime metricsTime;

    RequestFinishedInfo(String url, String protocol, long totalTime) {
        this.url = url;
        this.metrics = new Metrics(protocol);
        this.metricsTime = new MetricsTime(totalTime);
    }

    public String getUrl() {
        return url;
    }

    public Metrics getMetrics() {
        return metrics;
    }

    public MetricsTime getMetricsTime() {
        return metricsTime;
    }

    public static class Metrics {
        private final String protocol;

        Metrics(String protocol) {
            this.protocol = protocol;
        }

        public String getProtocol() {
            return protocol;
        }
    }

    public static class MetricsTime {
        private final long totalTime;

        MetricsTime(long totalTime) {
            this.totalTime = totalTime;
        }

        public long getTotalTime() {
            return totalTime;
        }
    }
}
