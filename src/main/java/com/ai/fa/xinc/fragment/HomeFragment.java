/*
 * Home screen with a banner image, a three-column grid and a one-column list, both filled from a
 * single GonglueEntity list. Tapping an entry in either list stores it as the selection and
 * requests a lazy load. When onLazyLoad runs, it opens the detail screen with that entry's title
 * and content and clears the selection. Views are looked up through a per-fragment id cache that
 * is emptied in onDestroyView.
 */
package com.ai.fa.xinc.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.util.DensityUtils;
import com.ai.fa.sfive.R;
import com.ai.fa.xinc.ViewIds;
import com.ai.fa.xinc.activity.ZixunDetailActivity;
import com.ai.fa.xinc.adapter.GonglueCardAdapter;
import com.ai.fa.xinc.adapter.GonglueGridAdapter;
import com.ai.fa.xinc.entity.GonglueEntity;
import com.ai.fa.xinc.lazy.BaseLazyFragment;
import com.ai.fa.xinc.util.DataUtils;
import com.ai.fa.xinc.util.SpaceItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;

public final class HomeFragment extends BaseLazyFragment {
    /**
     * Maps view ids to views found under the fragment's root; created on the first lookup.
     */
    private HashMap viewCache;
    private GonglueGridAdapter gridAdapter;
    private GonglueCardAdapter listAdapter;
    /**
     * Set by either click listener and cleared once the detail screen is started; null means there
     * is nothing to open.
     */
    private GonglueEntity selectedEntity;

    /**
     * These static accessors let the anonymous listeners and the runnable reach the private
     * fields.
     */
    public static final GonglueGridAdapter getGridAdapter(HomeFragment homeFragment) {
        return homeFragment.gridAdapter;
    }

    public static final GonglueCardAdapter getListAdapter(HomeFragment homeFragment) {
        return homeFragment.listAdapter;
    }

    public static final GonglueEntity getSelectedEntity(HomeFragment homeFragment) {
        return homeFragment.selectedEntity;
    }

    public static final void setSelectedEntity(HomeFragment homeFragment, GonglueEntity entity) {
        homeFragment.selectedEntity = entity;
    }

    public static final void onSelectionChanged(HomeFragment homeFragment) {
        homeFragment.requestLazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("首页");
        Glide.with(this.requireActivity())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.jituwang.com%2Fuploads%2Fallimg%2F150911%2F258297-150911104R759.jpg&refer=http%3A%2F%2Fwww.jituwang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1632024159&t=07d4adfac5ed0cf501b91c4b5e4431bf")
                .into((ImageView) this.findCachedView(ViewIds.ivBanner));
        this.gridAdapter = new GonglueGridAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.list1);
        // Three spans here match the span count of 3 given to SpaceItemDecoration, with 14 dp
        // spacing converted to pixels for the screen density.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        SpaceItemDecoration decoration = new SpaceItemDecoration(3, DensityUtils.dp2px(this.getActivity(), 14), DensityUtils.dp2px(this.getActivity(), 14));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(this.gridAdapter);
        this.listAdapter = new GonglueCardAdapter();
        recyclerView = (RecyclerView) this.findCachedView(ViewIds.list2);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
        decoration = new SpaceItemDecoration(1, DensityUtils.dp2px(this.getActivity(), 14), DensityUtils.dp2px(this.getActivity(), 14));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(this.listAdapter);
        // Both listeners share one flow: store the tapped item, then request the lazy load that
        // opens it.
        this.gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                HomeFragment.setSelectedEntity(HomeFragment.this, HomeFragment.getGridAdapter(HomeFragment.this).getItem(position));
                HomeFragment.onSelectionChanged(HomeFragment.this);
            }
        });
        this.listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                HomeFragment.setSelectedEntity(HomeFragment.this, HomeFragment.getListAdapter(HomeFragment.this).getItem(position));
                HomeFragment.onSelectionChanged(HomeFragment.this);
            }
        });
        List<GonglueEntity> list = DataUtils.getGonglueList();

        // The first three entries fill the grid and the rest fill the list, so ten entries give 3
        // cells and 7 rows; subList throws if fewer than three are returned.
        this.gridAdapter.setList(list.subList(0, 3));
        this.listAdapter.setList(list.subList(3, list.size()));
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting to list1 runs the check on the main thread after pending work; list1 must be
        // found, since findCachedView returns null without a view.
        this.findCachedView(ViewIds.list1).post(new Runnable() {
            @Override
            public final void run() {
                // A lazy load with no selection opens nothing.
                if (HomeFragment.getSelectedEntity(HomeFragment.this) == null) {
                    return;
                }

                GonglueEntity entity = HomeFragment.getSelectedEntity(HomeFragment.this);
                Pair[] params = new Pair[]{TuplesKt.to("title", entity.getTitle()), TuplesKt.to("content", entity.getContent())};
                AnkoInternals.internalStartActivity(requireActivity(), ZixunDetailActivity.class, params);
                // Clearing the selection keeps a later lazy load from reopening the same entry.
                HomeFragment.setSelectedEntity(HomeFragment.this, null);
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * A hit is returned directly; a miss searches getView and caches the result. Without a view it
     * returns null and caches nothing, and an id that is not found is stored as null, which reads
     * as a miss, so later calls search again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops the cache from returning views of the old
        // hierarchy once the view is created again.
        this.clearViewCache();
    }
}
