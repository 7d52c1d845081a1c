package app.ui;

import com.gardador.yonomy.app.AppController;

class ForwardingCallback3 implements  AppController.ResultListener {
    final AcceptRequestCallback target;

    ForwardingCallback3(final AcceptRequestCallback target) {
        this.target = target;
    }

    /**
     * Passes the result on to acceptRequest, using the user id, view and position held by the
     * target.
     */
    public void onResult() {
        AcceptRequestCallback target = this.target;
        target.owner.acceptRequest(target.userId, target.view, target.position);
    }

}
