package com.ai.fa.xinc.lazy;

import com.ai.fa.xinc.base.BaseFragment;

/**
 * A page whose lazy load runs only when it is requested.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * Calls onLazyLoad at once on every call, so a second call loads again.
     */
    protected void requestLazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }
}
