/*
 * Resolves data-binding requests for this module's two layouts. getDataBinder looks the resource
 * id up in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching Impl
 * class. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * names binding variable ids. collectDependencies adds the base adapters' mapper, so its bindings
 * are looked up as well.
 */
package com.welvoria.git.flutter_merge_tg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvoria.git.flutter_merge_tg.databinding.ActivityWebBindingImpl;
import com.welvoria.git.flutter_merge_tg.databinding.PopPrivacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids (activity_web, pop_privacy) to their binding classes.
 * Unknown layouts give null, so the other modules' mappers can be tried instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_POPPRIVACY = 2;

  /**
   * Translates resource ids, which are large and build-dependent, into the small local constants
   * the switch below can branch on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_privacy, LAYOUT_POPPRIVACY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, and the local constants start at 1.
    // So 0 means the layout belongs to some other module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          // Only an exact match of the tag stored on the root view is accepted. Any other non-null
          // tag throws rather than falling through to null.
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRIVACY: {
          if("layout/pop_privacy_0".equals(tag)) {
            return new PopPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_privacy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read, so it yields no binding
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same no-match value that getDataBinder's lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the table; SparseArray.get yields null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The framework also consults this mapper, so bindings defined in the base adapters library
    // resolve through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 stands for all properties at once, as when a whole object reports a change.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_web_0", com.welvoria.git.flutter_merge_tg.R.layout.activity_web);
      sKeys.put("layout/pop_privacy_0", com.welvoria.git.flutter_merge_tg.R.layout.pop_privacy);
    }
  }
}
