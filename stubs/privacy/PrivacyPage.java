/*
 * Stand-in for the privacy SDK's privacy settings page (see privacy.PrivacySdk): a plain page that
 * shows the title and text that the app's style provider gives the SDK; the SDK's switches are
 * not there.
 */
package privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivacyPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        PrivacyConfig config = PrivacySdk.getConfig();
        if (config != null && config.styleProvider != null) {
            StyleResources texts = config.styleProvider.getStyleResources();
            if (texts != null) {
                addText(content, texts.getTitleRes());
                addText(content, texts.getContentRes());
            }
        }
        setContentView(content);
    }

    private void addText(LinearLayout content, int textRes) {
        if (textRes == 0) {
            return;
        }
        TextView text = new TextView(this);
        text.setText(textRes);
        content.addView(text);
    }
}
