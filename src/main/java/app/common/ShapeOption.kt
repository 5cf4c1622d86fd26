/*
 * Holds a shape's icon name, five dimension floats, fill and icon colours, two further floats and
 * an id, and can be written into a Parcel. writeToParcel and createFromParcel share one
 * eleven-field order, with icon first and id last, so both sides must change together. copyFrom
 * overwrites every field except id in place and returns the receiver. This lets one option take on
 * another's look while keeping its own id.
 */
package app.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class ShapeOptionState(
    var icon: String = "ICON",
    var iconSize: Float = 0.45f,
    var height: Float = 0.12f,
    var shortSize: Float = 1.0f,
    var longSize: Float = 0.7f,
    var floatingSize: Float = 0.7f,
    var color: Int = Color.argb(229, 48, 63, 159),
    var iconColor: Int = Color.WHITE,
    var colorClear: Float = 0.9f,
    var iconColorClear: Float = 1.0f,
    var id: String = "ShapeOption"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShapeOption> = object : Parcelable.Creator<ShapeOption> {
            override fun createFromParcel(p: Parcel): ShapeOption {
                return ShapeOption(
                    p.readString()!! /* icon */,
                    p.readFloat() /* iconSize */,
                    p.readFloat() /* height */,
                    p.readFloat() /* shortSize */,
                    p.readFloat() /* longSize */,
                    p.readFloat() /* floatingSize */,
                    p.readInt() /* color */,
                    p.readInt() /* iconColor */,
                    p.readFloat() /* colorClear */,
                    p.readFloat() /* iconColorClear */,
                    p.readString()!! /* id */,
                )
            }

            override fun newArray(size: Int): Array<ShapeOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Overwrites ten fields and leaves id untouched, so the copy still carries its own identity.
     */
    fun copyFrom(o: ShapeOption): ShapeOption {
        this.icon = o.icon
        this.iconSize = o.iconSize
        this.height = o.height
        this.shortSize = o.shortSize
        this.longSize = o.longSize
        this.floatingSize = o.floatingSize
        this.color = o.color
        this.iconColor = o.iconColor
        this.colorClear = o.colorClear
        this.iconColorClear = o.iconColorClear
        // Returns the receiver rather than a new object, so the caller sees the same instance, now
        // updated.
        return this
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        // icon goes first and id last. The two readString()!! calls rely on both being non-null
        // Strings.
        p.writeString(icon) 
        p.writeFloat(iconSize) 
        p.writeFloat(height) 
        p.writeFloat(shortSize) 
        p.writeFloat(longSize) 
        p.writeFloat(floatingSize) 
        p.writeInt(color) 
        p.writeInt(iconColor) 
        p.writeFloat(colorClear) 
        p.writeFloat(iconColorClear) 
        p.writeString(id) 
    }
}
