/*
 * Adapts a PageSource into a ConfigSource. Pages come straight from the source, and the three
 * yes-or-no checks delegate to static lists. A category-to-type-code index is built once in the
 * constructor and returned on every getTypeIndex call.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.es_2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.PageSource;
import com.google.android.libraries.navigation.internal.notifications.NotificationCategoryMap;
import com.google.android.libraries.navigation.internal.notifications.NotificationType;

public final class CacheWrapper implements ConfigSource {

  private final PageSource source;
  private final es_2<Integer, Integer> typeIndex;

  CacheWrapper(PageSource pageSource) {
    source = pageSource;
    typeIndex = buildIndex();
  }

  @Override
  public ef_2<Integer, NotificationCategoryMap> getPages() {
    return source.getPages();
  }

  @Override
  public boolean isAllowed(int key) {
    return NotificationExclusions.isAllowed(key);
  }

  @Override
  public boolean isIncluded(int key) {
    return NotificationInclusions.isListed(key);
  }

  @Override
  public es_2<Integer, Integer> getTypeIndex() {
    return typeIndex;
  }

  @Override
  public boolean isNavigationType(int category) {
    return NavigationNotificationTypes.isListed(category);
  }

  /**
   * Types whose category is null are left out. Each remaining type code is added under its
   * category, so ResourceCache.buildIdMap can look up all codes of a category; for example, codes
   * 7 and 8 of category 3 both go under key 3.
   */
  private static es_2<Integer, Integer> buildIndex() {
    es_2.b_2<Integer, Integer> builder = new es_2.b_2<>();
    for (NotificationType type : NotificationType.values()) {
      Integer category = type.getCategory();
      if (category == null) {
        continue;
      }
      builder.b(category, type.typeCode);
    }
    return builder.a();
  }
}
