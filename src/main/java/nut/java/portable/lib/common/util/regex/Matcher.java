package nut.java.portable.lib.common.util.regex;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.reflect.common.API;

/**
 * A {@code Matcher} over a {@link java.util.regex.Matcher}.
 */
@API
public class Matcher extends _Object {
   private final java.util.regex.Matcher internalMatcher;
   private boolean regionSet;

   public Matcher(java.util.regex.Matcher internalMatcher) {
      this.internalMatcher = _HandlerObject.requireNonNull(internalMatcher);
   }

   public boolean find() {
      this.regionSet = false;
      return this.internalMatcher.find();
   }

   public int start() {
      return this.internalMatcher.start();
   }

   public int end() {
      return this.internalMatcher.end();
   }

   public boolean hitEnd() {
      return !this.regionSet && this.internalMatcher.hitEnd();
   }

   /**
    * Sets the region as {@link java.util.regex.Matcher#region} does; until the next search, the end is not hit.
    */
   public void region(int start, int end) {
      this.internalMatcher.region(start, end);
      this.regionSet = true;
   }

   public int regionEnd() {
      return this.internalMatcher.regionEnd();
   }
}
