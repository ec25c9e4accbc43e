/*
 * Holds three string fields (name, title and address, each starting empty) and an int bitField in
 * a final class whose only constructor is private. Instances come from the dispatch method a,
 * which, depending on the code it gets, returns a fixed byte, null, a new instance, a new Builder,
 * the shared DEFAULT_INSTANCE or a parser created on first request. The static block must have run
 * before any of these, because both the Builder constructor and the parser take DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ContactInfo
  extends ap_2<ContactInfo, ContactInfo.Builder>
  implements cl_2 {
  public int bitField;
  public String name = "";
  public String title = "";
  public String address = "";

  private ContactInfo() {}


  @Override
  protected final Object a(int b, Object c) {
    // Subtracting one maps codes 1 to 7 onto cases 0 to 6, so a(4, null) lands in case 3 and
    // returns a new ContactInfo; code 0, 8 or any other value throws
    // UnsupportedOperationException.
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", "", "", "",
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ContactInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile PARSER is read once without the lock and read again under the class lock,
        // so concurrent first calls install at most one parser.
        ct_2<ContactInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ContactInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ap_2.b_2<ContactInfo, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile ct_2<ContactInfo> PARSER;
  public static final ContactInfo DEFAULT_INSTANCE;
  static {
    ContactInfo contactInfo = new ContactInfo();
    DEFAULT_INSTANCE = contactInfo;
    ap_2.a(ContactInfo.class, contactInfo);
  }
}
