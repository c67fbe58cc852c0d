package com.pelnetro.operation.push;

import com.igexin.sdk.PushService;

/** The service Getui's push connection runs in (registered with PushManager.initialize). */
public class GetuiPushService extends PushService {
}
