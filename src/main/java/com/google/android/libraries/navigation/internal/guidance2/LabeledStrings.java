/*
 * Defines a message holding a title, a subtitle, a list of label strings and an integer revision,
 * together with a shared default instance and a builder seeded from it. The static block, though
 * placed after the dispatcher, is what assigns DEFAULT_INSTANCE, and both the builder and dispatch
 * case 6 read it. Case 1 always answers 1 and case 2 keeps no state, so no per-object
 * initialization byte exists here.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class LabeledStrings extends ap_2<LabeledStrings, LabeledStrings.LabeledStringsBuilder> implements cl_2
{
  public static final LabeledStrings DEFAULT_INSTANCE;
  private static volatile ct_2<LabeledStrings> PARSER;
  public bk_2<String> labels;
  public int revision;
  public String subtitle;
  public String title;

  private LabeledStrings()
  {
    // New instances share the one cx_2.a reference and start with empty title and subtitle rather
    // than null.
    this.labels = (bk_2<String>) (bk_2) cx_2.a;
    this.title = "";
    this.subtitle = "";
  }

  public static final class LabeledStringsBuilder extends ap_2.b_2<LabeledStrings, LabeledStringsBuilder>
    implements cl_2
  {
    LabeledStringsBuilder()
    {
      super(LabeledStrings.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int method, Object arg)
  {
    switch (method)
    {
    default:
        throw new UnsupportedOperationException();
    case 1:
        return Byte.valueOf((byte) 1);
    case 2:
        return null;
    case 3:
        Object[] objects = new Object[] { "", "", "", "" };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
    case 4:
        return new LabeledStrings();
    case 5:
        return new LabeledStringsBuilder();
    case 6:
        return DEFAULT_INSTANCE;
    case 7:
      ct_2 parser;
      parser = PARSER;
      if (parser == null)
      {
        synchronized (LabeledStrings.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
  }

  static
  {
    LabeledStrings instance = new LabeledStrings();
    DEFAULT_INSTANCE = instance;
    ap_2.a(LabeledStrings.class, instance);
  }
}
