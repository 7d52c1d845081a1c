/*
 * Declares an empty class with no members, behavior or state.
 */
package com.gardador.yonomy.pojo;

public class GenratePojoClass {
}
