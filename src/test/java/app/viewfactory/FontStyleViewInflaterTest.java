package app.viewfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;


import com.didiglobal.ui.text.GlobalBaseButton;
import com.didiglobal.ui.text.GlobalEditText;
import com.didiglobal.ui.text.GlobalTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.services.ServiceRegistry;
import ui.inflater.ViewCreatedListener;

/**
 * The registered view-created listener swaps plain text views for the text kit's views, with the
 * font style picked from android:textStyle.
 */
@RunWith(RobolectricTestRunner.class)
public class FontStyleViewInflaterTest {

    private static AttributeSet textStyle(String value) {
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, value).build();
    }

    @Test
    public void createsTextKitViewsWithTheStyleFromTheAttributes() throws Exception {
        assertTrue(ServiceRegistry.getImplementations(ViewCreatedListener.class)
                .contains(FontStyleViewInflater.class));
        ViewCreatedListener inflater = FontStyleViewInflater.class.getDeclaredConstructor().newInstance();
        Context context = RuntimeEnvironment.getApplication();

        // The paint's skew shows the italic bit of the style that the view was given.
        GlobalTextView italic = (GlobalTextView) inflater.onCreateView(null, "TextView", context, textStyle("italic"));
        italic.setUseSystemFont(true);
        assertTrue(italic.getPaint().getTextSkewX() < 0f);

        GlobalTextView bold = (GlobalTextView) inflater.onCreateView(null, "TextView", context, textStyle("bold"));
        bold.setUseSystemFont(true);
        assertEquals(0f, bold.getPaint().getTextSkewX(), 0f);

        GlobalEditText boldItalic = (GlobalEditText) inflater.onCreateView(null, "EditText", context,
                textStyle("bold|italic"));
        boldItalic.setUseSystemFont(true);
        assertTrue(boldItalic.getPaint().getTextSkewX() < 0f);
        assertTrue(boldItalic.isFocusableInTouchMode());
        // The theme's edit text style gives the field its background.
        assertNotNull(boldItalic.getBackground());

        GlobalBaseButton plain = (GlobalBaseButton) inflater.onCreateView(null, "Button", context,
                Robolectric.buildAttributeSet().build());
        plain.setUseSystemFont(true);
        assertEquals(0f, plain.getPaint().getTextSkewX(), 0f);
        assertEquals(Gravity.CENTER, plain.getGravity());

        View other = inflater.onCreateView(null, "ImageView", context, textStyle("bold"));
        assertNull(other);
    }
}
