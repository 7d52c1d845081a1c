/*
 * Declares no fields or methods, so every instance is empty.
 */
package com.gardador.yonomy.pojo;

public class PojoBuySilver {

}
