/*
 * A thread-local whose per-thread value is created lazily on each thread's first get(), chosen by
 * the kind fixed at construction.
 */
package dynamite.loader;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.util.SecurityProvider;

// Per-thread value: a zero counter for kind 0, an AES/ECB cipher for any other kind.
public final class ThreadLocalValue extends ThreadLocal
{
    public final int kind;

    public ThreadLocalValue(final int kind) {
        super();
        
        this.kind = kind;
    }

    @Override
    public final Object initialValue()
    {
        // Although the default branch comes first, Java still sends kind 0 to case 0. A failure
        // creating the cipher is rethrown unchecked, so get() throws on that thread.
        switch (kind)
        {
            default:
                try
                {
                    return (Cipher) SecurityProvider.provider.createCipherAes("AES/ECB/NOPADDING");
                }
                catch (final GeneralSecurityException ex)
                {
                    throw new IllegalStateException(ex);
                }
            case 0:
                // Starts each thread's value at a boxed zero Long.
                return Long.valueOf(0L);
        }
    }
}
