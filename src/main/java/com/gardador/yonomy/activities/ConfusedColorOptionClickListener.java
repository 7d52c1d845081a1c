/*
 * Click handler for one answer option in the color-count game; it submits that option's ID once
 * and then disables the options.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.gardador.yonomy.pojo.PojoGameConfusedColor;

import app.view.click.BaseClickListener;

class ConfusedColorOptionClickListener extends BaseClickListener {
  final GameColorCountAdapter holder;

  final PojoGameConfusedColor.OPTIONS options;


  ConfusedColorOptionClickListener(GameColorCountAdapter holder, PojoGameConfusedColor.OPTIONS options) {
    this.holder = holder;
    this.options = options;
  }

  @Override
  public void onClick(View view) {
    // The shared flag is cleared before submitting, so a second tap on this or any option of the
    // same outer activity is ignored; the option ID must parse as a decimal integer.
    if (holder.outer.isOptionsEnabled) {
      holder.outer.isOptionsEnabled = false;
      holder.outer.setOptionsEnabled(false);
      holder.outer.submitAnswer(Integer.parseInt(
        options.getID()));
    }
  }
}
