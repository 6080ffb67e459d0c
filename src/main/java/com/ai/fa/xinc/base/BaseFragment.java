/*
 * Common base for fragments: onCreateView inflates the subclass layout, binds it with ButterKnife
 * and calls initViews, and initData runs only after the first view creation. On destroy it drops
 * any EventBus subscription and cancels its dialogs.
 */
package com.ai.fa.xinc.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity hostActivity;

    @Override
    protected View onCreateView() {
        hostActivity = getActivity();
        // With a null parent, the layout parameters on the root element are not resolved against a
        // container.
        View rootView = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private boolean needInit = true;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // needInit survives view re-creation, so a fragment whose view is rebuilt runs initViews
        // again but never initData a second time.
        if (needInit) {
            initData();
            needInit = false;
        }
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is routed to onSystemPermissionBack.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        // Unregistering only when registered lets each subclass decide whether to subscribe at
        // all.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
}
