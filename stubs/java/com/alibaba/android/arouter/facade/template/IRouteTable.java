// Stand-in for ARouter (com.alibaba.android.arouter): the route tables its annotation processor would
// generate. ARouter.init loads every implementation listed in
// META-INF/services/com.alibaba.android.arouter.facade.template.IRouteTable (java.util.ServiceLoader).
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteTable {
    /** Puts path -> destination class (an Activity, an androidx Fragment or an IProvider). */
    void loadInto(Map<String, Class<?>> routes);
}
