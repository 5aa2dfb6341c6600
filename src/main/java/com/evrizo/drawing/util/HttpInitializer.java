/*
 * Builds an OkHttpClient whose cookie jar is given an "RxHttpCookie" file in the external cache
 * folder, with 10-second connect, read and write timeouts, and passes it to p.p.
 */
package com.evrizo.drawing.util;

import android.app.Application;

import f.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * <p>描述：初始化Rx Http</p>
 */
public class HttpInitializer {

    public static void init(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .cookieJar(new f.f.e.a(new File(application.getExternalCacheDir(), "RxHttpCookie")));

        p.p(builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());

        p.s(true, true);

        // Receives an "RxHttpCache" folder in the same cache, the number 100_000 and a named
        // constant.
        f.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100_000, f.f.b.b_2.REQUEST_NETWORK_FAILED_READ_CACHE);
        f.e_2.j("time");
    }

}
