package com.didichuxing.diface.appeal.mexico.model;

import java.io.Serializable;
import java.util.List;

/**
 * One addition document type of the appeal: its title and description, and the document cards
 * the driver photographs for it. The chosen type carries the session's token and session id to
 * the materials screen.
 */
public class AppealAdditionTypesBean implements Serializable {
    private String title;
    private String description;
    private List<DocumentCardsBean> documentCards;
    private String token;
    private String sessionId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<DocumentCardsBean> getDocumentCards() {
        return documentCards;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
