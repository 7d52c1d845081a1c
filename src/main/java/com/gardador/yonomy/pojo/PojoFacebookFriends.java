/*
 * Declares an empty type with no fields, methods or JSON keys.
 */
package com.gardador.yonomy.pojo;

public class PojoFacebookFriends {
}
