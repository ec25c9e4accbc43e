/*
 * Holds a list of SpotlightItem entries and lets a Builder append to it. The list starts as the
 * shared cx_2.a object. Builder.addItems first calls o() when y() on its held message is false,
 * then builds the passed SpotlightItem builder, calls ensureItemsIsMutable (which swaps items for
 * ap_2.a(items) when c() is false) and appends the item. That order matters: the add must come
 * after both the o() step and the swap.
 */
package com.google.android.libraries.navigation.internal.featuredata;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ItemList
  extends ap_2<ItemList, ItemList.Builder>
  implements cl_2 {
  /**
   * The field starts as a reference to the static cx_2.a cast to this element type, so every new
   * ItemList begins with that same object until ensureItemsIsMutable replaces it.
   */
  public bk_2<SpotlightItem> items = (bk_2<SpotlightItem>) (bk_2) cx_2.a;

  private ItemList() {}

  @Override
  protected final Object a(int b, Object c) {
    switch (b - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
          "", SpotlightItem.class,
        };
        return ap_2.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ItemList();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ct_2<ItemList> parser = PARSER;
        if (parser == null) {
          synchronized (ItemList.class) {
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

  /**
   * Must run before items is changed: when property.c() is false, items is replaced by
   * ap_2.a(property). The field is read once into a local, so the check and the replacement act on
   * the same list.
   */
  final void ensureItemsIsMutable() {
    bk_2<SpotlightItem> property = items;
    if (!property.c())
      items = ap_2.a(property);
  }


  public static final class Builder
      extends ap_2.b_2<ItemList, Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder addItems(SpotlightItem.Builder builder) {
      // When y() on the held message b is false, o() runs first; b is read again afterwards, so
      // the cast below sees whatever o() left in b.
      if (!this.b.y()) {
        o();
      }
      ItemList list = (ItemList) this.b;
      // Calls m() on the passed builder to get the SpotlightItem to store.
      SpotlightItem value = (SpotlightItem) builder.m();
      // getClass() throws NullPointerException if m() returned null, before the list is touched.
      value.getClass();
      list.ensureItemsIsMutable();
      list.items.add(value);
      // Returns the same builder so that calls can be chained.
      return this;
    }
  }
  private static volatile ct_2<ItemList> PARSER;
  public static final ItemList DEFAULT_INSTANCE;
  static {
    ItemList itemList = new ItemList();
    DEFAULT_INSTANCE = itemList;
    ap_2.a(ItemList.class, itemList);
  }
}
