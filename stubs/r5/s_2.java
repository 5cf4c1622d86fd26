// Stand-in for Play Billing (not served here): its immutable list type.
package r5;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class s_2 extends AbstractList<Object> {
    public static final h_2 i = new h_2();
    private final List<Object> items;

    public s_2(List<Object> items) {
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public q_2 iterator() {
        return new q_2(items.iterator());
    }
}
