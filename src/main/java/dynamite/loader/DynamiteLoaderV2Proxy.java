/*
 * Client side of the IDynamiteLoaderV2 Binder interface, using the same pattern: write arguments
 * into a parcel from createParcel, transact, and unwrap the reply's binder as an IObjectWrapper.
 * Both methods send the identical layout of wrapper, string, int and wrapper.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import dynamite.proxy.ParcelHelper;
import dynamite.proxy.ProxyBase;

public final class DynamiteLoaderV2Proxy extends ProxyBase
{
    public DynamiteLoaderV2Proxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
    
    public final IObjectWrapper loadModuleV2(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelHelper.writeWrapper(parcel, objectWrapper2);
        return ParcelUtils.fromParcel(this.transactAndRead(2, parcel));
    }
    
    /**
     * Argument layout matches loadModuleV2 exactly, so transaction code 3 versus 2 alone picks the
     * remote method; swapping the codes would call the other one without any error.
     */
    public final IObjectWrapper createModuleV2(final IObjectWrapper objectWrapper, final String s, final int n, final IObjectWrapper objectWrapper2) throws RemoteException {
        final Parcel parcel = this.createParcel();
        ParcelHelper.writeWrapper(parcel, objectWrapper);
        parcel.writeString(s);
        parcel.writeInt(n);
        ParcelHelper.writeWrapper(parcel, objectWrapper2);
        return ParcelUtils.fromParcel(this.transactAndRead(3, parcel));
    }
}
