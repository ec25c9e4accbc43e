/*
 * Filters notice entries so each key is kept once, recording every accepted key in the caller's
 * set, so reusing that set also dedupes across calls. A first pass collects the base keys that
 * appear with a suffix. The second pass drops unsuffixed twins of those keys, and any entry whose
 * composite key or dedupe key was already seen. An empty input is returned as it is.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.routing4.NoticeEntry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class TripItemDeduper {

  public static Collection<NoticeEntry> dedupeNotices(
      Collection<NoticeEntry> noticeEntries, Set<String> dedupeKeys) {
    if (noticeEntries.isEmpty()) return noticeEntries;
    HashSet hashSet = new HashSet();
    for (NoticeEntry noticeEntry : noticeEntries) {
      String baseKey =
          noticeEntry.getBaseKey();
      if (baseKey != null && noticeEntry.getKeySuffix() != null) hashSet.add(baseKey);
    }
    ImmutableListBuilder builder = ImmutableList.builder();
    for (NoticeEntry noticeEntry : noticeEntries) {
      String baseKey =
          noticeEntry.getBaseKey();

      if (baseKey != null) {
        String suffix = noticeEntry.getKeySuffix();
        // An entry without a suffix is dropped when a suffixed entry shares its key.
        if (suffix == null && hashSet.contains(baseKey)) continue;
        if (suffix != null) baseKey = baseKey + suffix;
        // The composite key is recorded before the dedupe-key check. An entry later rejected for a
        // null or repeated dedupe key therefore still reserves it.
        if (!dedupeKeys.add(baseKey)) continue;
      }
      String dedupeKey =
          noticeEntry.getDedupeKey();

      if (dedupeKey != null && dedupeKeys.add(dedupeKey)) builder.add(noticeEntry);
    }
    return (ImmutableList) builder.build();
  }
}
