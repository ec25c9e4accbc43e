/*
 * Mutable request fields, set directly; build passes the whole builder to Request's constructor.
 */
package com.google.android.libraries.navigation.internal.ux;

import java.util.Locale;

final class RequestBuilder2 
{
  public Utterance data = null;
  public Locale locale = null;
  public DataSource2 source = null;
  public String name = "";
  public int speed;

  final Request build() 
  {
    return new Request(this);
  }
}
