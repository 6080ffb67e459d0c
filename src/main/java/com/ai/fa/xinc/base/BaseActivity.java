/*
 * Common base for screens: onCreate sets the status-bar text mode, plays an entry animation, runs
 * the pre-layout hook, inflates the subclass layout, binds it with ButterKnife and then calls
 * initViews. finish plays the matching exit animation. A one-second failure tip dialog is held in
 * a field so a delayed dismissal and onDestroy can both reach it.
 */
package com.ai.fa.xinc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.common.ui.util.StatusBarUtils;
import com.ai.fa.sfive.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;

    protected BaseActivity activity;

    /**
     * 是否状态栏文字变黑。默认 true。
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void beforeSetContentView() {
    }

    private QMUITipDialog tipDialog;

    /**
     * Each call replaces loadingDialog, so the dismissal posted on the view closes whichever
     * dialog the field holds when the one-second delay ends.
     */
    protected void showTipDialog(View view, String tip) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(tip);
        loadingDialog = tipBuilder.create();
        loadingDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 1000);
    }

    /**
     * The ad banner: a stand-in, since no ad service is rebuilt here; the banner's place stays hidden.
     */
    protected void loadBanner(ViewGroup container, View bannerView) {
        container.setVisibility(View.GONE);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish, so it takes the place of the default
        // closing transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; every other result goes to the
        // superclass alone.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            StatusBarUtils.setLightMode(this);
        } else {
            StatusBarUtils.setDarkMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it follows setContentView, and initViews runs last
        // so subclasses can use the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that subscribed to EventBus are unregistered here, so the bus no longer holds
        // this activity once it is destroyed.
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

    private void dismissLoadingDialog() {
        // The showing check skips a dialog already closed; the null check covers onDestroy having
        // cleared the field before the delay ends.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private QMUITipDialog loadingDialog;

}
