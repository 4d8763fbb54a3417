/*
 * Connects this module's five layouts to their generated binding classes. getDataBinder turns a
 * layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag string and builds the matching binding. getLayoutId does the reverse, from tag string
 * to resource id, and convertBrIdToString turns a variable id into its name. collectDependencies
 * returns the mappers of three other modules alongside this one.
 */
package com.quamemex.fq.other;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.other.databinding.ActivityNetCheckBindingImpl;
import com.quamemex.fq.other.databinding.ActivityOfficeFileBindingImpl;
import com.quamemex.fq.other.databinding.ActivityOutDateCourseBindingImpl;
import com.quamemex.fq.other.databinding.FragmentNetCheckBindingImpl;
import com.quamemex.fq.other.databinding.FragmentOutDateCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout this module does not know.
   */
  private static final int LAYOUT_ACTIVITYNETCHECK = 1;

  private static final int LAYOUT_ACTIVITYOFFICEFILE = 2;

  private static final int LAYOUT_ACTIVITYOUTDATECOURSE = 3;

  private static final int LAYOUT_FRAGMENTNETCHECK = 4;

  private static final int LAYOUT_FRAGMENTOUTDATECOURSE = 5;

  /**
   * Sized for the five layouts; keys are R.layout resource ids and values are the local codes
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_check, LAYOUT_ACTIVITYNETCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_office_file, LAYOUT_ACTIVITYOFFICEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_out_date_course, LAYOUT_ACTIVITYOUTDATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_check, LAYOUT_FRAGMENTNETCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out_date_course, LAYOUT_FRAGMENTOUTDATECOURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module looks up as 0, which skips the switch and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each tag must be the string "layout/<name>_0"; a view without a tag cannot be matched, so
      // this throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETCHECK: {
          // For example, R.layout.activity_net_check maps to code 1, and only the tag
          // "layout/activity_net_check_0" yields an ActivityNetCheckBindingImpl. Any other tag,
          // including a non-String object, fails equals and throws IllegalArgumentException.
          if ("layout/activity_net_check_0".equals(tag)) {
            return new ActivityNetCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICEFILE: {
          if ("layout/activity_office_file_0".equals(tag)) {
            return new ActivityOfficeFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_office_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTDATECOURSE: {
          if ("layout/activity_out_date_course_0".equals(tag)) {
            return new ActivityOutDateCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_date_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETCHECK: {
          if ("layout/fragment_net_check_0".equals(tag)) {
            return new FragmentNetCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOUTDATECOURSE: {
          if ("layout/fragment_out_date_course_0".equals(tag)) {
            return new FragmentOutDateCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_out_date_course is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so an empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup returns null for an unknown tag, so the check stops a NullPointerException from
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key; only id 0, named "_all" as in BR, is present
    // here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvoria.ll.git.base_logic.DataBinderMapperImpl());
    result.add(new com.welvoria.ll.git.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, so it uses the same
     * five tags that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_net_check_0", com.quamemex.fq.other.R.layout.activity_net_check);
      sKeys.put("layout/activity_office_file_0", com.quamemex.fq.other.R.layout.activity_office_file);
      sKeys.put("layout/activity_out_date_course_0", com.quamemex.fq.other.R.layout.activity_out_date_course);
      sKeys.put("layout/fragment_net_check_0", com.quamemex.fq.other.R.layout.fragment_net_check);
      sKeys.put("layout/fragment_out_date_course_0", com.quamemex.fq.other.R.layout.fragment_out_date_course);
    }
  }
}
