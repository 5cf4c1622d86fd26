/*
 * Carries a floating button's width and height, its fill and icon colours, two further floats and
 * an id, and can be written into a Parcel. writeToParcel and CREATOR must keep the same
 * seven-field order: two floats, two ints, two floats, then the string id. A mismatch on either
 * side would read every later field from the wrong bytes.
 */
package app.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class FloatingButton(
    @JvmField
    var width: Float = 0.6f,
    @JvmField
    var height: Float = 0.6f,
    @JvmField
    var color: Int = Color.argb(229, 48, 63, 159),
    @JvmField
    var iconColor: Int = Color.WHITE,
    @JvmField
    var colorClear: Float = 0.9f,
    @JvmField
    var iconColorClear: Float = 1.0f,
    @JvmField
    var id: String = "FloatingButton"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloatingButtonState> = object : Parcelable.Creator<FloatingButtonState> {
            // Reads the fields in exactly the order writeToParcel writes them. The id comes last
            // and is forced non-null.
            override fun createFromParcel(p: Parcel): FloatingButtonState {
                return FloatingButtonState(
                    p.readFloat() /* width */,
                    p.readFloat() /* height */,
                    p.readInt() /* color */,
                    p.readInt() /* iconColor */,
                    p.readFloat() /* colorClear */,
                    p.readFloat() /* iconColorClear */,
                    p.readString()!! /* id */,
                )
            }

            override fun newArray(size: Int): Array<FloatingButtonState?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Printed under the label "FloatingButton".
    override fun toString(): String =
        "FloatingButton(width=$width, height=$height, color=$color, iconColor=$iconColor, " +
            "colorClear=$colorClear, iconColorClear=$iconColorClear, id=$id)"

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeFloat(width) 
        p.writeFloat(height) 
        // Colours go out as packed ARGB ints, and createFromParcel reads them back with readInt.
        p.writeInt(color) 
        p.writeInt(iconColor) 
        p.writeFloat(colorClear) 
        p.writeFloat(iconColorClear) 
        // The id is written last, and it is never null because the field is a non-null String.
        p.writeString(id) 
    }
}
