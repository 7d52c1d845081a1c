/*
 * Declares an empty package-private class with no members.
 */
package com.gardador.yonomy.activities;

class InviteCodeSwitchMap {
}
