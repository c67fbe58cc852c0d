// Stand-in for Getui PushManager (not served). There is no push server: it keeps the alias, and deliverPayload plays the server sending a message to the registered intent service.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        context.startService(new Intent(context, userPushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        intentService = userIntentService;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) return false;
        this.alias = null;
        return true;
    }

    public String getAlias() {
        return alias;
    }

    public boolean deliverPayload(Context context, byte[] payload) {
        if (intentService == null) return false;
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
