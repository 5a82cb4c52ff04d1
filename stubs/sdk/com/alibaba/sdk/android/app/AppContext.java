package com.alibaba.sdk.android.app;

import com.alibaba.sdk.android.impl.KernelContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alibaba SDK kernel's AppContext: the context of one SDK id, through which
 * BeanLoader registers a bean's implementation into the kernel's service registry.
 */
public class AppContext {
    private final String alibabaSdkId;

    public AppContext(String alibabaSdkId) {
        this.alibabaSdkId = alibabaSdkId;
    }

    public String getAlibabaSdkId() {
        return alibabaSdkId;
    }

    /**
     * Registers the implementation under each given type; the extra info becomes the service's
     * properties, with the SDK id added under "alibabaSdkId".
     */
    public void registerService(Class<?>[] types, Object impl, Map<String, String> extraInfo) {
        Map<String, String> properties = new HashMap<String, String>();
        if (extraInfo != null) {
            properties.putAll(extraInfo);
        }
        if (alibabaSdkId != null) {
            properties.put("alibabaSdkId", alibabaSdkId);
        }
        KernelContext.serviceRegistry.registerService(types, impl, properties);
    }
}
