/*
 * Compiles each tag of a TagList as a regular expression into an immutable list of Patterns, in
 * input order, shown by toString under the name denylistedPatterns.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.base.MoreObjects;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.messages6.TagList;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class DenylistMatcher {
   private final List<Pattern> patterns;

   public DenylistMatcher(TagList tagList) {
      ImmutableList.Builder<Pattern> builder = ImmutableList.builder();

      for(String regex : tagList.tags) {
         // A tag that does not compile is logged and skipped, so one bad entry does not drop the
         // others: tags "a.*", "[", "b" yield two patterns, and an empty tag list yields an empty
         // list.
         try {
            builder.add(Pattern.compile(regex));
         } catch (PatternSyntaxException e) {
            Logger.log("Invalid denylist regex %s", new Object[]{e});
         }
      }

      this.patterns = builder.build();
   }

   @Override
   public final String toString() {
      return MoreObjects.toStringHelper(this).add("denylistedPatterns", this.patterns).toString();
   }
}
