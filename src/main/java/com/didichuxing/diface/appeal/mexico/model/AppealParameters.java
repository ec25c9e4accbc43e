package com.didichuxing.diface.appeal.mexico.model;

import java.io.Serializable;
import java.util.List;

/**
 * The appeal's config as the server answers it (AppealClient): the addition document types the
 * driver chooses from, with the token and the appeal session they belong to.
 */
public class AppealParameters implements Serializable {
    private String token;
    private String sessionId;
    private List<AppealAdditionTypesBean> appealAdditionTypes;

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<AppealAdditionTypesBean> getAppealAdditionTypes() {
        return appealAdditionTypes;
    }
}
