/*
 * Click listener that sends ActivityContactDetail back through its onBackPressed, the same path
 * the system back key takes.
 */
package com.gardador.yonomy.activities;

import android.view.View;

class BackClickListener2 implements android.view.View.OnClickListener
{
	final ActivityContactDetail activity;
	
	BackClickListener2 (ActivityContactDetail detail) {
		this.activity = detail;
	}
	
	@Override
	public void onClick (View view) {
		this.activity.onBackPressed ();
	}
}
