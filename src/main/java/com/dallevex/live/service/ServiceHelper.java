package com.dallevex.live.service;

import com.dallevex.oak.componentkit.service.AbsServiceRegister;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.Collections;
import java.util.Map;

/**
 * Registers a live service's implementation in the app's registry and creates it.
 */
public class ServiceHelper {

    public static <T> T createService(Class<T> service, final Class<? extends T> impl) {
        final Map<String, String> pair = Collections.singletonMap(service.getName(), impl.getName());
        ServiceCenter.registerServices(new AbsServiceRegister() {
            @Override
            public Map<String, String> getServicesMap() {
                return pair;
            }

            @Override
            public Map<String, String> getMockServiceMap() {
                return Collections.emptyMap();
            }
        });
        return ServiceCenter.getService(service);
    }
}
