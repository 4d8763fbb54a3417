// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): the served SDK's bytecode fails the JVM's
// verifier here, and its work is reporting to Umeng's servers, which nothing here may reach: init
// sets up nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  public static void init(Context context, int deviceType, String pushSecret) {
  }
}
