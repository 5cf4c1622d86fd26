/*
 * Wraps an f_2 size built from a width and height, and offers six shared preset instances created
 * once in the static block. Equality, hash code and string form all delegate to the wrapped f_2,
 * so two AdSize objects are equal exactly when their cores are equal.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import j4.f_2;

@Deprecated
public final class AdSize {
   @RecentlyNonNull
   public static final AdSize FLUID;
   @RecentlyNonNull
   public static final AdSize BANNER;
   @RecentlyNonNull
   public static final AdSize MEDIUM_RECTANGLE;
   @RecentlyNonNull
   public static final AdSize FULL_BANNER;
   @RecentlyNonNull
   public static final AdSize LEADERBOARD;
   @RecentlyNonNull
   public static final AdSize WIDE_SKYSCRAPER;
   public final f_2 core;

   public AdSize(int width, int height, String type) {
      f_2 size = new f_2(width, height);
      this.core = size;
   }

   public AdSize(@RecentlyNonNull f_2 core) {
      this.core = core;
   }

   @Override
   public boolean equals(@RecentlyNonNull Object other) {
      boolean result;
      // Anything that is not an AdSize, null included, is unequal; otherwise the answer is
      // whatever f_2.equals reports for the two cores.
      if (!(other instanceof AdSize)) {
         result = false;
      } else {
         result = this.core.equals(((AdSize)other).core);
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Delegating to the core keeps the hash consistent with equals.
      return this.core.hashCode();
   }

   @Override
   @RecentlyNonNull
   public String toString() {
      return this.core.c;
   }

   static {
      // The width and height pairs go straight into f_2 as given.
      FLUID = new AdSize(-1, -2, "mb");
      BANNER = new AdSize(320, 50, "mb");
      MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
      FULL_BANNER = new AdSize(468, 60, "as");
      LEADERBOARD = new AdSize(728, 90, "as");
      WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
   }
}
