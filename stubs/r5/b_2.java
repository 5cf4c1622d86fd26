// Stand-in for Play Billing (not served here): the empty immutable list.
package r5;

import java.util.Collections;

public final class b_2 extends s_2 {
    public static final s_2 l = new b_2();

    private b_2() {
        super(Collections.emptyList());
    }
}
