/*
 * Writes values into a Parcel as tagged fields. Each non-null value gets a header word carrying
 * the field id, then a length word, then the payload; the length is filled in after the payload is
 * written. A null value is written only when writeNull is set, and then as a lone header word with
 * no payload. The array and list writers also frame each element, so every entry's size is
 * recorded.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class SafeParcelWriter {
    public static void writeBinder(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull IBinder iBinder, boolean writeNull) {
        if (iBinder != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeStrongBinder(iBinder);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            // fieldId | 0 is just fieldId, so the null header has its upper 16 bits clear and
            // nothing follows it.
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeBundle(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull Bundle bundle, boolean writeNull) {
        if (bundle != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeByteArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull byte[] bytes, boolean writeNull) {
        if (bytes != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeByteArray(bytes);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    /**
     * Writes the count, then for each slot either a 0 for a null entry or a length-prefixed item
     * through writeParcelableInternal; the whole run sits inside one field frame.
     */
    public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull T[] items, int flags, boolean writeNull) {
        if (items != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            int length = items.length;
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                T item = items[index];
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeParcelableInternal(parcel, item, flags);
                }
            }
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcelable.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeString(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull String str, boolean writeNull) {
        if (str != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeString(str);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeStringArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull String[] strings, boolean writeNull) {
        if (strings != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeStringArray(strings);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static void writeStringList(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull List<String> list, boolean writeNull) {
        if (list != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            parcel.writeStringList(list);
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableList(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull List<T> list, boolean writeNull) {
        if (list != null) {
            int beginObjectHeader = beginObjectHeader(parcel, fieldId);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                T item = list.get(index);
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    // List items are always written with flags 0, unlike the array form, which
                    // passes the caller's flags.
                    writeParcelableInternal(parcel, item, 0);
                }
            }
            finishObjectHeader(parcel, beginObjectHeader);
        } else if (writeNull) {
            parcel.writeInt(fieldId | 0);
        }
    }

    // Writes the field id and a length placeholder; returns the position where the data starts.
    public static int beginObjectHeader(Parcel parcel, int fieldId) {
        // ORing with -65536 (0xFFFF0000) sets the upper 16 bits, so fieldId must fit in the low 16
        // bits: field 3 becomes 0xFFFF0003.
        parcel.writeInt(fieldId | -65536);
        // This is a placeholder for the payload length, overwritten later by finishObjectHeader.
        parcel.writeInt(0);
        // The returned position is just past the placeholder, which finishObjectHeader relies on
        // to find it at start - 4.
        return parcel.dataPosition();
    }

    // Goes back and fills in the length placeholder written by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        // For example, with start 8 and the payload ending at 20, the placeholder at 4 gets 12,
        // and the position returns to 20 so writing continues after the payload.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    public static <T extends Parcelable> void writeParcelableInternal(Parcel parcel, T item, int flags) {
        int dataPosition = parcel.dataPosition();
        // The 1 only reserves a word, which is overwritten below with the item's byte length.
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        item.writeToParcel(parcel, flags);
        int dataPosition3 = parcel.dataPosition();
        // For example, starting at 40, the reserved word sits at 40 and the item writes from 44 to
        // 60; 16 is then written back at 40 before moving on to 60.
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }
}
