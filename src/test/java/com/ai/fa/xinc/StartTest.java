/*
 * Helpers shared by the Robolectric tests, plus one test that MainActivity's pager holds Home,
 * then Notes, with their top bar titles. pageView idles the main looper before asking a page for
 * its view, so work posted during start has run.
 */
package com.ai.fa.xinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.activity.MainActivity;
import com.ai.fa.xinc.fragment.HomeFragment;
import com.ai.fa.xinc.fragment.NoteFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs create, start and resume, the state each test starts from.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Asks the pager's adapter for the fragment at a position, 0 for Home and 1 for Notes; the
     * cast needs the adapter to be a FragmentPagerAdapter.
     */
    static Fragment page(MainActivity main, int position) {
        return ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager))
                .getAdapter()).getItem(position);
    }

    /** The page's view once the main looper has run what the start posted. */
    static View pageView(MainActivity main, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws when the fragment has no view yet, which is why the looper is idled
        // first.
        return page(main, position).requireView();
    }

    static CharSequence title(View root, int topBarId) {
        return ((QMUITopBarLayout) root.findViewById(topBarId)).getTopBar().getTitle();
    }

    @Test
    public void mainActivityHoldsHomeThenNotes() {
        MainActivity main = start();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(page(main, 0) instanceof HomeFragment);
        assertTrue(page(main, 1) instanceof NoteFragment);
        assertEquals("首页", title(pageView(main, 0), R.id.topbar));
        assertEquals("笔记", title(pageView(main, 1), R.id.topbar));
    }
}
