/*
 * Connects this module's five popup layouts to their generated binding classes for Android data
 * binding. getDataBinder turns an app-wide layout resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId works the other way, from tag
 * to resource id. collectDependencies adds the androidx base adapters mapper and the core
 * package's mapper. The lookup tables are static and filled once, so every instance shares them.
 */
package com.welvoria.ll.git.base_logic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvoria.ll.git.base_logic.databinding.ItemPopToolBindingImpl;
import com.welvoria.ll.git.base_logic.databinding.PopCourseUpdateBindingImpl;
import com.welvoria.ll.git.base_logic.databinding.PopSelectPartsBindingImpl;
import com.welvoria.ll.git.base_logic.databinding.PopTipBindingImpl;
import com.welvoria.ll.git.base_logic.databinding.PopToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_ITEMPOPTOOL = 1;

  private static final int LAYOUT_POPCOURSEUPDATE = 2;

  private static final int LAYOUT_POPSELECTPARTS = 3;

  private static final int LAYOUT_POPTIP = 4;

  private static final int LAYOUT_POPTOOL = 5;

  /**
   * Keyed by R.layout resource id; the capacity of 5 matches the five puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tool, LAYOUT_ITEMPOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_course_update, LAYOUT_POPCOURSEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_parts, LAYOUT_POPSELECTPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tip, LAYOUT_POPTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_tool, LAYOUT_POPTOOL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.pop_tip gives 4 and reaches the LAYOUT_POPTIP case. Any resource id not
    // put above gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag is treated as an error and throws, not as a miss that
      // returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPOPTOOL: {
          // Putting the literal on the left means a tag of any other type just fails equals. Only
          // the "_0" tag builds a binding; any other tag for this layout throws.
          if("layout/item_pop_tool_0".equals(tag)) {
            return new ItemPopToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOURSEUPDATE: {
          if("layout/pop_course_update_0".equals(tag)) {
            return new PopCourseUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_course_update is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSELECTPARTS: {
          if("layout/pop_select_parts_0".equals(tag)) {
            return new PopSelectPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_select_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTIP: {
          if("layout/pop_tip_0".equals(tag)) {
            return new PopTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPTOOL: {
          if("layout/pop_tool_0".equals(tag)) {
            return new PopToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_tool is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for every resource id outside the five layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below cannot be out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No switch follows, so even a known id with a tagged
    // view ends in null.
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
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pop_tip_0" gives R.layout.pop_tip, the reverse of the tag check in
    // getDataBinder. Any other string finds no entry and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only id 0, the value of BR._all, yields a
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for exactly its two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvoria.ll.git.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so this table is built only when convertBrIdToString first reads it, by
   * Java's rule of initializing a class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Must list the same five layouts as INTERNAL_LAYOUT_ID_LOOKUP, with tags matching the literals
   * in getDataBinder. Otherwise a layout resolves in one direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_pop_tool_0", com.welvoria.ll.git.base_logic.R.layout.item_pop_tool);
      sKeys.put("layout/pop_course_update_0", com.welvoria.ll.git.base_logic.R.layout.pop_course_update);
      sKeys.put("layout/pop_select_parts_0", com.welvoria.ll.git.base_logic.R.layout.pop_select_parts);
      sKeys.put("layout/pop_tip_0", com.welvoria.ll.git.base_logic.R.layout.pop_tip);
      sKeys.put("layout/pop_tool_0", com.welvoria.ll.git.base_logic.R.layout.pop_tool);
    }
  }
}
