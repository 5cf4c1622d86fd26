/*
 * Holds one set of vibration strengths, centering and auto-hide settings, both as a Room row keyed
 * by id and as a Parcelable. The parcel carries no field names, so writeToParcel and
 * createFromParcel must keep the same field order, with id last.
 */
package app.common

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActionOption(
    var vibClick: Float = 0.2f,
    var vibLongClick: Float = 0.3f,
    var vibSwipeClick: Float = 0.1f,
    var centered: Boolean = false,
    var autoHide: Boolean = false,
    var outHide: Boolean = false,
    var autoHideDelay: Float = 5f,
    var outHideDelay: Float = 1.5f,
    @PrimaryKey var id: String = "ActionOption"
) : Parcelable {
    private class ActionOptionCreator : Parcelable.Creator<ActionOption> {
        /**
         * Booleans come back true for any nonzero int. The readString with !! relies on
         * writeToParcel always writing the non-null id.
         */
        override fun createFromParcel(input: Parcel): ActionOption = ActionOption(
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readFloat(),
            input.readFloat(),
            input.readString()!!
        )

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ActionOption?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionOption> = ActionOptionCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeFloat(vibClick)
        output.writeFloat(vibLongClick)
        output.writeFloat(vibSwipeClick)
        output.writeInt(if (centered) 1 else 0)
        output.writeInt(if (autoHide) 1 else 0)
        output.writeInt(if (outHide) 1 else 0)
        output.writeFloat(autoHideDelay)
        output.writeFloat(outHideDelay)
        output.writeString(id)
    }
}
