/*
 * Loads card channels for the earn home presenter. A success body is parsed, and when its result
 * flag is set it is shown with the refresh flag captured when the request was made. A null result,
 * a cleared flag, or any exception while parsing or showing leaves the screen unchanged apart from
 * the hidden loader. An unauthorized failure revalidates the security hash and sets a listener
 * that wraps this callback; other failures show an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoYupeeCardsChannel;
import com.gardador.yonomy.utils.PostApiRequest;

class YupeeCardsChannelResponseCallback implements PostApiRequest.ResponseCallback {
    final EarnHomePresenter presenter;
    final boolean refreshFlag;

    YupeeCardsChannelResponseCallback(EarnHomePresenter presenter, boolean refreshFlag) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onResult(boolean result, String message) {

        if (result) {
            presenter.appController.hideLoader();

            try {
                PojoYupeeCardsChannel pojoYupeeCardsChannel = new Gson().fromJson(message, PojoYupeeCardsChannel.class);

                if (pojoYupeeCardsChannel != null) {
                    if (pojoYupeeCardsChannel.isResultFlag()) {

                        presenter.showChannels(pojoYupeeCardsChannel, refreshFlag);
                    }
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (message.equals(ContestConstants.unauthorizedCode)) {
                presenter.appController.hideLoader();
                presenter.appController.validateSecurityHash();
                presenter.appController.setListener(new ActionTaskCallback(this));
            } else {
                presenter.showErrorMessage();
            }
        }

    }
}
