package com.gardador.yonomy.pojo;

/**
 * One player of a challenge as AppController.challengeUsers holds it: index 0 is the signed-in
 * user, index 1 the opponent.
 */
public class PojoChallengeUserData {
    private String name;
    private String url;
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
