package com.gardador.yonomy.utils;

import okhttp3.RequestBody;

/** A PostApiRequest that sends DELETE. */
public class DeleteApiRequest extends PostApiRequest {

    DeleteApiRequest(String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        super("DELETE", path, body, authKey, userId, securityHash, uuid);
    }

    public static DeleteApiRequest configure(String path, RequestBody body, String authKey, String userId, String securityHash, String uuid) {
        return new DeleteApiRequest(path, body, authKey, userId, securityHash, uuid);
    }
}
