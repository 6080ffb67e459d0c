package com.ai.fa.xinc;

import com.ai.fa.sfive.R;

/**
 * The ids of the views that the screens look up, each the id of the view in its layout.
 */
public final class ViewIds {
    /**
     * Each constant reads R.id directly, so a layout id that is renamed or removed breaks the
     * build here.
     */
    public static final int topbar = R.id.topbar;
    public static final int ivBanner = R.id.ivBanner;
    public static final int list1 = R.id.list1;
    public static final int list2 = R.id.list2;
    public static final int list = R.id.list;
    public static final int tvEmpty = R.id.tvEmpty;
    public static final int noteTopBar = R.id.noteTopBar;
    public static final int etTitle = R.id.etTitle;
    public static final int etContent = R.id.etContent;
    public static final int detailTopBar = R.id.detailTopBar;
    public static final int webview = R.id.webview;
    public static final int bannerContainer = R.id.bannerContainer;
}
