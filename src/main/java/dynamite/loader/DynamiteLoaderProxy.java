/*
 * Client side of the IDynamiteLoader Binder interface. Each method fills a parcel from
 * createParcel with its arguments, sends it with a fixed transaction code through transactAndRead,
 * and passes the reply to ParcelUtils.fromParcel, which reads back an IObjectWrapper and recycles
 * the reply. The remote side reads arguments by position, so argument order, types and codes must
 * stay exactly as written.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import dynamite.proxy.ParcelHelper;
import dynamite.proxy.ProxyBase;

public final class DynamiteLoaderProxy extends ProxyBase
{
    public DynamiteLoaderProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
    
    /**
     * Transaction 8 sends wrapper, string, int, then a second wrapper; it differs from loadModule
     * only in that trailing wrapper and its code.
     */
    public final IObjectWrapper loadModuleWithFallback(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelHelper.writeWrapper(parcel, objectWrapper2);
        return ParcelUtils.fromParcel(this.transactAndRead(8, parcel));
    }
    
    /**
     * Transaction 2 sends wrapper, string and int, and the reply must carry a binder.
     */
    public final IObjectWrapper loadModule(final IObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        return ParcelUtils.fromParcel(this.transactAndRead(2, parcel));
    }
    
    /**
     * Same argument layout as loadModule; only transaction code 4 selects the different remote
     * method.
     */
    public final IObjectWrapper getModuleVersion(final IObjectWrapper objectWrapper, final String s, final int n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        return ParcelUtils.fromParcel(this.transactAndRead(4, parcel));
    }
    
    public final IObjectWrapper createModuleWithTimestamp(final IObjectWrapper objectWrapper, final String s, final boolean b, final long n) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        // The boolean goes over the wire as an int, 1 for true and 0 for false, followed by the
        // long on transaction 7.
        parcel.writeInt((int)(b ? 1 : 0));
        parcel.writeLong(n);
        return ParcelUtils.fromParcel(this.transactAndRead(7, parcel));
    }
}
