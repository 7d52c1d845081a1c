/*
 * A radio group listener with an empty onCheckedChanged, so changing the checked language button
 * triggers nothing here.
 */
package com.gardador.yonomy.activities;

import android.widget.RadioGroup;

class LanguageCheckedListener
  implements RadioGroup.OnCheckedChangeListener {
  final ActivityLanguageSelection selection;

  LanguageCheckedListener(ActivityLanguageSelection selection) {
    this.selection = selection;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
  }
}
