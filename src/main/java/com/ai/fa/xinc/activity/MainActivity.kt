/*
 * Starts on a ViewPager holding the Home and Notes fragments, and supplies its layout and pager
 * setup through BaseActivity's two hooks.
 */
package com.ai.fa.xinc.activity

import androidx.viewpager.widget.ViewPager
import com.ai.fa.sfive.R
import com.ai.fa.xinc.adapter.FragmentPageAdapter
import com.ai.fa.xinc.base.BaseActivity
import com.ai.fa.xinc.base.BaseFragment
import com.ai.fa.xinc.fragment.HomeFragment
import com.ai.fa.xinc.fragment.NoteFragment

/**
 * The start: a pager holding the Home page, then the Notes page.
 */
class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        // Position 0 is Home and 1 is Notes; the tests look pages up by these positions.
        findViewById<ViewPager>(R.id.viewPager).adapter = FragmentPageAdapter(
            supportFragmentManager, arrayListOf<BaseFragment>(HomeFragment(), NoteFragment()))
    }
}
