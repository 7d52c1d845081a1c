/*
 * Reuses all of PostApiRequest's URL building, headers and main-thread delivery, and changes only
 * the HTTP method to PUT.
 */
package com.gardador.yonomy.utils;

import okhttp3.RequestBody;

/** A PostApiRequest that sends PUT. */
public class PutApiRequest extends PostApiRequest {

    PutApiRequest(String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        super("PUT", path, body, authKey, userId, securityHash, uuid);
    }

    /**
     * This static method hides PostApiRequest.configure, so calling it through PutApiRequest
     * yields a PUT request.
     */
    public static PutApiRequest configure(String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        return new PutApiRequest(path, body, authKey, userId, securityHash, uuid);
    }
}
