/*
 * Declares three remote calls: read an ID string, read a limit-tracking flag, and set an opt-out
 * flag that returns a boolean result.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setOptOutOfAdTracking(boolean optOut) throws RemoteException;
}
