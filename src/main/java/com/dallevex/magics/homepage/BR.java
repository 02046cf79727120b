/*
 * Assigns a fixed integer id to each bindable variable name used by the layouts, and
 * DataBinderMapperImpl maps those ids back to names.
 */
package com.dallevex.magics.homepage;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 2;

  public static final int channelName = 6;

  public static final int followAnchorInfo = 4;

  public static final int mAnchorInfo = 9;

  public static final int multipleVideo = 1;

  public static final int singleVideo = 3;

  public static final int time = 8;

  public static final int video = 7;

  public static final int viewModel = 5;
}
