/*
 * Asks the transaction screen of the owning callback to request rupees and yupees again when the
 * app controller reports a result.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RetryActionListener3 implements AppController.ResultListener {
  final ContestTransactionCallback owner;

  RetryActionListener3(ContestTransactionCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onResult() {
    owner.transaction.requestRupeesAndYupees();
  }
}
