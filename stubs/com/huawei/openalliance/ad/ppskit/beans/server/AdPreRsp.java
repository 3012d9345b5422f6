// Stand-in for the PPS kit server bean AdPreRsp (a type of the server API declaration).
package com.huawei.openalliance.ad.ppskit.beans.server;

public class AdPreRsp {
}
