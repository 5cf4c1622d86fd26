/*
 * Reads a strong binder from a reply parcel, converts it to IObjectWrapper, and recycles the
 * parcel, so callers must not touch the parcel afterwards.
 */
package dynamite.loader;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelUtils
{
    public static IObjectWrapper fromParcel(final Parcel parcel)
    {
        final IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }
}
