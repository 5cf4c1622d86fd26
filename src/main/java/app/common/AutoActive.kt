/*
 * Holds three float settings and an id, and can be carried in a Parcel. writeToParcel writes size,
 * height, position and id in that order, and CREATOR reads them back in the same order. Changing
 * the order on only one side would shift every later field.
 */
package app.common

import android.os.Parcel
import android.os.Parcelable

data class AutoActive(
    @JvmField
    var size: Float = 0.5f,
    @JvmField
    var height: Float = 0.15f,
    @JvmField
    var position: Float = 0.5f,
    @JvmField
    var id: String = "AutoActive"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoActive> = object : Parcelable.Creator<AutoActive> {
            override fun createFromParcel(p: Parcel): AutoActive {
                return AutoActive(
                    p.readFloat() /* size */,
                    p.readFloat() /* height */,
                    p.readFloat() /* position */,
                    p.readString()!! /* id */,
                )
            }

            override fun newArray(size: Int): Array<AutoActive?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeFloat(size) 
        p.writeFloat(height) 
        p.writeFloat(position) 
        p.writeString(id) 
    }
}
