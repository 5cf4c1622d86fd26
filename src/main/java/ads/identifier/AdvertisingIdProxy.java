/*
 * Client side of AdvertisingIdInterface over a binder. Each call writes the interface token into a
 * fresh parcel and adds any argument, then transactAndRead sends it with a fixed code: 1 for
 * getId, 2 for setOptOutOfAdTracking and 6 for isLimitAdTrackingEnabled. The caller reads one
 * value from the reply and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder remote;

    public AdvertisingIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** Sends the request and returns the reply; the request parcel is always recycled. */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // The caller owns the returned reply and must recycle it. If a RuntimeException escapes,
        // including one rethrown by readException for a failure reported by the remote side, the
        // reply is recycled here before the exception propagates.
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel obtain = Parcel.obtain();
        // The receiving side compares this token with its own descriptor before it reads any
        // arguments, so it must be written first.
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return obtain;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel transactAndRead;
        transactAndRead = transactAndRead(6, obtainInterfaceParcel());
        // Booleans travel as ints, so any non-zero reply value counts as true.
        boolean z = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z;
    }

    @Override
    public final boolean setOptOutOfAdTracking(boolean optOut) throws RemoteException {
        Parcel obtainInterfaceParcel = obtainInterfaceParcel();
        // The flag goes after the token, in the order the receiving side reads arguments; true is
        // sent as 1 and false as 0.
        obtainInterfaceParcel.writeInt(optOut ? 1 : 0);
        Parcel transactAndRead = transactAndRead(2, obtainInterfaceParcel);
        boolean z2 = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z2;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactAndRead;
        transactAndRead = transactAndRead(1, obtainInterfaceParcel());
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
