package com.didichuxing.diface.appeal;

import java.io.Serializable;

/**
 * What an appeal is started with (AppealLauncher): the caller's token, the face session appealed
 * against (empty when there is none, and then no appeal is offered) and the driver's country,
 * which picks the appeal's theme. It is also the body of the appeal's config request.
 */
public class AppealParam implements Serializable {
    public String token;
    public String faceSessionId;
    public String country;
}
