// Stand-in for Play Billing (not served here): the immutable list's iterator.
package r5;

import java.util.Iterator;

public final class q_2 implements Iterator<Object> {
    private final Iterator<Object> delegate;

    q_2(Iterator<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
