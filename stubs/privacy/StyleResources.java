/* Stand-in for the privacy SDK's page texts, as resource ids (see privacy.PrivacySdk). */
package privacy;

public interface StyleResources {
    int getTitleRes();

    int getContentRes();

    int getSubtitleRes();

    int getButtonRes();

    int getAgreeRes();

    int getCancelRes();

    int getCheckboxRes();

    int getLinkRes();

    int getNoticeRes();

    int getLogoRes();

    int getFooterRes();

    int getPrivacyRes();

    int getErrorRes();

    int getDescriptionRes();
}
