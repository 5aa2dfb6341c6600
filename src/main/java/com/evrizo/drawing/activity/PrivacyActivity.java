/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that launch puts into the intent. initView sets up the WebView and its page-finished hook before
 * it starts either request, so the hook also covers the first page. Each loader sends
 * "api/getPolicyInfo" with a package key and a channel id. A code of 200 loads the server page,
 * while any other code or an error loads a bundled HTML asset. After every page finishes, two
 * JavaScript calls put the company and app names into the page.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.ad.AppConfig;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.ChannelIdConfig;
import com.evrizo.drawing.entity.PolicyInfoModel;

import f.f.i.p;
import f.f.i.r;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which selects the privacy policy; any non-zero value
        // selects the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on for the evaluateJavascript calls made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished page, remote or asset. The page has to define
                // setCompany and textModify for these calls to change anything. The string
                // resources are placed inside single quotes, and the returned values are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }


    /**
     * 用户协议
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        r postRequest = p.q("api/getPolicyInfo");
        // The two loaders differ only in this umengid value, the title set by the caller and the
        // fallback asset file.
        postRequest.t("umengid", "com.teshd.ncxfs.cxsds.UserRule");
        postRequest.t("channelId", ChannelIdConfig.getValue());
        postRequest.b(PolicyInfoModel.class)
                .g(h.c(this))
                .c(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // On code 200 the URL is built as AppConfig.serverUrl + "m/" + pageUrl;
                        // for example, a pageUrl of "a.html" loads serverUrl followed by
                        // "m/a.html".
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(AppConfig.serverUrl + "m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // Loading is hidden both here and in onError because a stream ends with
                        // exactly one of the two.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        hideLoading();
                        // On a failed request the bundled agreement page is shown, so the screen
                        // never stays blank.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    /**
     * 隐私政策
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        r postRequest = p.q("api/getPolicyInfo");
        // The privacy request sends the bare package string, while the agreement request adds
        // ".UserRule" to it.
        postRequest.t("umengid", "com.teshd.ncxfs.cxsds");
        postRequest.t("channelId", ChannelIdConfig.getValue());
        postRequest.b(PolicyInfoModel.class)
                .g(h.c(this))
                .c(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(AppConfig.serverUrl + "m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        hideLoading();
                        // A failed privacy request falls back to the bundled privacy_policy.html.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }
}
