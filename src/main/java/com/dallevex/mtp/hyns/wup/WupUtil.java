package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.NSCall;
import com.duowan.jce.wup.UniPacket;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Turns an @NSApi(WupProtocol.class) interface into calls: each method call is a UniPacket to
 * the interface's @WupServant (or the method's @WupFunc servant), function = the method name (or
 * @WupFunc value), each argument put under its @WupReq key (unkeyed: ""). The answer is read
 * under the @WupRsp key (unkeyed: "") as its class, or as the return type's argument.
 */
public final class WupUtil {
    private static final AtomicInteger sRequestId = new AtomicInteger();

    private WupUtil() {
    }

    /** A call that sends the packet as it is; its answer is the reply packet (UnipacketApi). */
    public static NSCall<UniPacket> request(UniPacket packet) {
        return new WupCall<>(packet, "", UniPacket.class);
    }

    /**
     * A request packet to servant/function with the request under the key, built into the given
     * packet (a new one when null).
     */
    public static UniPacket create(String servant, String function, String key, Object request, UniPacket packet) {
        UniPacket out = packet == null ? new UniPacket() : packet;
        out.setRequestId(sRequestId.incrementAndGet());
        out.setServantName(servant);
        out.setFuncName(function);
        if (request != null) {
            out.put(key, request);
        }
        return out;
    }

    /** The servant's return code in a reply, under the key ("": under "iRet"); 0 when it has none. */
    public static int getCode(UniPacket packet, String key) {
        Integer code = packet.get(key == null || key.isEmpty() ? "iRet" : key, 0);
        return code == null ? 0 : code;
    }

    /** The value the reply holds under the key, in the shape of the prototype. */
    public static <T> T getObject(UniPacket packet, String key, T proto) throws ParseException {
        T value;
        try {
            value = packet.get(key, proto);
        } catch (RuntimeException e) {
            throw new ParseException("bad " + key + " in " + packet.getServantName() + "." + packet.getFuncName(), e);
        }
        if (value == null) {
            throw new ParseException("no " + key + " in " + packet.getServantName() + "." + packet.getFuncName(), null);
        }
        return value;
    }

    public static Object create(final Class<?> api) {
        return Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                WupCall<?> call = newCall(api, method, args);
                return Observable.class.isAssignableFrom(method.getReturnType()) ? call.observable() : call;
            }
        });
    }

    private static WupCall<?> newCall(Class<?> api, Method method, Object[] args) {
        WupFunc func = method.getAnnotation(WupFunc.class);
        WupServant servant = api.getAnnotation(WupServant.class);
        UniPacket packet = new UniPacket();
        packet.setRequestId(sRequestId.incrementAndGet());
        packet.setServantName(func != null && !func.servant().isEmpty() ? func.servant() : servant.value());
        packet.setFuncName(func != null && !func.value().isEmpty() ? func.value() : method.getName());
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            String key = "";
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof WupReq) {
                    key = ((WupReq) annotation).value();
                }
            }
            if (args[i] != null) {
                packet.put(key, args[i]);
            }
        }
        WupRsp rsp = method.getAnnotation(WupRsp.class);
        Class<?> rspClass;
        String rspKey = "";
        if (rsp != null) {
            rspClass = rsp.classes()[0];
            rspKey = rsp.keys().length > 0 ? rsp.keys()[0] : "";
        } else {
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            rspClass = type == Void.class ? null : (Class<?>) type;
        }
        return new WupCall<>(packet, rspKey, rspClass);
    }
}
