/*
 * Subclasses the JPush common service without adding any behaviour.
 */
package com.dormevo.camera.palette.jpush;

import cn.jpush.android.service.JCommonService;

public final class JGService extends JCommonService {
}
