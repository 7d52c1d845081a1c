/*
 * Handles the reply to an express-like request for one item. Success passes the response and the
 * item's index to the presenter. An unauthorized reply revalidates the security hash and registers
 * a callback, and other failures show an error message.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class GbResultCallback implements PostApiRequest.ResponseCallback {
                final EarnHomePresenter presenter;
                /**
                 * Position of the item the request was made for, kept so the reply updates that
                 * same item.
                 */
                final int index;

                GbResultCallback(EarnHomePresenter presenter, int index) {
                    this.presenter = presenter;
                    this.index = index;
                }

                @Override
                public void onResult(boolean status, String jsonResponse) {
                    if (status) {
                        presenter.updateExpressLike(jsonResponse, index);
                    } else {
                        if (jsonResponse.equals(ContestConstants.unauthorizedCode)) {
                            presenter.appController.hideLoader();
                            presenter.appController.validateSecurityHash();
                            presenter.appController.setListener(new NoOpBackCallback(this));
                        } else {
                            presenter.showErrorMessage();
                        }
                    }
                }
            }
