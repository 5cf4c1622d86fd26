/*
 * Caches an integer result for each level returned by apiClient.f() in a SparseIntArray, and
 * computes misses with availability.c(context, level). Both the constructor and
 * resolveAvailability throw NullPointerException on null arguments.
 */
package service;

import android.content.Context;
import android.util.SparseIntArray;

public final class ApiAvailabilityCache {
  public a5.f_2 availability;
  public final SparseIntArray cache;

  public ApiAvailabilityCache(a5.f_2 availability) {
    this.cache = new SparseIntArray();
    if (availability == null) {
      throw new NullPointerException("null reference");
    } else {
      this.availability = availability;
    }
  }

  public final int resolveAvailability(Context context, com.google.android.gms.common.api.a_2.e_2 apiClient) {
    if (context == null) {
      throw new NullPointerException("null reference");
    }
    if (apiClient == null) {
      throw new NullPointerException("null reference");
    }
    // When apiClient.e() is false, the result is 0, and nothing is looked up or cached.
    if (!apiClient.e()) {
      return 0;
    }
    int apiLevel = apiClient.f();
    // -1 is used as the not-cached marker, so a level whose stored result is -1 is computed again
    // on the next call.
    int cached = cache.get(apiLevel, -1);
    if (cached == -1) {
      // A higher cached level that resolved to 0 lets this level resolve to 0 as well.
      int index = 0;
      while (true) {
        if (index >= cache.size()) {
          index = -1;
          break;
        }
        // If any cached key above apiLevel maps to 0, the scan stops here. For example, with {12:
        // 0} cached, a request for 10 returns 0, while a request for 15 calls availability.c.
        if (cache.keyAt(index) > apiLevel && cache.get(cache.keyAt(index)) == 0) {
          break;
        }
        index++;
      }
      // The result, whether computed or taken from a higher level, is stored under apiLevel so the
      // next call for this level returns it directly.
      int result = index == -1 ? availability.c(context, apiLevel) : 0;
      cache.put(apiLevel, result);
      cached = result;
    }
    return cached;
  }
}
