/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.gardador.yonomy.pojo;

public class PojoGameModeSendServer {
}
