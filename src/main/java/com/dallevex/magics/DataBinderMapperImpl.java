/*
 * Creates binding objects for two layouts, live_list_channel_layout and live_list_item. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and
 * then the root view's tag must match the expected string before the binding class is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns BR
 * numbers back into names. collectDependencies returns two other mapper instances, one from the
 * androidx base adapters and one from the homepage package.
 */
package com.dallevex.magics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.databinding.LiveListChannelLayoutBindingImpl;
import com.dallevex.magics.databinding.LiveListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIVELISTCHANNELLAYOUT = 1;

  private static final int LAYOUT_LIVELISTITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_list_channel_layout, LAYOUT_LIVELISTCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_list_item, LAYOUT_LIVELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown id and the local numbers start at 1, so a layout
    // missing from the table falls through to the null return.
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVELISTCHANNELLAYOUT: {
          // A known layout with a different tag string throws IllegalArgumentException, so a new
          // layout variant needs a matching case here and in InnerLayoutIdLookup.
          if("layout/live_list_channel_layout_0".equals(tag)) {
            return new LiveListChannelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_list_channel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVELISTITEM: {
          if("layout/live_list_item_0".equals(tag)) {
            return new LiveListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Several root views are only checked for a tag on the first one; neither known layout is
    // built from several roots, so this returns null or throws.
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
    // Example: "layout/live_list_item_0" gives R.layout.live_list_item, while an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 9 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.magics.homepage.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys mirror the constants in BR, so a property added to one must be added to the other.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "multipleVideo");
      sKeys.put(2, "adapter");
      sKeys.put(3, "singleVideo");
      sKeys.put(4, "followAnchorInfo");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "channelName");
      sKeys.put(7, "video");
      sKeys.put(8, "time");
      sKeys.put(9, "mAnchorInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These strings must equal the tags compared in getDataBinder, or getLayoutId and
     * getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/live_list_channel_layout_0", R.layout.live_list_channel_layout);
      sKeys.put("layout/live_list_item_0", R.layout.live_list_item);
    }
  }
}
