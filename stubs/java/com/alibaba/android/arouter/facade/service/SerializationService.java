// Stand-in for ARouter (com.alibaba.android.arouter, arouter-api): the object<->JSON service an app may
// provide; ARouter.navigation(SerializationService.class) returns null when no route provides one.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
