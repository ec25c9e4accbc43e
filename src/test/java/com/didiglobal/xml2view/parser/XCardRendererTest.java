package com.didiglobal.xml2view.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didiglobal.xml2view.exceptions.XCardRenderException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.xml.XmlParser;

/**
 * A card template, parsed with its data, renders into views laid out as a flexbox, and its clicks
 * reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class XCardRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static XmlViewNode parse(String xml, String data) throws Exception {
        return new XmlViewNodeParser().parse(XmlParser.parse(xml), data == null ? null : new JSONObject(data));
    }

    @Test
    public void rendersBoundCardAndReportsClicks() throws Exception {
        String xml = "<card flex-direction=\"row\" width=\"300px\" padding=\"10\" backgroundColor=\"#ffffff\">"
                + "<label id=\"title\" text=\"{{title}}\" onTouch=\"app://open\"/>"
                + "<label text=\"{{missing}}\"/>"
                + "<view flex-grow=\"1\" height=\"20px\" margin-left=\"8px\"/>"
                + "<block><label text=\"{{items.0.name}}\" width=\"40px\"/></block>"
                + "</card>";
        List<String> events = new ArrayList<>();
        List<HashMap<String, Object>> params = new ArrayList<>();
        XCardRenderer renderer = new XCardRenderer(context, 0);
        renderer.setListener((name, p) -> {
            events.add(name);
            params.add(p);
            return true;
        });

        ViewGroup card = (ViewGroup) renderer.render(parse(xml, "{\"title\":\"Trip\",\"items\":[{\"name\":\"A\"}]}"));
        card.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());

        // The label without text is dropped; the block's label joins the card itself.
        assertEquals(3, card.getChildCount());
        TextView title = (TextView) card.getChildAt(0);
        View filler = card.getChildAt(1);
        TextView last = (TextView) card.getChildAt(2);
        assertEquals("Trip", title.getText().toString());
        assertEquals("A", last.getText().toString());

        int pad = (int) (10 * context.getResources().getDisplayMetrics().densityDpi / 160f);
        assertEquals(300, card.getWidth());
        assertEquals(pad, title.getLeft());
        assertEquals(pad, title.getTop());
        assertEquals(title.getRight() + 8, filler.getLeft());
        assertEquals(filler.getRight(), last.getLeft());
        assertEquals(300 - pad, last.getRight());
        assertEquals(40, last.getWidth());
        assertEquals(20, filler.getHeight());
        assertTrue(card.getHeight() >= 20 + 2 * pad);

        title.performClick();
        card.performClick();
        assertEquals(List.of("xpanel_button_ck", "xpanel_card_ck"), events);
        assertEquals("title", params.get(0).get("button_id"));
        assertEquals("app://open", params.get(0).get("url"));
        assertEquals("close", params.get(1).get("button_id"));
        assertEquals("", params.get(1).get("url"));
    }

    @Test
    public void rejectsUnknownTagsAndNonCardRoots() throws Exception {
        XCardRenderer renderer = new XCardRenderer(context, 0);
        try {
            renderer.render(parse("<view><label text=\"x\"/></view>", null));
            fail("a root other than card renders");
        } catch (XCardRenderException expected) {
            assertEquals("root tagName must be card", expected.getMessage());
        }
        try {
            renderer.render(parse("<card><button text=\"x\"/></card>", null));
            fail("an unknown tag renders");
        } catch (XCardRenderException expected) {
            assertEquals("Unknown view type: button", expected.getMessage());
        }
    }
}
