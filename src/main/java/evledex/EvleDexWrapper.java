/*
 * Plain mutable holder that bundles a count, a ViewSpan and an extra model.
 */
package evledex;

import com.didi.global.globaluikit.richinfo.model.RichInfoExtraModel;

import app.span.ViewSpan;

public class EvleDexWrapper {
    public int count;
    public ViewSpan payload;
    public RichInfoExtraModel extraModel;
}
