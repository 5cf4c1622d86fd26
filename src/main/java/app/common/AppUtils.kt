package app.common

import ace.jun.simplecontrol.R
import android.content.Context
import android.media.MediaFormat
import app.util.ComparatorHolder
import app.picker.g_2
import f8.w_2
import f8.x_2
import n7.d_2
import u0.a_2
import java.nio.ByteBuffer

object AppUtils {
  val comparator =
      ComparatorHolder(2)

  /**
   * Orders null before any non-null value. The identity check also makes two nulls compare equal,
   * so a null receiver with a null argument returns 0 rather than -1.
   */
  fun Comparable<Any?>?.compareNullable(other: Comparable<Any?>?): Int {
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    return compareTo(other)
  }

  /**
   * Ten shades of one hue, ordered from the lightest (index 0) to the darkest (index 9).
   * paletteFor returns lists of the same size and order.
   */
  fun greyPalette(context: Context) = listOf(
      a_2.b(context, R.color.grey_50),
      a_2.b(context, R.color.grey_100),
      a_2.b(context, R.color.grey_200),
      a_2.b(context, R.color.grey_300),
      a_2.b(context, R.color.grey_400),
      a_2.b(context, R.color.grey_500),
      a_2.b(context, R.color.grey_600),
      a_2.b(context, R.color.grey_700),
      a_2.b(context, R.color.grey_800),
      a_2.b(context, R.color.grey_900)
  )

  /**
   * The order here must match the branch order in paletteFor. Entry k of this list selects the ten
   * shades returned for colorList[k].
   */
  fun accentPalette(context: Context) = listOf(
      a_2.b(context, R.color.grey_400),
      a_2.b(context, R.color.blue_grey_400),
      a_2.b(context, R.color.orange_400),
      a_2.b(context, R.color.deep_orange_400),
      a_2.b(context, R.color.red_400),
      a_2.b(context, R.color.brown_400),
      a_2.b(context, R.color.purple_400),
      a_2.b(context, R.color.deep_purple_400),
      a_2.b(context, R.color.pink_400),
      a_2.b(context, R.color.cyan_400),
      a_2.b(context, R.color.light_blue_400),
      a_2.b(context, R.color.indigo_400),
      a_2.b(context, R.color.lime_400),
      a_2.b(context, R.color.yellow_400),
      a_2.b(context, R.color.amber_400),
      a_2.b(context, R.color.light_green_400),
      a_2.b(context, R.color.green_400),
      a_2.b(context, R.color.teal_400)
  )

