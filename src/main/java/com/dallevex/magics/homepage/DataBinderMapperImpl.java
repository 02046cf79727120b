/*
 * Turns a layout resource id and the tag on that layout's root view into the matching generated
 * binding class, for the eighteen layouts of this module. Each R.layout id is first converted to a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch branch. The
 * branch then checks the root view's tag against one expected string before it builds the binding.
 * getLayoutId does the reverse, mapping a tag string to an R.layout id, and convertBrIdToString
 * turns the numbers declared in BR back into variable names. collectDependencies exposes the
 * mapper from the base adapters library alongside this one.
 */
package com.dallevex.magics.homepage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.magics.homepage.databinding.ActivityChannelDetailBindingImpl;
import com.dallevex.magics.homepage.databinding.ActivityFollowManagerBindingImpl;
import com.dallevex.magics.homepage.databinding.ActivityMagicHomeBindingImpl;
import com.dallevex.magics.homepage.databinding.ActivityProfileBindingImpl;
import com.dallevex.magics.homepage.databinding.ActivityWatchHistoryBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemFollowBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemFollowManagerBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemHistoryTimeBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemHistoryVideoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemProfileVideoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemSearchChannelInfoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemSearchTaskInfoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemSubscribeDetailVideoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemSubscribeMutipleVideoBindingImpl;
import com.dallevex.magics.homepage.databinding.ItemSubscribeSingleVideoBindingImpl;
import com.dallevex.magics.homepage.databinding.SubscribeSearchLayoutBindingImpl;
import com.dallevex.magics.homepage.databinding.TabFragmentFollowBindingImpl;
import com.dallevex.magics.homepage.databinding.TabFragmentSubscribeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means an unknown layout. Each value must be unique and must match its case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCHANNELDETAIL = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWMANAGER = 2;

  private static final int LAYOUT_ACTIVITYMAGICHOME = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYWATCHHISTORY = 5;

  private static final int LAYOUT_ITEMFOLLOW = 6;

  private static final int LAYOUT_ITEMFOLLOWMANAGER = 7;

  private static final int LAYOUT_ITEMHISTORYTIME = 8;

  private static final int LAYOUT_ITEMHISTORYVIDEO = 9;

  private static final int LAYOUT_ITEMPROFILEVIDEO = 10;

  private static final int LAYOUT_ITEMSEARCHCHANNELINFO = 11;

  private static final int LAYOUT_ITEMSEARCHTASKINFO = 12;

  private static final int LAYOUT_ITEMSUBSCRIBEDETAILVIDEO = 13;

  private static final int LAYOUT_ITEMSUBSCRIBEMUTIPLEVIDEO = 14;

  private static final int LAYOUT_ITEMSUBSCRIBESINGLEVIDEO = 15;

  private static final int LAYOUT_SUBSCRIBESEARCHLAYOUT = 16;

  private static final int LAYOUT_TABFRAGMENTFOLLOW = 17;

  private static final int LAYOUT_TABFRAGMENTSUBSCRIBE = 18;

  /**
   * Maps each R.layout id to its local number. It is filled once in the static block below, when
   * the class is initialised, so it is complete before any lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put pairs a layout resource with its case number. Adding a layout needs an entry here,
    // a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups will
    // miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_detail, LAYOUT_ACTIVITYCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_manager, LAYOUT_ACTIVITYFOLLOWMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_magic_home, LAYOUT_ACTIVITYMAGICHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_history, LAYOUT_ACTIVITYWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_manager, LAYOUT_ITEMFOLLOWMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_time, LAYOUT_ITEMHISTORYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_video, LAYOUT_ITEMHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_video, LAYOUT_ITEMPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_channel_info, LAYOUT_ITEMSEARCHCHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_task_info, LAYOUT_ITEMSEARCHTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_detail_video, LAYOUT_ITEMSUBSCRIBEDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_mutiple_video, LAYOUT_ITEMSUBSCRIBEMUTIPLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_single_video, LAYOUT_ITEMSUBSCRIBESINGLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_search_layout, LAYOUT_SUBSCRIBESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fragment_follow, LAYOUT_TABFRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_fragment_subscribe, LAYOUT_TABFRAGMENTSUBSCRIBE);
  }

  /**
   * Builds the binding for a layout with a single root view: translate the resource id, require a
   * tag on the root view, then match that tag exactly against the one string the layout expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_follow yields 6 and reaches the LAYOUT_ITEMFOLLOW case, while a
    // layout id not in the table yields 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known, the tag is mandatory: a missing tag throws RuntimeException
      // instead of returning null, so a view without its tag is reported rather than skipped.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case label is one of the local numbers put in the lookup, so any value that passes
      // the check above is handled here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANNELDETAIL: {
          // equals is called on the literal, so a non-null tag of any type can be compared without
          // a cast. Any tag other than the expected string throws IllegalArgumentException, and
          // the message includes the tag that was received.
          if ("layout/activity_channel_detail_0".equals(tag)) {
            return new ActivityChannelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWMANAGER: {
          if ("layout/activity_follow_manager_0".equals(tag)) {
            return new ActivityFollowManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGICHOME: {
          if ("layout/activity_magic_home_0".equals(tag)) {
            return new ActivityMagicHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magic_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHHISTORY: {
          if ("layout/activity_watch_history_0".equals(tag)) {
            return new ActivityWatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWMANAGER: {
          if ("layout/item_follow_manager_0".equals(tag)) {
            return new ItemFollowManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTIME: {
          if ("layout/item_history_time_0".equals(tag)) {
            return new ItemHistoryTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYVIDEO: {
          if ("layout/item_history_video_0".equals(tag)) {
            return new ItemHistoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEVIDEO: {
          if ("layout/item_profile_video_0".equals(tag)) {
            return new ItemProfileVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCHANNELINFO: {
          if ("layout/item_search_channel_info_0".equals(tag)) {
            return new ItemSearchChannelInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_channel_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTASKINFO: {
          if ("layout/item_search_task_info_0".equals(tag)) {
            return new ItemSearchTaskInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_task_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEDETAILVIDEO: {
          if ("layout/item_subscribe_detail_video_0".equals(tag)) {
            return new ItemSubscribeDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBEMUTIPLEVIDEO: {
          if ("layout/item_subscribe_mutiple_video_0".equals(tag)) {
            return new ItemSubscribeMutipleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_mutiple_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBESINGLEVIDEO: {
          if ("layout/item_subscribe_single_video_0".equals(tag)) {
            return new ItemSubscribeSingleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_single_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIBESEARCHLAYOUT: {
          if ("layout/subscribe_search_layout_0".equals(tag)) {
            return new SubscribeSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFRAGMENTFOLLOW: {
          if ("layout/tab_fragment_follow_0".equals(tag)) {
            return new TabFragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFRAGMENTSUBSCRIBE: {
          if ("layout/tab_fragment_subscribe_0".equals(tag)) {
            return new TabFragmentSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_fragment_subscribe is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id. It is returned only when the
    // id is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on the first view still throws. Past that check the method
    // returns null for every layout id, because no case builds a binding from several views.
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
    // A null tag maps to 0, the same result as an unknown tag, so callers check only one not-found
    // value.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_follow_0" returns R.layout.item_follow. The ternary unboxes the
    // Integer only when the key exists, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are the values of the BR constants. An id with no entry, such as 10, gives null from
    // SparseArray.get, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new single-element list holding a new instance of the base adapters
    // library's own mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table for BR: each key must equal the value of the BR constant with the same name, for
   * example 5 for viewModel. Because it is a nested class, the table is built on the first read of
   * sKeys.
   */
  private static class InnerBrLookup {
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

  /**
   * Keys are the root-view tag strings that getDataBinder checks. Each one maps back to the
   * R.layout id whose case accepts that tag, so this table and the switch must be edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_channel_detail_0", R.layout.activity_channel_detail);
      sKeys.put("layout/activity_follow_manager_0", R.layout.activity_follow_manager);
      sKeys.put("layout/activity_magic_home_0", R.layout.activity_magic_home);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_watch_history_0", R.layout.activity_watch_history);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_follow_manager_0", R.layout.item_follow_manager);
      sKeys.put("layout/item_history_time_0", R.layout.item_history_time);
      sKeys.put("layout/item_history_video_0", R.layout.item_history_video);
      sKeys.put("layout/item_profile_video_0", R.layout.item_profile_video);
      sKeys.put("layout/item_search_channel_info_0", R.layout.item_search_channel_info);
      sKeys.put("layout/item_search_task_info_0", R.layout.item_search_task_info);
      sKeys.put("layout/item_subscribe_detail_video_0", R.layout.item_subscribe_detail_video);
      sKeys.put("layout/item_subscribe_mutiple_video_0", R.layout.item_subscribe_mutiple_video);
      sKeys.put("layout/item_subscribe_single_video_0", R.layout.item_subscribe_single_video);
      sKeys.put("layout/subscribe_search_layout_0", R.layout.subscribe_search_layout);
      sKeys.put("layout/tab_fragment_follow_0", R.layout.tab_fragment_follow);
      sKeys.put("layout/tab_fragment_subscribe_0", R.layout.tab_fragment_subscribe);
    }
  }
}
