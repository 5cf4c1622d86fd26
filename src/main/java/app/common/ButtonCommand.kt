/*
 * Holds fifteen gesture-to-command slots (five clicks, five long clicks, five swipes) plus an id,
 * each with a default command string, and carries them across process and component boundaries as
 * a Parcelable. The fields are mutable @JvmField properties, so callers such as
 * SqlRepo.setButtonCommand change one slot in place and then save the whole object. writeToParcel
 * and CREATOR must handle the sixteen strings in the same order, because the parcel stores them by
 * position only.
 */
package app.common

import android.os.Parcel
import android.os.Parcelable

/**
 * The default id "ButtonCommand" is the same string that getButtonCommandDirect passes to
 * findByName.
 */
data class ButtonCommand(
    @JvmField
    var click1: String = "BACK",
    @JvmField
    var click2: String = "HOME2",
    @JvmField
    var click3: String = "RECENT",
    @JvmField
    var click4: String = "APP_DRAWER",
    @JvmField
    var click5: String = "SEARCH",
    @JvmField
    var longClick1: String = "CONTACT",
    @JvmField
    var longClick2: String = "CALL_LOG",
    @JvmField
    var longClick3: String = "CALL",
    @JvmField
    var longClick4: String = "HIDE",
    @JvmField
    var longClick5: String = "HIDE",
    @JvmField
    var swipe1: String = "HIDE",
    @JvmField
    var swipe2: String = "HIDE",
    @JvmField
    var swipe3: String = "HIDE",
    @JvmField
    var swipe4: String = "HIDE",
    @JvmField
    var swipe5: String = "HIDE",
    @JvmField
    val id: String = "ButtonCommand"
) : Parcelable {
    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The slots under the short names the gesture dispatchers read: h-l are click1-5, m-q
    // longClick1-5 and r-v swipe1-5.
    val h: String get() = click1
    val i: String get() = click2
    val j: String get() = click3
    val k: String get() = click4
    val l: String get() = click5
    val m: String get() = longClick1
    val n: String get() = longClick2
    val o: String get() = longClick3
    val p: String get() = longClick4
    val q: String get() = longClick5
    val r: String get() = swipe1
    val s: String get() = swipe2
    val t: String get() = swipe3
    val u: String get() = swipe4
    val v: String get() = swipe5

    /**
     * Writes in constructor-parameter order, click1 through swipe5 and then id. All fields are
     * non-null Strings, so no null is ever written, and the !! reads in createFromParcel hold for
     * parcels made here.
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
            // Reads the sixteen strings positionally into the constructor. If a property is
            // reordered in one place but not in writeToParcel, slots silently swap. A parcel
            // holding a null string throws NullPointerException at the !!.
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

            // Required by Parcelable.Creator for building typed arrays; every element starts as
            // null.
            override fun newArray(size: Int): Array<ButtonCommand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
