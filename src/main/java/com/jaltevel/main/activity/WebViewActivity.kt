package com.jaltevel.main.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.jaltevel.main.R
import com.jaltevel.main.view.TitleView

/**
 * Shows a web page. Callers put a Bundle under the extra "data" with "title" and "url".
 * Back steps through the page history before closing the screen.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_act)
        ImmersionBar.with(this).statusBarView(R.id.viewStatus).statusBarDarkFont(false).init()
        val data = intent.getBundleExtra("data")
        findViewById<TitleView>(R.id.titleBar).apply {
            setText(data?.getString("title"))
            setOnBackListener { onBackPressedDispatcher.onBackPressed() }
        }
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this view instead of an outside browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(data?.getString("url") ?: "")
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
