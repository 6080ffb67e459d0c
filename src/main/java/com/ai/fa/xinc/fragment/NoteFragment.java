/*
 * Notes screen listing the NoteEntity rows stored with LitePal, highest id first, with an
 * empty-state text when there are none. Tapping a row opens NoteActivity with that entity; a long
 * press asks for confirmation, then deletes the row and reloads the list. The add button requests
 * a lazy load, and onLazyLoad opens NoteActivity with no extras. The list is reloaded on every
 * onResume.
 */
package com.ai.fa.xinc.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.util.DensityUtils;
import com.ai.fa.sfive.R;
import com.ai.fa.xinc.ViewIds;
import com.ai.fa.xinc.activity.NoteActivity;
import com.ai.fa.xinc.adapter.NoteAdapter;
import com.ai.fa.xinc.entity.NoteEntity;
import com.ai.fa.xinc.lazy.BaseLazyFragment;
import com.ai.fa.xinc.util.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class NoteFragment extends BaseLazyFragment {
    private HashMap viewCache;
    private NoteAdapter noteAdapter;

    public static final NoteAdapter getNoteAdapter(NoteFragment noteFragment) {
        return noteFragment.noteAdapter;
    }

    public static final void requestDelete(NoteFragment noteFragment, NoteEntity entity) {
        noteFragment.showDeleteDialog(entity);
    }

    /**
     * Adding goes through the lazy-load request; the activity itself is started in onLazyLoad.
     */
    public static final void openAddNote(NoteFragment noteFragment) {
        noteFragment.requestLazyLoad();
    }

    public static final void refreshAfterDelete(NoteFragment noteFragment) {
        noteFragment.refreshList();
    }

    private final void showDeleteDialog(NoteEntity entity) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.getContext());
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", DismissDialogListener.instance);
        // Confirming deletes the record, reloads the list from the database and then closes the
        // dialog; the cancel action only closes it.
        builder.addAction("确认", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                entity.delete();
                refreshAfterDelete(NoteFragment.this);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private final void refreshList() {
        // Sorted by id in descending order, so a note with id 12 is listed above one with id 5.
        List<NoteEntity> list = LitePal.order("id desc").find(NoteEntity.class);
        // With no rows only the visibility changes: the adapter keeps its previous items, hidden
        // behind the empty text.
        if (list.isEmpty()) {
            this.findCachedView(ViewIds.list).setVisibility(View.GONE);
            this.findCachedView(ViewIds.tvEmpty).setVisibility(View.VISIBLE);
        } else {
            this.findCachedView(ViewIds.list).setVisibility(View.VISIBLE);
            this.findCachedView(ViewIds.tvEmpty).setVisibility(View.GONE);
            this.noteAdapter.setList(list);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("笔记");
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).addRightImageButton(R.mipmap.btn_add, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openAddNote(NoteFragment.this);
            }
        });
        this.noteAdapter = new NoteAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 1));
        SpaceItemDecoration decoration = new SpaceItemDecoration(1, DensityUtils.dp2px(this.getActivity(), 14), DensityUtils.dp2px(this.getActivity(), 14));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(this.noteAdapter);
        this.noteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                NoteEntity entity = NoteFragment.getNoteAdapter(NoteFragment.this).getItem(position);
                // The clicked note is passed as the extra named entity, while the add path passes
                // no extras.
                Pair[] params = new Pair[]{TuplesKt.to("entity", entity)};
                AnkoInternals.internalStartActivity(requireActivity(), NoteActivity.class, params);
            }
        });
        this.noteAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                NoteEntity entity = NoteFragment.getNoteAdapter(NoteFragment.this).getItem(position);
                NoteFragment.requestDelete(NoteFragment.this, entity);
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posted on the top bar so the activity starts on the main thread after pending work; the
        // top bar must be found, since findCachedView returns null without a view.
        this.findCachedView(ViewIds.topbar).post(new Runnable() {
            @Override
            public final void run() {
                AnkoInternals.internalStartActivity(requireActivity(), NoteActivity.class, new Pair[0]);
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Works like the home screen's lookup: a hit is returned directly, a miss searches getView and
     * stores the result, and without a view it returns null with nothing cached.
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
        // Emptying the cache here stops it from handing out views of the destroyed hierarchy after
        // the view is rebuilt.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        // Reloading here refreshes the list each time the fragment resumes, including after
        // returning from NoteActivity.
        super.onResume();
        this.refreshList();
    }
}
