/*
 * Builds an OkHttp request at construction, enqueues it with send, and hands the outcome to a
 * listener on the main thread. The background callback only posts finish to the main handler, and
 * setListener also posts, so listener, done, success and response are touched only on the main
 * looper and need no locks. deliver runs from both posts and fires once a result and a listener
 * both exist, so send and setListener can come in either order. The typed overloads wrap their
 * listener in a ResponseCallback.
 */
package com.gardador.yonomy.utils;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import com.gardador.yonomy.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call to the app's server: the path (with its query) goes after the base URL of
 * R.string.server_base_url, the four credentials go in the headers that the hand-built calls send.
 * The listener gets the reply on the main thread: the body on a 2xx reply, else the HTTP status
 * ("401" makes the callers re-validate the security hash), or "" when the server can't be reached.
 */
public class PostApiRequest {

    /**
     * One client serves all requests, so they share its connection pool; connect, write and read
     * each time out after 60 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final okhttp3.Request request;
    private ResponseCallback listener;
    private boolean done;
    private boolean success;
    private String response;

    PostApiRequest(String method, String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        // The base URL comes from app resources through the current application, so callers pass
        // no Context.
        String base = ActivityThread.currentApplication().getString(R.string.server_base_url);
        // the callers put the Base64 params in the query as they are: encode them here
        int query = path.indexOf('?');
        // Example: the path "quiz/get?id=QUJD=&all" becomes base + "quiz/get", with id set to
        // "QUJD=" (split at the first '=') and all given no value. HttpUrl.parse gives null for an
        // unparseable URL, so base plus path must form a valid http or https URL.
        HttpUrl.Builder url = HttpUrl.parse(base + (query < 0 ? path : path.substring(0, query))).newBuilder();
        if (query >= 0) {
            for (String pair : path.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                url.addQueryParameter(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? null : pair.substring(eq + 1));
            }
        }
        request = new okhttp3.Request.Builder()
                .url(url.build())
                .method(method, body != null ? body : RequestBody.create(null, new byte[0]))
                .addHeader("X-API-KEY", authKey)
                .addHeader("USER-ID", userId)
                .addHeader("GUID", securityHash)
                .addHeader("DeviceID", uuid)
                .addHeader("EDOCNOISREV", String.valueOf(223))
                .build();
    }

    public static PostApiRequest configure(String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        return new PostApiRequest("POST", path, body, authKey, userId, securityHash, uuid);
    }

    /**
     * Returns at once, and OkHttp runs the callbacks below on its own thread; returning this lets
     * callers chain setListener.
     */
    public PostApiRequest send() {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(false, "");
            }

            @Override
            public void onResponse(Call call, Response reply) throws IOException {
                try {
                    if (reply.isSuccessful()) {
                        try {
                            // The body is read here, off the main thread; a read that fails
                            // partway counts the same as an unreachable server.
                            finish(true, reply.body().string());
                        } catch (IOException e) {
                            finish(false, "");
                        }
                    } else {
                        // A non-2xx reply passes on only its status code as text, such as "401";
                        // its body is dropped.
                        finish(false, String.valueOf(reply.code()));
                    }
                } finally {
                    // Closing in finally frees the connection on every branch, including a failed
                    // body read.
                    reply.close();
                }
            }
        });
        return this;
    }

    /** The listener may come after send(): the reply waits for it. */
    public void setListener(final ResponseCallback listener) {
        // The field is written in a posted task, like finish's writes; if a result is already
        // stored, it is delivered in this same task.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PostApiRequest.this.listener = listener;
                deliver();
            }
        });
    }

    /**
     * On failure, the IOException's message is the status code or an empty text.
     */
    public void setListener(final Listener listener) {
        setListener(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    listener.onResponse(response);
                } else {
                    listener.onError(new IOException(response));
                }
            }
        });
    }

    public void setListener(final Request.OnApiResponseListener listener) {
        setListener(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailure(response);
                }
            }
        });
    }

    /**
     * Exactly one of the two arguments is non-null: the body on success, or the error otherwise.
     */
    public void setListener(final ResponseListener listener) {
        setListener(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    listener.onResponse(response, null);
                } else {
                    listener.onResponse(null, new IOException(response));
                }
            }
        });
    }

    public void setListener(final PostApiRequestCallback listener) {
        setListener(new ResponseCallback() {
            @Override
            public void onResult(boolean success, String response) {
                if (success) {
                    listener.onResultSuccess(response);
                } else {
                    listener.onResultFailed(response);
                }
            }
        });
    }

    private void finish(final boolean success, final String response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PostApiRequest.this.success = success;
                PostApiRequest.this.response = response;
                // done stays true after delivery, so a listener set later receives the same stored
                // result again.
                done = true;
                deliver();
            }
        });
    }

    private void deliver() {
        if (done && listener != null) {
            ResponseCallback callback = listener;
            // The field is cleared before the call, so this listener is not handed the result a
            // second time by a later deliver.
            listener = null;
            callback.onResult(success, response);
        }
    }

    public interface ResponseCallback {
        void onResult(boolean success, String response);
    }

    public interface Listener {
        void onResponse(String response);

        void onError(Exception error);
    }

    public interface Request {
        interface OnApiResponseListener {
            void onSuccess(String response);

            void onFailure(String error);
        }
    }
}
