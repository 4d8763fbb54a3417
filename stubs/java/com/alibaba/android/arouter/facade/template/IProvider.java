// Stand-in for ARouter (com.alibaba.android.arouter, arouter-api): a service found by route path; init
// runs once, when the router first creates it.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
