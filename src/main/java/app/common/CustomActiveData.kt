/*
 * Stores the settings of one screen-edge touch area per id, as a Room row and as a Parcelable. The
 * fractional sizes sit in the constructor, while the pixel sizes and strip values are body
 * properties. Callers set the fractions, then call convertToPixel with a Context before reading
 * the pixel fields. Body properties are not written to the parcel, and since they are outside the
 * constructor they are not part of equals, hashCode or copy.
 */
package app.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CustomActiveData(
    @JvmField
    @PrimaryKey var id: String = "BOTTOM",
    @JvmField
    var verticalEnable: Boolean = false,
    @JvmField
    var horizontalEnable: Boolean = false,
    @JvmField
    var verticalSize: Float = 0.5f,
    @JvmField
    var verticalHeight: Float = 0.15f,
    @JvmField
    var verticalPosition: Float = 0.5f,
    @JvmField
    var horizontalSize: Float = 0.5f,
    @JvmField
    var horizontalHeight: Float = 0.15f,
    @JvmField
    var horizontalPosition: Float = 0.5f
) : Parcelable {
    private class CustomActiveDataCreator : Parcelable.Creator<CustomActiveData> {
        override fun createFromParcel(input: Parcel): CustomActiveData = CustomActiveData(
            input.readString()!!,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat()
        )

        override fun newArray(size: Int): Array<CustomActiveData?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomActiveData> = CustomActiveDataCreator()
    }

    override fun describeContents() = 0

    // Pixel sizes filled by convertToPixel; vertical* apply in portrait, horizontal* in landscape.
    var verticalLength: Int = 0
    var verticalThickness: Int = 0
    var horizontalLength: Int = 0
    var horizontalThickness: Int = 0

    // Strip width and alpha as control.LayoutPolicyRunnable / PolicyViolationRunnable read them.
    @JvmField var verticalWidth: Float = 0f
    @JvmField var horizontalWidth: Float = 0f
    @JvmField var verticalAlpha: Float = 1f
    @JvmField var horizontalAlpha: Float = 1f

    /**
     * Turns the fractions into pixels for this screen: the length is size times the screen edge
     * the area lies on (BOTTOM along the width, LEFT and RIGHT along the height), the thickness is
     * height times 100 dp.
     */
    fun convertToPixel(context: Context) {
        val metrics = context.resources.displayMetrics
        // Taking the max and min gives the same result in either orientation. On a 1080x2400
        // screen, a BOTTOM area with verticalSize 0.5 gets verticalLength 540 and with
        // horizontalSize 0.5 gets horizontalLength 1200, while a LEFT area gets 1200 and 540.
        val longSide = maxOf(metrics.widthPixels, metrics.heightPixels)
        val shortSide = minOf(metrics.widthPixels, metrics.heightPixels)
        val bottom = id == "BOTTOM"
        verticalLength = (verticalSize * if (bottom) shortSide else longSide).toInt()
        horizontalLength = (horizontalSize * if (bottom) longSide else shortSide).toInt()
        // With density 2.75, verticalHeight 0.15 gives 0.15*100*2.75 = 41.25, which toInt
        // truncates to 41.
        verticalThickness = (verticalHeight * 100 * metrics.density).toInt()
        horizontalThickness = (horizontalHeight * 100 * metrics.density).toInt()
    }

    /**
     * Writes id first, then the two flags as 1 or 0, then six floats. createFromParcel must read
     * them in exactly this order.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        output.writeInt(if (verticalEnable) 1 else 0)
        output.writeInt(if (horizontalEnable) 1 else 0)
        output.writeFloat(verticalSize)
        output.writeFloat(verticalHeight)
        output.writeFloat(verticalPosition)
        output.writeFloat(horizontalSize)
        output.writeFloat(horizontalHeight)
        output.writeFloat(horizontalPosition)
    }
}
