/*
 * Discards every message, because log has an empty body.
 */
package com.gardador.yonomy.utils;

public class MessageLogger {
    public static void log(String tag, String msg) {}
}
