/*
 * Abstract Binder that also declares AdvertisingIdInterface and leaves its three calls to
 * subclasses; DEFAULT_TRANSACTION is set to 0.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
