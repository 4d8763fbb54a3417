// Stand-in for ARouter (com.alibaba.android.arouter, arouter-api 1.5.2 is served but its init scans the
// APK's dex files, which can't work on this JVM). Routes come from IRouteTable implementations found with
// java.util.ServiceLoader; navigation starts activities, creates fragments, or returns cached providers.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteTable;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class ARouter {
    static final String TAG = "ARouter";
    private static final String SUFFIX_AUTOWIRED = "$$ARouter$$Autowired";
    private static volatile ARouter instance;
    private static volatile boolean debuggable;
    private static volatile boolean logging;

    private Application context;
    private final Map<String, Class<?>> routes = new LinkedHashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();

    private ARouter() {
    }

    /**
     * A second call reloads the route tables here, whereas ARouter ignores init once an earlier
     * init has succeeded.
     */
    public static synchronized void init(Application application) {
        ARouter router = getInstance();
        router.context = application;
        router.routes.clear();
        ClassLoader loader = ARouter.class.getClassLoader();
        Iterator<IRouteTable> tables = ServiceLoader.load(IRouteTable.class, loader).iterator();
        while (true) {
            try {
                if (!tables.hasNext()) {
                    break;
                }
                tables.next().loadInto(router.routes);
            } catch (ServiceConfigurationError e) {
                Log.e(TAG, "init: skipped a route table", e); // a listed table class is missing
            }
        }
        if (logging) {
            Log.i(TAG, "init: " + router.routes.size() + " routes");
        }
    }

    /**
     * This gives an instance even before init, whereas ARouter's getInstance throws an
     * InitException until init has been called.
     */
    public static ARouter getInstance() {
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new ARouter();
                }
            }
        }
        return instance;
    }

    public static void openLog() {
        logging = true;
    }

    public static void openDebug() {
        debuggable = true;
    }

    public static boolean debuggable() {
        return debuggable;
    }

    /**
     * This clears everything in any mode, whereas ARouter's destroy works only when debuggable and
     * otherwise just logs an error.
     */
    public synchronized void destroy() {
        routes.clear();
        providers.clear();
        syringes.clear();
        context = null;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            // ARouter throws its own HandlerException for an empty path, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("ARouter: route path is empty");
        }
        return new Postcard(path);
    }

    /** Runs the "<class>$$ARouter$$Autowired" injector of target, if the app has one. */
    public void inject(Object thiz) {
        String className = thiz.getClass().getName();
        ISyringe syringe;
        synchronized (this) {
            syringe = syringes.get(className);
            if (syringe == null && !syringes.containsKey(className)) {
                try {
                    syringe = (ISyringe) Class.forName(className + SUFFIX_AUTOWIRED).getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    syringe = null;
                }
                syringes.put(className, syringe);
            }
        }
        if (syringe != null) {
            syringe.inject(thiz);
        }
    }

    /** The provider whose route class implements service, or null if none is routed. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        Class<?> found = null;
        synchronized (this) {
            for (Class<?> cls : routes.values()) {
                if (service.isAssignableFrom(cls) && IProvider.class.isAssignableFrom(cls)) {
                    found = cls;
                    break;
                }
            }
        }
        return found == null ? null : (T) provider(found);
    }

    // ---- used by Postcard ----

    public synchronized Class<?> destination(String path) {
        return routes.get(path);
    }

    public Application context() {
        return context;
    }

    /** One instance per provider class, created and initialised on first use. */
    public IProvider provider(Class<?> cls) {
        synchronized (this) {
            IProvider existing = providers.get(cls);
            if (existing != null) {
                return existing;
            }
        }
        IProvider created;
        try {
            created = (IProvider) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create provider " + cls.getName(), e);
        }
        synchronized (this) {
            IProvider existing = providers.get(cls);
            if (existing != null) {
                return existing;
            }
            providers.put(cls, created);
        }
        created.init(context);
        return created;
    }

    static boolean logging() {
        return logging;
    }
}
