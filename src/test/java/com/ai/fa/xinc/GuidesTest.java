/*
 * Robolectric tests of the Home page and the guide detail screen. They start MainActivity through
 * StartTest's helpers and compare what Home shows against DataUtils's guides. They also catch the
 * intent a tapped guide starts, and build ZixunDetailActivity straight from an intent to read the
 * HTML its WebView was given. A last test binds a VideoAdapter row outside any screen.
 */
package com.ai.fa.xinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.activity.MainActivity;
import com.ai.fa.xinc.activity.ZixunDetailActivity;
import com.ai.fa.xinc.adapter.VideoAdapter;
import com.ai.fa.xinc.entity.GonglueEntity;
import com.ai.fa.xinc.entity.VideoEntity;
import com.ai.fa.xinc.fragment.HomeFragment;
import com.ai.fa.xinc.util.DataUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    /**
     * A fresh list with the same titles and bodies the app builds; the tests compare strings, so
     * it need not be the app's own instance.
     */
    private static final List<GonglueEntity> GUIDES = DataUtils.getGonglueList();

    /**
     * Idles the main looper so a posted start has run, then takes the next started intent.
     * Robolectric removes that intent from its queue, so each click needs its own call.
     */
    private static void assertOpened(MainActivity main, GonglueEntity guide) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(guide.getTitle(), intent.getStringExtra("title"));
        assertEquals(guide.getContent(), intent.getStringExtra("content"));
    }

    /**
     * Builds the detail screen through create, start and resume with a fixed title and the given
     * body, the same two extras a tapped guide sends.
     */
    private static ZixunDetailActivity detail(String content) {
        Intent intent = new Intent().putExtra("title", "标题").putExtra("content", content);
        return Robolectric.buildActivity(ZixunDetailActivity.class, intent).setup().get();
    }

    /**
     * The data last passed to loadDataWithBaseURL on the detail WebView, so these checks need the
     * screen to load its page that way.
     */
    private static String shown(ZixunDetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void homeShowsBannerThenFirstThreeGuidesInGridAndRestAsCards() {
        View page = StartTest.pageView(StartTest.start(), 0);
        // Glide sets this tag once a request targets the view, so a non-null tag shows the banner
        // load was requested, not that it finished.
        assertNotNull(page.findViewById(R.id.ivBanner).getTag(R.id.glide_custom_view_target_tag));

        RecyclerView grid = page.findViewById(R.id.list1);
        RecyclerView cards = page.findViewById(R.id.list2);
        // The split needs more than three guides; with the five DataUtils gives, the grid holds
        // three and the cards two.
        assertTrue(GUIDES.size() > 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The cards list is a one-column GridLayoutManager, so each card is a row of its own.
        assertEquals(1, ((GridLayoutManager) cards.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(GUIDES.size() - 3, cards.getAdapter().getItemCount());
        // Child index matches adapter position here because rows are laid out from the first, so
        // grid child 2 is guide 2 and card 0 is guide 3.
        assertNotNull(NotesTest.withText(grid.getChildAt(2), GUIDES.get(2).getTitle()));
        assertNotNull(NotesTest.withText(cards.getChildAt(0), GUIDES.get(3).getTitle()));

        // 14 dp between columns and between rows, none on the outer edges.
        int spacing = Math.round(14 * page.getResources().getDisplayMetrics().density);
        // With SpaceItemDecoration's formula over three columns and a spacing of 14 px, column 0
        // gets left 0 and right 10, column 1 gets left 4 and right 5, and column 2 gets left 9 and
        // right 0. So 10 plus 4 gives 14 between columns, and the outer edges stay 0.
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        assertEquals(0, layout.getLeftDecorationWidth(grid.getChildAt(0)));
        assertEquals(spacing, layout.getRightDecorationWidth(grid.getChildAt(0))
                + layout.getLeftDecorationWidth(grid.getChildAt(1)));
        assertEquals(0, layout.getRightDecorationWidth(grid.getChildAt(2)));
        // Only rows after the first get the top gap, so the first card has none and the second has
        // the full spacing.
        assertEquals(0, cards.getLayoutManager().getTopDecorationHeight(cards.getChildAt(0)));
        assertEquals(spacing, cards.getLayoutManager().getTopDecorationHeight(cards.getChildAt(1)));
    }

    @Test
    public void tappedGuideOpensItsDetailOnce() {
        MainActivity main = StartTest.start();
        View page = StartTest.pageView(main, 0);
        ((RecyclerView) page.findViewById(R.id.list1)).getChildAt(1).performClick();
        // Grid child 1 opens guide 1, while card 0 opens guide 3, because the cards start after
        // the first three guides.
        assertOpened(main, GUIDES.get(1));
        ((RecyclerView) page.findViewById(R.id.list2)).getChildAt(0).performClick();
        assertOpened(main, GUIDES.get(3));

        // A selection change on the Home page must start nothing more, so an earlier tap is not
        // replayed.
        HomeFragment.onSelectionChanged((HomeFragment) StartTest.page(main, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the queue is empty: both intents were taken above and no third one was
        // started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailShowsTitleAndFormattedContentAndFollowsNoLink() {
        // The body mimics DataUtils's guides: a j-lazy image, a plain image, a closing paragraph
        // starting 以上就是, then one more paragraph.
        ZixunDetailActivity detail = detail("<p>正文</p><img class=\"j-lazy\" src=\"a.jpg\"><img src=\"b.jpg\">"
                + "<p>以上就是全部</p><p>王者荣耀电脑版</p>");
        QMUITopBarLayout topBar = detail.findViewById(R.id.detailTopBar);
        assertEquals("标题", topBar.getTopBar().getTitle());
        String html = shown(detail);
        // The j-lazy image is gone, while the plain one is kept with full width and automatic
        // height; (?s) lets the pattern span line breaks in the page.
        assertFalse(html.contains("a.jpg"));
        assertTrue(html.matches("(?s).*<img src=\"b.jpg\" width=\"100%\" height=\"auto\">.*"));
        assertTrue(html.contains("正文"));
        assertFalse(html.contains("以上就是"));
        // The same page comes out whichever of the two trailing paragraphs comes first, and
        // whether or not the j-lazy image is there.
        assertEquals(html, shown(detail("<p>正文</p><img src=\"b.jpg\"><p>王者荣耀电脑版</p><p>以上就是全部</p>")));

        WebView webView = detail.findViewById(R.id.webview);
        // Every method of this proxy returns null, so the request has no URL; the assertion holds
        // only if the client claims the navigation anyway.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> null);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));

        // The progress bar ProgressWebView adds in its constructor, the WebView's first child.
        View progress = webView.getChildAt(0);
        // Calls the chrome client directly: below 100 the bar shows, and at 100 it hides.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The top bar's back button finishes the detail screen.
        topBar.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void videoRowShowsTitleAndLoadsImage() {
        MainActivity main = StartTest.start();
        // The adapter gets a parent RecyclerView with a layout manager for createViewHolder,
        // though the list is never shown.
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        VideoAdapter adapter = new VideoAdapter();
        list.setAdapter(adapter);
        adapter.setList(Collections.singletonList(new VideoEntity("连招教学", "https://example.com/v.jpg")));
        // View type 0 and position 0 bind the single video without any layout pass.
        BaseViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertNotNull(NotesTest.withText(row.itemView, "连招教学"));
        assertNotNull(row.getView(R.id.iv).getTag(R.id.glide_custom_view_target_tag));
    }
}
