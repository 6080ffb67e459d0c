/*
 * Shows an article whose HTML body arrives in the "content" extra and whose title arrives in the
 * "title" extra. formatContent cleans the HTML with Jsoup before display: it deletes lazy-loading
 * images, stretches the remaining images to the view's width and cuts the text at two marker
 * phrases. The result is loaded straight into the web view, and NoLinkWebViewClient stops taps on
 * links from navigating away. A missing "content" extra throws at startup.
 */
package com.ai.fa.xinc.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ai.fa.sfive.R
import com.ai.fa.xinc.ViewIds
import com.ai.fa.xinc.base.BaseActivity
import com.ai.fa.xinc.view.ProgressWebView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jsoup.Jsoup

/**
 * 资讯详情
 */
class ZixunDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_zixun_detail
    }

    override fun initViews() {
        val title = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(ViewIds.detailTopBar).setTitle(title)
        findViewById<QMUITopBarLayout>(ViewIds.detailTopBar).addLeftBackImageButton().setOnClickListener { finish() }
        val content = intent.getStringExtra("content")!!
        // The cleaned HTML is loaded from memory, not fetched, with no base URL.
        findViewById<ProgressWebView>(ViewIds.webview).loadDataWithBaseURL(null, formatContent(content), "text/html", "utf-8", null)
        findViewById<ProgressWebView>(ViewIds.webview).setWebViewClient(NoLinkWebViewClient())
        loadBanner(findViewById(ViewIds.bannerContainer), findViewById(R.id.bannerView2))
    }

    private fun formatContent(content: String): String {
        val doc = Jsoup.parse(content)
        // Images with the j-lazy class are removed entirely rather than resized.
        val lazyImages = doc.select("img.j-lazy")
        // 删除图片
        for (img in lazyImages) {
            img.remove()
        }
        // 设置大小
        val images = doc.getElementsByTag("img")
        for (img in images) {
            // A width of 100% with auto height scales each image to the view's width and keeps its
            // aspect ratio.
            img.attr("width", "100%").attr("height", "auto")
        }

        // Serializes the whole parsed document, including the html, head and body wrappers that
        // Jsoup.parse adds.
        var result = doc.toString()

        //去除以上就是
        if (result.contains("以上就是")) {
            // Everything from the first occurrence onward is dropped, closing tags included:
            // "<p>A</p><p>以上就是x</p>" becomes "<p>A</p><p>".
            val index = result.indexOf("以上就是")
            result = result.substring(0, index)
        }

        //去除王者荣耀电脑
        if (result.contains("王者荣耀电脑")) {
            // Runs on the already shortened text, so the final cut falls at whichever marker comes
            // first.
            val index = result.indexOf("王者荣耀电脑")
            result = result.substring(0, index)
        }
        return result
    }

    /** 不要跳转 webView 显示内容  */
    class NoLinkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning true cancels every navigation request, so the article page stays on
            // screen.
            return true
        }
    }
}
