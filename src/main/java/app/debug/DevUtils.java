/*
 * Helpers that depend on the platform build type, plus a factory for dynamic proxies.
 */
package app.debug;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class DevUtils {

    public static final boolean isDebugBuild() {
        String type = Build.TYPE;
        // Build.TYPE is the system image type, so this returns false on user builds whatever the
        // app's own build is.
        return ("eng".equals(type) || "userdebug".equals(type));
    }

    public static final boolean containsWithDevSuffix(Collection collection, String value) {
        // Example: value "x" also matches "x:dev", but only on eng or userdebug builds.
        return collection.contains(value) || (isDebugBuild() && collection.contains(value + ":dev"));
    }

    /**
     * type must be an interface visible to this class's loader, or newProxyInstance throws. A null
     * handler yields null.
     */
    public static final Object createProxy(final Class type, final InvocationHandler handler) {
        if(handler == null) return null;
        return type.cast(
                Proxy.newProxyInstance(DevUtils.class.getClassLoader(), new Class[]{type}, handler)
        );
    }

}