  /**
   * Branches are tried in order, so with duplicate values in colorList the first match wins. A
   * colorInt that is not found falls back to grey. Reaching the later branches reads colorList up
   * to index 17, so colorList needs at least 18 entries unless an earlier branch matches.
   */
  fun paletteFor(context: Context, colorList: List<Int>, colorInt: Int) = when (colorInt) {
    colorList[0] -> greyPalette(context)
    colorList[1] -> listOf(
        a_2.b(context, R.color.blue_grey_50),
        a_2.b(context, R.color.blue_grey_100),
        a_2.b(context, R.color.blue_grey_200),
        a_2.b(context, R.color.blue_grey_300),
        a_2.b(context, R.color.blue_grey_400),
        a_2.b(context, R.color.blue_grey_500),
        a_2.b(context, R.color.blue_grey_600),
        a_2.b(context, R.color.blue_grey_700),
        a_2.b(context, R.color.blue_grey_800),
        a_2.b(context, R.color.blue_grey_900)
    )
    colorList[2] -> listOf(
        a_2.b(context, R.color.orange_50),
        a_2.b(context, R.color.orange_100),
        a_2.b(context, R.color.orange_200),
        a_2.b(context, R.color.orange_300),
        a_2.b(context, R.color.orange_400),
        a_2.b(context, R.color.orange_500),
        a_2.b(context, R.color.orange_600),
        a_2.b(context, R.color.orange_700),
        a_2.b(context, R.color.orange_800),
        a_2.b(context, R.color.orange_900)
    )
    colorList[3] -> listOf(
        a_2.b(context, R.color.deep_orange_50),
        a_2.b(context, R.color.deep_orange_100),
        a_2.b(context, R.color.deep_orange_200),
        a_2.b(context, R.color.deep_orange_300),
        a_2.b(context, R.color.deep_orange_400),
        a_2.b(context, R.color.deep_orange_500),
        a_2.b(context, R.color.deep_orange_600),
        a_2.b(context, R.color.deep_orange_700),
        a_2.b(context, R.color.deep_orange_800),
        a_2.b(context, R.color.deep_orange_900)
    )
    colorList[4] -> listOf(
        a_2.b(context, R.color.red_50),
        a_2.b(context, R.color.red_100),
        a_2.b(context, R.color.red_200),
        a_2.b(context, R.color.red_300),
        a_2.b(context, R.color.red_400),
        a_2.b(context, R.color.red_500),
        a_2.b(context, R.color.red_600),
        a_2.b(context, R.color.red_700),
        a_2.b(context, R.color.red_800),
        a_2.b(context, R.color.red_900)
    )
    colorList[5] -> listOf(
        a_2.b(context, R.color.brown_50),
        a_2.b(context, R.color.brown_100),
        a_2.b(context, R.color.brown_200),
        a_2.b(context, R.color.brown_300),
        a_2.b(context, R.color.brown_400),
        a_2.b(context, R.color.brown_500),
        a_2.b(context, R.color.brown_600),
        a_2.b(context, R.color.brown_700),
        a_2.b(context, R.color.brown_800),
        a_2.b(context, R.color.brown_900)
    )
    colorList[6] -> listOf(
        a_2.b(context, R.color.purple_50),
        a_2.b(context, R.color.purple_100),
        a_2.b(context, R.color.purple_200),
        a_2.b(context, R.color.purple_300),
        a_2.b(context, R.color.purple_400),
        a_2.b(context, R.color.purple_500),
        a_2.b(context, R.color.purple_600),
        a_2.b(context, R.color.purple_700),
        a_2.b(context, R.color.purple_800),
        a_2.b(context, R.color.purple_900)
    )
    colorList[7] -> listOf(
        a_2.b(context, R.color.deep_purple_50),
        a_2.b(context, R.color.deep_purple_100),
        a_2.b(context, R.color.deep_purple_200),
        a_2.b(context, R.color.deep_purple_300),
        a_2.b(context, R.color.deep_purple_400),
        a_2.b(context, R.color.deep_purple_500),
        a_2.b(context, R.color.deep_purple_600),
        a_2.b(context, R.color.deep_purple_700),
        a_2.b(context, R.color.deep_purple_800),
        a_2.b(context, R.color.deep_purple_900)
    )
    colorList[8] -> listOf(
        a_2.b(context, R.color.pink_50),
        a_2.b(context, R.color.pink_100),
        a_2.b(context, R.color.pink_200),
        a_2.b(context, R.color.pink_300),
        a_2.b(context, R.color.pink_400),
        a_2.b(context, R.color.pink_500),
        a_2.b(context, R.color.pink_600),
        a_2.b(context, R.color.pink_700),
        a_2.b(context, R.color.pink_800),
        a_2.b(context, R.color.pink_900)
    )
    colorList[9] -> listOf(
        a_2.b(context, R.color.cyan_50),
        a_2.b(context, R.color.cyan_100),
        a_2.b(context, R.color.cyan_200),
        a_2.b(context, R.color.cyan_300),
        a_2.b(context, R.color.cyan_400),
        a_2.b(context, R.color.cyan_500),
        a_2.b(context, R.color.cyan_600),
        a_2.b(context, R.color.cyan_700),
        a_2.b(context, R.color.cyan_800),
        a_2.b(context, R.color.cyan_900)
    )
    colorList[10] -> listOf(
        a_2.b(context, R.color.light_blue_50),
        a_2.b(context, R.color.light_blue_100),
        a_2.b(context, R.color.light_blue_200),
        a_2.b(context, R.color.light_blue_300),
        a_2.b(context, R.color.light_blue_400),
        a_2.b(context, R.color.light_blue_500),
        a_2.b(context, R.color.light_blue_600),
        a_2.b(context, R.color.light_blue_700),
        a_2.b(context, R.color.light_blue_800),
        a_2.b(context, R.color.light_blue_900)
    )
    colorList[11] -> listOf(
        a_2.b(context, R.color.indigo_50),
        a_2.b(context, R.color.indigo_100),
        a_2.b(context, R.color.indigo_200),
        a_2.b(context, R.color.indigo_300),
        a_2.b(context, R.color.indigo_400),
        a_2.b(context, R.color.indigo_500),
        a_2.b(context, R.color.indigo_600),
        a_2.b(context, R.color.indigo_700),
        a_2.b(context, R.color.indigo_800),
        a_2.b(context, R.color.indigo_900)
    )
    colorList[12] -> listOf(
        a_2.b(context, R.color.lime_50),
        a_2.b(context, R.color.lime_100),
        a_2.b(context, R.color.lime_200),
        a_2.b(context, R.color.lime_300),
        a_2.b(context, R.color.lime_400),
        a_2.b(context, R.color.lime_500),
        a_2.b(context, R.color.lime_600),
        a_2.b(context, R.color.lime_700),
        a_2.b(context, R.color.lime_800),
        a_2.b(context, R.color.lime_900)
    )
    colorList[13] -> listOf(
        a_2.b(context, R.color.yellow_50),
        a_2.b(context, R.color.yellow_100),
        a_2.b(context, R.color.yellow_200),
        a_2.b(context, R.color.yellow_300),
        a_2.b(context, R.color.yellow_400),
        a_2.b(context, R.color.yellow_500),
        a_2.b(context, R.color.yellow_600),
        a_2.b(context, R.color.yellow_700),
        a_2.b(context, R.color.yellow_800),
        a_2.b(context, R.color.yellow_900)
    )
    colorList[14] -> listOf(
        a_2.b(context, R.color.amber_50),
        a_2.b(context, R.color.amber_100),
        a_2.b(context, R.color.amber_200),
        a_2.b(context, R.color.amber_300),
        a_2.b(context, R.color.amber_400),
        a_2.b(context, R.color.amber_500),
        a_2.b(context, R.color.amber_600),
        a_2.b(context, R.color.amber_700),
        a_2.b(context, R.color.amber_800),
        a_2.b(context, R.color.amber_900)
    )
    colorList[15] -> listOf(
        a_2.b(context, R.color.light_green_50),
        a_2.b(context, R.color.light_green_100),
        a_2.b(context, R.color.light_green_200),
        a_2.b(context, R.color.light_green_300),
        a_2.b(context, R.color.light_green_400),
        a_2.b(context, R.color.light_green_500),
        a_2.b(context, R.color.light_green_600),
        a_2.b(context, R.color.light_green_700),
        a_2.b(context, R.color.light_green_800),
        a_2.b(context, R.color.light_green_900)
    )
    colorList[16] -> listOf(
        a_2.b(context, R.color.green_50),
        a_2.b(context, R.color.green_100),
        a_2.b(context, R.color.green_200),
        a_2.b(context, R.color.green_300),
        a_2.b(context, R.color.green_400),
        a_2.b(context, R.color.green_500),
        a_2.b(context, R.color.green_600),
        a_2.b(context, R.color.green_700),
        a_2.b(context, R.color.green_800),
        a_2.b(context, R.color.green_900)
    )
    colorList[17] -> listOf(
        a_2.b(context, R.color.teal_50),
        a_2.b(context, R.color.teal_100),
        a_2.b(context, R.color.teal_200),
        a_2.b(context, R.color.teal_300),
        a_2.b(context, R.color.teal_400),
        a_2.b(context, R.color.teal_500),
        a_2.b(context, R.color.teal_600),
        a_2.b(context, R.color.teal_700),
        a_2.b(context, R.color.teal_800),
        a_2.b(context, R.color.teal_900)
    )
    else -> greyPalette(context)
  }

