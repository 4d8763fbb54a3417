// Stand-in for the number-auth SDK's AuthUIConfig (com.mobile.auth.gatewayauth): the look of the
// sign-in page. The builder keeps each setting by name (the page is never shown here).
package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
  public static final int DEFAULT_LOGIN_BTN_TEXT_COLOR = 0xFFFFFFFF;

  private final Map<String, Object> settings;

  /**
   * Settings are read back only as this read-only copy of the builder's map, not through the SDK's
   * typed getters, so later builder calls leave a created config unchanged.
   */
  private AuthUIConfig(Map<String, Object> settings) {
    this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
  }

  /** The settings made on the builder, by setter name without "set". */
  public Map<String, Object> getSettings() {
    return settings;
  }

  public static class Builder {
    private final Map<String, Object> settings = new LinkedHashMap<>();

    private Builder put(String name, Object value) {
      settings.put(name, value);
      return this;
    }

    public Builder setStatusBarHidden(boolean value) {
      return put("StatusBarHidden", value);
    }

    public Builder setStatusBarColor(int value) {
      return put("StatusBarColor", value);
    }

    public Builder setSwitchAccHidden(boolean value) {
      return put("SwitchAccHidden", value);
    }

    public Builder setSloganHidden(boolean value) {
      return put("SloganHidden", value);
    }

    public Builder setCheckboxHidden(boolean value) {
      return put("CheckboxHidden", value);
    }

    public Builder setLogoHidden(boolean value) {
      return put("LogoHidden", value);
    }

    public Builder setNumFieldOffsetY(int value) {
      return put("NumFieldOffsetY", value);
    }

    public Builder setNumberSizeDp(int value) {
      return put("NumberSizeDp", value);
    }

    public Builder setNumberColor(int value) {
      return put("NumberColor", value);
    }

    public Builder setLogBtnOffsetY(int value) {
      return put("LogBtnOffsetY", value);
    }

    public Builder setLogBtnBackgroundPath(String value) {
      return put("LogBtnBackgroundPath", value);
    }

    public Builder setLogBtnMarginLeftAndRight(int value) {
      return put("LogBtnMarginLeftAndRight", value);
    }

    public Builder setLogBtnWidth(int value) {
      return put("LogBtnWidth", value);
    }

    public Builder setLogBtnHeight(int value) {
      return put("LogBtnHeight", value);
    }

    public Builder setLogBtnTextSize(int value) {
      return put("LogBtnTextSize", value);
    }

    public Builder setLogBtnTextColor(int value) {
      return put("LogBtnTextColor", value);
    }

    public Builder setUncheckedImgPath(String value) {
      return put("UncheckedImgPath", value);
    }

    public Builder setCheckedImgPath(String value) {
      return put("CheckedImgPath", value);
    }

    public Builder setPrivacyOffsetY_B(int value) {
      return put("PrivacyOffsetY_B", value);
    }

    public Builder setPrivacyTextSize(int value) {
      return put("PrivacyTextSize", value);
    }

    public Builder setPrivacyMargin(int value) {
      return put("PrivacyMargin", value);
    }

    public Builder setPrivacyState(boolean value) {
      return put("PrivacyState", value);
    }

    public Builder setNavHidden(boolean value) {
      return put("NavHidden", value);
    }

    public Builder setLightColor(boolean value) {
      return put("LightColor", value);
    }

    public Builder setWebViewStatusBarColor(int value) {
      return put("WebViewStatusBarColor", value);
    }

    public Builder setWebNavColor(int value) {
      return put("WebNavColor", value);
    }

    public Builder setWebNavReturnImgPath(String value) {
      return put("WebNavReturnImgPath", value);
    }

    public Builder setWebNavTextColor(int value) {
      return put("WebNavTextColor", value);
    }

    public Builder setWebNavTextSizeDp(int value) {
      return put("WebNavTextSizeDp", value);
    }

    public Builder setVendorPrivacyPrefix(String value) {
      return put("VendorPrivacyPrefix", value);
    }

    public Builder setVendorPrivacySuffix(String value) {
      return put("VendorPrivacySuffix", value);
    }

    public Builder setScreenOrientation(int value) {
      return put("ScreenOrientation", value);
    }

    public Builder setAppPrivacyOne(String first, String second) {
      // Each two-value setter stores both arguments, in order, as one Object array under a single
      // name, where the SDK keeps separate fields.
      return put("AppPrivacyOne", new Object[] {first, second});
    }

    public Builder setAppPrivacyTwo(String first, String second) {
      return put("AppPrivacyTwo", new Object[] {first, second});
    }

    public Builder setAppPrivacyColor(int first, int second) {
      return put("AppPrivacyColor", new Object[] {first, second});
    }

    public Builder setAuthPageActIn(String first, String second) {
      return put("AuthPageActIn", new Object[] {first, second});
    }

    public Builder setAuthPageActOut(String first, String second) {
      return put("AuthPageActOut", new Object[] {first, second});
    }

    public AuthUIConfig create() {
      return new AuthUIConfig(settings);
    }
  }
}
