package com.gardador.yonomy.fragments;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads a reply whole on OkHttp's own thread, where a network call may block, and hands it, or
 * the failure, to the main thread, where the fragments bind their views.
 */
abstract class MainThreadReplyCallback implements Callback {

    abstract void onReply(Response response);

    abstract void onError(IOException e);

    @Override
    public void onFailure(Call call, final IOException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onError(e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response reply) {
        final Response response;
        try {
            response = reply.newBuilder().body(reply.peekBody(Long.MAX_VALUE)).build();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        } finally {
            reply.close();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onReply(response);
            }
        });
    }
}
