// Stand-in for ARouter (com.alibaba.android.arouter, arouter-api): copies a target's extras into its
// fields; ARouter.inject loads the class "<target class>$$ARouter$$Autowired".
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
