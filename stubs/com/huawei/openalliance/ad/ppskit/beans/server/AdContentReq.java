// Stand-in for the PPS kit server bean AdContentReq (a type of the server API declaration).
package com.huawei.openalliance.ad.ppskit.beans.server;

public class AdContentReq {
}
