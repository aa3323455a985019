/*
 * Splits an input string around regex matches, handing back the text between matches one piece at
 * a time. runningIndex marks where the next piece starts. Each next() searches for the following
 * match and returns the text before it, or the rest of the input when no match remains or the
 * limit is used up. A positive limit caps the number of pieces and counts down inside next().
 * hasNext() can search ahead and reset the matcher's region, so the two methods share matcher
 * state.
 */
package nut.java.portable.lib.common.util.regex;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerString;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.iterator._IIterator;

public class MatcherIterator extends _Object implements _IIterator<String> {
   private int runningIndex = 0;
   private int limit;
   private final String input;
   private final Matcher matcher;
   private final boolean limited;
   private final NutLock lock;

   @Override
   public NutLock getLock() {
      return this.lock;
   }

   public MatcherIterator(String input, Matcher matcher, int limit) {
      this.input = input;
      this.matcher = matcher;
      this.limit = limit;
      // Only a positive limit caps the pieces; zero and negative values leave the count open, and
      // zero gets an extra look-ahead in hasNext().
      this.limited = this.limit > 0;
      this.lock = new NutLock();
   }

   public String next() {
      int startIndex = this.runningIndex;
      int endIndex = _HandlerString.length(this.input);
      // The limit drops only when a match is found. With limit 3, the first two calls end their
      // pieces at a match; the third finds the limit at 0 and returns everything from runningIndex
      // to the end.
      if (this.matcher.find() && (!this.limited || --this.limit > 0)) {
         this.runningIndex = this.matcher.end();
         endIndex = this.matcher.start();
      }

      return _HandlerString.substring(this.input, startIndex, endIndex);
   }

   public boolean hasNext() {
      // Checked before the limit, so a positive remaining limit cannot keep iteration going once
      // the matcher reports hitEnd().
      if (this.matcher.hitEnd()) {
         return false;
      } else if (this.limited) {
         return this.limit > 0;
      } else if (this.limit == 0) {
         int startIndex = this.runningIndex;

         while (this.matcher.find()) {
            if (startIndex < this.matcher.start()) {
               this.matcher.region(this.runningIndex, this.matcher.regionEnd());
               return true;
            }

            startIndex = this.matcher.end();
         }

         if (startIndex < this.matcher.regionEnd()) {
            this.matcher.region(this.runningIndex, this.matcher.regionEnd());
            return true;
         }

         return false;
      } else {
         return true;
      }
   }
}
