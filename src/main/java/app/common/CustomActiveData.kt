package app.common

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id "BOTTOM" makes default-built instances share one row.
 */
@Entity
data class CustomActiveData(
    @PrimaryKey var id: String = "BOTTOM",
    var verticalEnable: Boolean = false,
    var horizontalEnable: Boolean = false,
    var verticalSize: Float = 0.5f,
    var verticalHeight: Float = 0.15f,
    var verticalPosition: Float = 0.5f,
    var horizontalSize: Float = 0.5f,
    var horizontalHeight: Float = 0.15f,
    var horizontalPosition: Float = 0.5f
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly: id first, then two booleans, then six floats.
     */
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

    /**
     * Reordering here without changing createFromParcel corrupts every read.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(id)
        // Booleans are written as 1 or 0 and read back as nonzero.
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
