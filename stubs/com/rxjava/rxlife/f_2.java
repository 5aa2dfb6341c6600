/*
 * c gives the observer a Disposable that cancels the call, also cancels the call on ON_DESTROY
 * when g has set a scope, and hands every outcome to post. A failed or non-2xx answer falls back
 * to the e_2 cache, while a successful body is cached before Gson parses it.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.gson.Gson;

import java.io.IOException;

import f.e_2;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for the shrunk client's pending request (not served): c runs it on OkHttp, reads the
 * JSON answer with Gson and hands it to the observer on the main thread.
 */
public class f_2<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call call;
    private final String cacheKey;
    private final Class<T> type;
    private h scope;

    public f_2(Call call, String cacheKey, Class<T> type) {
        this.call = call;
        this.cacheKey = cacheKey;
        this.type = type;
    }

    /** Binds the request to a lifecycle: it is cancelled when the owner is destroyed. */
    public f_2<T> g(h scope) {
        this.scope = scope;
        return this;
    }

    public void c(Observer<? super T> observer) {
        observer.onSubscribe(Disposable.fromAction(call::cancel));
        if (scope != null) {
            scope.owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                }
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String cached = e_2.readCache(cacheKey);
                if (cached != null) {
                    deliver(observer, cached);
                } else {
                    post(() -> observer.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body().string();
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    e_2.writeCache(cacheKey, body);
                    deliver(observer, body);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private void deliver(Observer<? super T> observer, String body) {
        T value;
        try {
            value = new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            post(() -> observer.onError(e));
            return;
        }
        post(() -> {
            observer.onNext(value);
            observer.onComplete();
        });
    }

    private void post(Runnable action) {
        MAIN.post(() -> {
            if (scope == null || !scope.isDestroyed()) {
                action.run();
            }
        });
    }
}
