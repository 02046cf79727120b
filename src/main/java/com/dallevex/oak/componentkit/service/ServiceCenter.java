package com.dallevex.oak.componentkit.service;

import com.dallevex.mtp.api.ILog;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The service registry: {@code ServiceCenter.getService(IFoo.class)} returns the one instance of the
 * class that implements IFoo.
 *
 * <p>Registration: the app's registry is {@link ServiceRegistry}, one line a service mapping the
 * interface's name to its implementation's name, e.g.
 * {@code put("com.dallevex.magics.login.api.ILoginModule", "com.dallevex.magics.login.impl.LoginModule");}.
 * To add a service, add one such line there. {@link #registerServices} adds further pairs. A
 * concrete class may also be asked for by itself.
 *
 * <p>The instance is made on the first request (public no-argument constructor) and kept. An
 * {@link AbsXService} is then started ({@code onStart}) and joined to the EventBus, so that its
 * {@code @Subscribe} methods receive events. An interface that no loaded class implements gives null.
 */
public class ServiceCenter {

    private static final ServiceCenter sInstance = new ServiceCenter();

    private final Map<String, String> mServiceNames = new HashMap<>(ServiceRegistry.SERVICES);
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private ILog mLogger;
    private IEnv mEnv;
    private IAbsXServiceCallback mCallback;

    public static ServiceCenter instance() {
        return sInstance;
    }

    public void init(ILog logger, IEnv env, IAbsXServiceCallback callback) {
        mLogger = logger;
        mEnv = env;
        mCallback = callback;
    }

    public static void registerServices(AbsServiceRegister register) {
        synchronized (sInstance) {
            sInstance.mServiceNames.putAll(register.getServicesMap());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        synchronized (sInstance) {
            Object service = sInstance.mServices.get(clazz);
            if (service == null) {
                service = sInstance.create(clazz);
            }
            return (T) service;
        }
    }

    private Object create(Class<?> clazz) {
        String implName = mServiceNames.get(clazz.getName());
        Object service;
        try {
            Class<?> impl;
            if (implName != null) {
                impl = Class.forName(implName);
            } else if (!clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
                impl = clazz;
            } else {
                log("no implementation registered for " + clazz.getName());
                return null;
            }
            service = impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            log("cannot create " + implName + " for " + clazz.getName() + ": " + e);
            if (mEnv != null) {
                mEnv.crashIfDebug(e, "cannot create service %s", clazz.getName());
            }
            return null;
        }
        // Kept before it starts, so that a service that asks for itself while starting gets this one.
        mServices.put(clazz, service);
        if (service instanceof AbsXService) {
            ((AbsXService) service).onStart();
            try {
                EventBus.getDefault().register(service);
            } catch (EventBusException noSubscriberMethods) {
                // a service without @Subscribe methods takes no events
            }
            if (mCallback != null) {
                mCallback.onServiceStart(service);
            }
        }
        return service;
    }

    private void log(String msg) {
        if (mLogger != null) {
            mLogger.error("ServiceCenter", msg);
        }
    }
}