  /**
   * Only a w_2 is unwrapped, through g_2.a on its field; any other value, including null, is
   * returned as is.
   */
  suspend fun unwrapResult(result: Any?): Any? = when (result) {
    is w_2 -> g_2.a(result.a)
    else -> result
  }

  /**
   * When d_2.a finds no exception, the result is wrapped in x_2 only if a serialize callback is
   * given. Otherwise it is returned unchanged. A found exception always yields a new w_2 instead.
   */
  fun wrapResult(result: Any?, serialize: ((Throwable) -> Unit)?): Any? {
    val exception = d_2.a(result)
    return when {
      exception == null -> serialize?.let { serializer ->
        x_2(result, serializer)
      } ?: result
      else -> w_2(exception, false, 2)
    }
  }

  fun toLowerCaseAscii(str: String): String {
    val len = str.length
    // Returns the same instance when nothing needs changing, so a string without uppercase letters
    // allocates no copy.
    for (i in 0 until len) {
      if (str[i] in 'A'..'Z') {
        val newStr = str.toCharArray()
        // Starts at i because the characters before i were already checked and hold no uppercase
        // letter.
        for (j in i until len) {
          val c = newStr[j]
          if (c in 'A'..'Z') {
            // Flipping bit 0x20 switches ASCII case, for example 'A' (0x41) becomes 'a' (0x61).
            // Characters outside A-Z, including non-ASCII letters, are left as they are.
            newStr[j] = (c.code xor 0x20).toChar()
          }
        }
        return String(newStr)
      }
    }
    return str
  }

