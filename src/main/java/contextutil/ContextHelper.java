/*
 * Reads the context field of a ContextHolder, passes it to j1_2.b, then returns that same context.
 */
package contextutil;

import android.content.Context;

import f8.j1_2;

public final class ContextHelper implements m7.a_2 {

  public static Context unwrap(ContextHolder holder) {
    Context context = holder.context;
    j1_2.b(context);
    return context;
  }
}
