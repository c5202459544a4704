/*
 * Wraps an object behind a dynamic proxy of one interface. create builds the proxy around a
 * Forwarder, which sends each interface call to the handler first and then, when a target exists,
 * to the target, whose result wins. isProxy recognizes only proxies whose handler is such a
 * Forwarder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Builds proxies of an interface that hand each call to a handler and then on to the target object.
 */
final class ProxyFactory {
    private ProxyFactory() {
    }

    static Object create(Class<?> type, Object target, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Forwarder(target, handler));
    }

    static boolean isProxy(Object object) {
        return object != null && Proxy.isProxyClass(object.getClass()) && Proxy.getInvocationHandler(object) instanceof Forwarder;
    }

    private static final class Forwarder implements InvocationHandler {
        private final Object target;
        private final InvocationHandler handler;

        Forwarder(Object target, InvocationHandler handler) {
            this.target = target;
            this.handler = handler;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                // equals compares proxy identity and does not delegate. hashCode and toString go
                // to the target, or to the Forwarder itself when the target is null.
                return "equals".equals(method.getName()) ? proxy == args[0] : method.invoke(this.target != null ? this.target : this, args);
            }
            Object result = this.handler.invoke(proxy, method, args);
            return this.target != null ? method.invoke(this.target, args) : result;
        }
    }
}
