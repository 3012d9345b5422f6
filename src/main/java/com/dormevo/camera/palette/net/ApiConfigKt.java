/*
 * Resolves the API base URL for a host type: type 2 reads one system property and type 3 another,
 * each falling back to its built-in default address.
 */
package com.dormevo.camera.palette.net;

public final class ApiConfigKt {

    public static final String debugUrl = "https://test-api.example/";
    public static final String newUrl = "https://api.example/";
    public static final String bd_api = "https://aip.baidubce.com/";

    public static final boolean IS_DEBUG = false;

    public static final int NEW_URL = 2;

    public static final int OTHER_URL = 3;

    public static final String getHost(int hostType) {
        String host = null;
        switch (hostType) {
            case 2:
                // A property set before a service is first built overrides the default.
                host = System.getProperty("palette.api.url", newUrl);
                break;
            case 3:
                host = System.getProperty("palette.image.url", bd_api);
                break;
        }
        return host;
    }
}
