/*
 * Parcelable subtype that adds one shared string constant, NULL.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public interface SafeParcelable extends Parcelable {

    @RecentlyNonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
