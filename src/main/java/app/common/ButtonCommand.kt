package app.common

import android.os.Parcel
import android.os.Parcelable

/**
 * The default id matches the key that getButtonCommandDirect looks up, so a default-built instance
 * lands on the same row.
 */
data class ButtonCommand(
    var click1: String = "BACK",
    var click2: String = "HOME2",
    var click3: String = "RECENT",
    var click4: String = "APP_DRAWER",
    var click5: String = "SEARCH",
    var longClick1: String = "CONTACT",
    var longClick2: String = "CALL_LOG",
    var longClick3: String = "CALL",
    var longClick4: String = "HIDE",
    var longClick5: String = "HIDE",
    var swipe1: String = "HIDE",
    var swipe2: String = "HIDE",
    var swipe3: String = "HIDE",
    var swipe4: String = "HIDE",
    var swipe5: String = "HIDE",
    val id: String = "ButtonCommand"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's parameter order. createFromParcel reads the 16
     * strings back positionally, and id comes last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(click1)
        out.writeString(click2)
        out.writeString(click3)
        out.writeString(click4)
        out.writeString(click5)
        out.writeString(longClick1)
        out.writeString(longClick2)
        out.writeString(longClick3)
        out.writeString(longClick4)
        out.writeString(longClick5)
        out.writeString(swipe1)
        out.writeString(swipe2)
        out.writeString(swipe3)
        out.writeString(swipe4)
        out.writeString(swipe5)
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonCommand?> = object : Parcelable.Creator<ButtonCommand?> {
            // The !! throws if any slot reads back null, so every field must be written as a
            // non-null string.
            override fun createFromParcel(parcel: Parcel): ButtonCommand {
                return ButtonCommand(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ButtonCommand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
