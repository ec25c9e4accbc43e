package config;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * What a guide page is opened with: the collection's token, business code and request, the card it
 * collects, the step it stands at and who called it.
 */
public class GuideParams {
    public String token;
    public int bizCode;
    public int cardType;
    public String requestId;
    public GuideResponseResult.Card card;
    public int step;
    public int scene;
    public int thirdPartyId;
    public String extra;
}