  inline fun MediaFormat.setOptionalInteger(key: String, value: Int) {
    // -1 means the value is unset, so the key stays absent from the format rather than being
    // stored as -1.
    if (value != -1) {
      this.setInteger(key, value)
    }
  }

  inline fun toUpperCaseAscii(str: String): String {
    val len = str.length
    for (i in 0 until len) {
      // Mirror of toLowerCaseAscii; 'a' (0x61) XOR 0x20 gives 'A' (0x41).
      if (str[i] in 'a'..'z') {
        val newStr = str.toCharArray()
        for (j in i until len) {
          val c = newStr[j]
          if (c in 'a'..'z') {
            newStr[j] = (c.code xor 0x20).toChar()
          }
        }
        return String(newStr)
      }
    }
    return str
  }

  fun MediaFormat.setCodecSpecificData(csd: List<ByteArray>) {
    // Keys are numbered from the list position: csd-0, csd-1 and so on. An empty list sets no
    // keys.
    for (i in csd.indices) {
      val key = "csd-$i"
      // ByteBuffer.wrap shares the array, so later writes to csd[i] show through the format's
      // buffer.
      this.setByteBuffer(key, ByteBuffer.wrap(csd[i]))
    }
  }

  fun isContentLengthHeader(source: CharSequence, headerAddress: CharSequence): Boolean {
    // Identity shortcut for the interned literal, which skips the character loop.
    if (headerAddress === "content-length") return true
    if ("content-length".length != headerAddress.length) return false
    for (i in 0 until "content-length".length) {
      val l = "content-length"[i]
      val r = headerAddress[i]
      if (l != r) {
        // Case-insensitive match: only ASCII letters may differ, and only in case
        val a = ((l.code or 0x20) - 'a'.code).toChar()
        val b = ((r.code or 0x20) - 'a'.code).toChar()
        if (a.code >= 26 || a != b) return false
      }
    }
    return true
  }
}
