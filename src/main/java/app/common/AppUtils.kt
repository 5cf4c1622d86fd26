/*
 * Shared helpers in one singleton object: a null-first ordering for comparable values, colour
 * palettes resolved from resources, ASCII-only case conversion, small MediaFormat setters and a
 * case-insensitive test against the "content-length" header name. The members keep no mutable
 * state between calls. Each palette call resolves its colours again through ContextCompat and
 * returns a new list. accentPalette and paletteFor line up: the branch order in paletteFor follows
 * the entry order of accentPalette, so an accent picked from that list expands into its ten
 * shades.
 */
package app.common

import ace.jun.simplecontrol.R
import android.content.Context
import android.media.MediaFormat
import app.util.ComparatorHolder
import androidx.core.content.ContextCompat
import java.nio.ByteBuffer

object AppUtils {
  /**
   * Built once, when AppUtils is first accessed, and then shared by every caller through this
   * property.
   */
  val comparator =
      ComparatorHolder(2)

  /**
   * Orders nullable values with null first. The same reference, including two nulls, gives 0. A
   * null receiver gives -1 and a null argument gives 1. Only two non-null values reach compareTo.
   * For example null.compareNullable("a") is -1, and "b".compareNullable("a") is positive.
   */
  fun Comparable<Any?>?.compareNullable(other: Comparable<Any?>?): Int {
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    return compareTo(other)
  }

  /**
   * Same order as compareNullable above, for two values passed side by side.
   */
  @JvmName("compareNullableValues")
  fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int {
    // @JvmName keeps this from clashing with the extension above, since both take two Comparable
    // arguments once generics are erased on the JVM. The identity test also covers both arguments
    // being null, while equal but distinct instances go on to compareTo.
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    return first.compareTo(second)
  }

  /**
   * Returns ten grey shades ordered from lightest (50) to darkest (900), built as a fresh list on
   * each call. paletteFor returns this list for a match at index 0 and whenever no colour matches.
   */
  fun greyPalette(context: Context) = listOf(
      ContextCompat.getColor(context, R.color.grey_50),
      ContextCompat.getColor(context, R.color.grey_100),
      ContextCompat.getColor(context, R.color.grey_200),
      ContextCompat.getColor(context, R.color.grey_300),
      ContextCompat.getColor(context, R.color.grey_400),
      ContextCompat.getColor(context, R.color.grey_500),
      ContextCompat.getColor(context, R.color.grey_600),
      ContextCompat.getColor(context, R.color.grey_700),
      ContextCompat.getColor(context, R.color.grey_800),
      ContextCompat.getColor(context, R.color.grey_900)
  )

  /**
   * Returns eighteen colours, each the 400 shade of one family. Position n here corresponds to
   * branch colorList[n] in paletteFor, so entry 2 (orange_400), for example, expands to the orange
   * shades.
   */
  fun accentPalette(context: Context) = listOf(
      ContextCompat.getColor(context, R.color.grey_400),
      ContextCompat.getColor(context, R.color.blue_grey_400),
      ContextCompat.getColor(context, R.color.orange_400),
      ContextCompat.getColor(context, R.color.deep_orange_400),
      ContextCompat.getColor(context, R.color.red_400),
      ContextCompat.getColor(context, R.color.brown_400),
      ContextCompat.getColor(context, R.color.purple_400),
      ContextCompat.getColor(context, R.color.deep_purple_400),
      ContextCompat.getColor(context, R.color.pink_400),
      ContextCompat.getColor(context, R.color.cyan_400),
      ContextCompat.getColor(context, R.color.light_blue_400),
      ContextCompat.getColor(context, R.color.indigo_400),
      ContextCompat.getColor(context, R.color.lime_400),
      ContextCompat.getColor(context, R.color.yellow_400),
      ContextCompat.getColor(context, R.color.amber_400),
      ContextCompat.getColor(context, R.color.light_green_400),
      ContextCompat.getColor(context, R.color.green_400),
      ContextCompat.getColor(context, R.color.teal_400)
  )

  /**
   * Picks the ten-shade family for colorInt by finding its position in colorList. The when checks
   * colorList[0], colorList[1] and so on in order and stops at the first equal value, so with
   * duplicate entries the lowest index wins. A list shorter than the index being checked throws
   * IndexOutOfBoundsException before later branches run. A colour absent from the first eighteen
   * entries falls to the else branch and gets the grey shades.
   */
  fun paletteFor(context: Context, colorList: List<Int>, colorInt: Int) = when (colorInt) {
    colorList[0] -> greyPalette(context)
    // Index 1 matches accentPalette's blue-grey entry. Every branch below lists its shades in the
    // same order, lightest first.
    colorList[1] -> listOf(
        ContextCompat.getColor(context, R.color.blue_grey_50),
        ContextCompat.getColor(context, R.color.blue_grey_100),
        ContextCompat.getColor(context, R.color.blue_grey_200),
        ContextCompat.getColor(context, R.color.blue_grey_300),
        ContextCompat.getColor(context, R.color.blue_grey_400),
        ContextCompat.getColor(context, R.color.blue_grey_500),
        ContextCompat.getColor(context, R.color.blue_grey_600),
        ContextCompat.getColor(context, R.color.blue_grey_700),
        ContextCompat.getColor(context, R.color.blue_grey_800),
        ContextCompat.getColor(context, R.color.blue_grey_900)
    )
    colorList[2] -> listOf(
        ContextCompat.getColor(context, R.color.orange_50),
        ContextCompat.getColor(context, R.color.orange_100),
        ContextCompat.getColor(context, R.color.orange_200),
        ContextCompat.getColor(context, R.color.orange_300),
        ContextCompat.getColor(context, R.color.orange_400),
        ContextCompat.getColor(context, R.color.orange_500),
        ContextCompat.getColor(context, R.color.orange_600),
        ContextCompat.getColor(context, R.color.orange_700),
        ContextCompat.getColor(context, R.color.orange_800),
        ContextCompat.getColor(context, R.color.orange_900)
    )
    colorList[3] -> listOf(
        ContextCompat.getColor(context, R.color.deep_orange_50),
        ContextCompat.getColor(context, R.color.deep_orange_100),
        ContextCompat.getColor(context, R.color.deep_orange_200),
        ContextCompat.getColor(context, R.color.deep_orange_300),
        ContextCompat.getColor(context, R.color.deep_orange_400),
        ContextCompat.getColor(context, R.color.deep_orange_500),
        ContextCompat.getColor(context, R.color.deep_orange_600),
        ContextCompat.getColor(context, R.color.deep_orange_700),
        ContextCompat.getColor(context, R.color.deep_orange_800),
        ContextCompat.getColor(context, R.color.deep_orange_900)
    )
    colorList[4] -> listOf(
        ContextCompat.getColor(context, R.color.red_50),
        ContextCompat.getColor(context, R.color.red_100),
        ContextCompat.getColor(context, R.color.red_200),
        ContextCompat.getColor(context, R.color.red_300),
        ContextCompat.getColor(context, R.color.red_400),
        ContextCompat.getColor(context, R.color.red_500),
        ContextCompat.getColor(context, R.color.red_600),
        ContextCompat.getColor(context, R.color.red_700),
        ContextCompat.getColor(context, R.color.red_800),
        ContextCompat.getColor(context, R.color.red_900)
    )
    colorList[5] -> listOf(
        ContextCompat.getColor(context, R.color.brown_50),
        ContextCompat.getColor(context, R.color.brown_100),
        ContextCompat.getColor(context, R.color.brown_200),
        ContextCompat.getColor(context, R.color.brown_300),
        ContextCompat.getColor(context, R.color.brown_400),
        ContextCompat.getColor(context, R.color.brown_500),
        ContextCompat.getColor(context, R.color.brown_600),
        ContextCompat.getColor(context, R.color.brown_700),
        ContextCompat.getColor(context, R.color.brown_800),
        ContextCompat.getColor(context, R.color.brown_900)
    )
    colorList[6] -> listOf(
        ContextCompat.getColor(context, R.color.purple_50),
        ContextCompat.getColor(context, R.color.purple_100),
        ContextCompat.getColor(context, R.color.purple_200),
        ContextCompat.getColor(context, R.color.purple_300),
        ContextCompat.getColor(context, R.color.purple_400),
        ContextCompat.getColor(context, R.color.purple_500),
        ContextCompat.getColor(context, R.color.purple_600),
        ContextCompat.getColor(context, R.color.purple_700),
        ContextCompat.getColor(context, R.color.purple_800),
        ContextCompat.getColor(context, R.color.purple_900)
    )
    colorList[7] -> listOf(
        ContextCompat.getColor(context, R.color.deep_purple_50),
        ContextCompat.getColor(context, R.color.deep_purple_100),
        ContextCompat.getColor(context, R.color.deep_purple_200),
        ContextCompat.getColor(context, R.color.deep_purple_300),
        ContextCompat.getColor(context, R.color.deep_purple_400),
        ContextCompat.getColor(context, R.color.deep_purple_500),
        ContextCompat.getColor(context, R.color.deep_purple_600),
        ContextCompat.getColor(context, R.color.deep_purple_700),
        ContextCompat.getColor(context, R.color.deep_purple_800),
        ContextCompat.getColor(context, R.color.deep_purple_900)
    )
    colorList[8] -> listOf(
        ContextCompat.getColor(context, R.color.pink_50),
        ContextCompat.getColor(context, R.color.pink_100),
        ContextCompat.getColor(context, R.color.pink_200),
        ContextCompat.getColor(context, R.color.pink_300),
        ContextCompat.getColor(context, R.color.pink_400),
        ContextCompat.getColor(context, R.color.pink_500),
        ContextCompat.getColor(context, R.color.pink_600),
        ContextCompat.getColor(context, R.color.pink_700),
        ContextCompat.getColor(context, R.color.pink_800),
        ContextCompat.getColor(context, R.color.pink_900)
    )
    colorList[9] -> listOf(
        ContextCompat.getColor(context, R.color.cyan_50),
        ContextCompat.getColor(context, R.color.cyan_100),
        ContextCompat.getColor(context, R.color.cyan_200),
        ContextCompat.getColor(context, R.color.cyan_300),
        ContextCompat.getColor(context, R.color.cyan_400),
        ContextCompat.getColor(context, R.color.cyan_500),
        ContextCompat.getColor(context, R.color.cyan_600),
        ContextCompat.getColor(context, R.color.cyan_700),
        ContextCompat.getColor(context, R.color.cyan_800),
        ContextCompat.getColor(context, R.color.cyan_900)
    )
    colorList[10] -> listOf(
        ContextCompat.getColor(context, R.color.light_blue_50),
        ContextCompat.getColor(context, R.color.light_blue_100),
        ContextCompat.getColor(context, R.color.light_blue_200),
        ContextCompat.getColor(context, R.color.light_blue_300),
        ContextCompat.getColor(context, R.color.light_blue_400),
        ContextCompat.getColor(context, R.color.light_blue_500),
        ContextCompat.getColor(context, R.color.light_blue_600),
        ContextCompat.getColor(context, R.color.light_blue_700),
        ContextCompat.getColor(context, R.color.light_blue_800),
        ContextCompat.getColor(context, R.color.light_blue_900)
    )
    colorList[11] -> listOf(
        ContextCompat.getColor(context, R.color.indigo_50),
        ContextCompat.getColor(context, R.color.indigo_100),
        ContextCompat.getColor(context, R.color.indigo_200),
        ContextCompat.getColor(context, R.color.indigo_300),
        ContextCompat.getColor(context, R.color.indigo_400),
        ContextCompat.getColor(context, R.color.indigo_500),
        ContextCompat.getColor(context, R.color.indigo_600),
        ContextCompat.getColor(context, R.color.indigo_700),
        ContextCompat.getColor(context, R.color.indigo_800),
        ContextCompat.getColor(context, R.color.indigo_900)
    )
    colorList[12] -> listOf(
        ContextCompat.getColor(context, R.color.lime_50),
        ContextCompat.getColor(context, R.color.lime_100),
        ContextCompat.getColor(context, R.color.lime_200),
        ContextCompat.getColor(context, R.color.lime_300),
        ContextCompat.getColor(context, R.color.lime_400),
        ContextCompat.getColor(context, R.color.lime_500),
        ContextCompat.getColor(context, R.color.lime_600),
        ContextCompat.getColor(context, R.color.lime_700),
        ContextCompat.getColor(context, R.color.lime_800),
        ContextCompat.getColor(context, R.color.lime_900)
    )
    colorList[13] -> listOf(
        ContextCompat.getColor(context, R.color.yellow_50),
        ContextCompat.getColor(context, R.color.yellow_100),
        ContextCompat.getColor(context, R.color.yellow_200),
        ContextCompat.getColor(context, R.color.yellow_300),
        ContextCompat.getColor(context, R.color.yellow_400),
        ContextCompat.getColor(context, R.color.yellow_500),
        ContextCompat.getColor(context, R.color.yellow_600),
        ContextCompat.getColor(context, R.color.yellow_700),
        ContextCompat.getColor(context, R.color.yellow_800),
        ContextCompat.getColor(context, R.color.yellow_900)
    )
    colorList[14] -> listOf(
        ContextCompat.getColor(context, R.color.amber_50),
        ContextCompat.getColor(context, R.color.amber_100),
        ContextCompat.getColor(context, R.color.amber_200),
        ContextCompat.getColor(context, R.color.amber_300),
        ContextCompat.getColor(context, R.color.amber_400),
        ContextCompat.getColor(context, R.color.amber_500),
        ContextCompat.getColor(context, R.color.amber_600),
        ContextCompat.getColor(context, R.color.amber_700),
        ContextCompat.getColor(context, R.color.amber_800),
        ContextCompat.getColor(context, R.color.amber_900)
    )
    colorList[15] -> listOf(
        ContextCompat.getColor(context, R.color.light_green_50),
        ContextCompat.getColor(context, R.color.light_green_100),
        ContextCompat.getColor(context, R.color.light_green_200),
        ContextCompat.getColor(context, R.color.light_green_300),
        ContextCompat.getColor(context, R.color.light_green_400),
        ContextCompat.getColor(context, R.color.light_green_500),
        ContextCompat.getColor(context, R.color.light_green_600),
        ContextCompat.getColor(context, R.color.light_green_700),
        ContextCompat.getColor(context, R.color.light_green_800),
        ContextCompat.getColor(context, R.color.light_green_900)
    )
    colorList[16] -> listOf(
        ContextCompat.getColor(context, R.color.green_50),
        ContextCompat.getColor(context, R.color.green_100),
        ContextCompat.getColor(context, R.color.green_200),
        ContextCompat.getColor(context, R.color.green_300),
        ContextCompat.getColor(context, R.color.green_400),
        ContextCompat.getColor(context, R.color.green_500),
        ContextCompat.getColor(context, R.color.green_600),
        ContextCompat.getColor(context, R.color.green_700),
        ContextCompat.getColor(context, R.color.green_800),
        ContextCompat.getColor(context, R.color.green_900)
    )
    // The last index checked is 17, so reaching the else branch needs colorList to hold at least
    // eighteen entries, as accentPalette does.
    colorList[17] -> listOf(
        ContextCompat.getColor(context, R.color.teal_50),
        ContextCompat.getColor(context, R.color.teal_100),
        ContextCompat.getColor(context, R.color.teal_200),
        ContextCompat.getColor(context, R.color.teal_300),
        ContextCompat.getColor(context, R.color.teal_400),
        ContextCompat.getColor(context, R.color.teal_500),
        ContextCompat.getColor(context, R.color.teal_600),
        ContextCompat.getColor(context, R.color.teal_700),
        ContextCompat.getColor(context, R.color.teal_800),
        ContextCompat.getColor(context, R.color.teal_900)
    )
    else -> greyPalette(context)
  }

  /**
   * Lowercases only the ASCII letters A to Z and leaves every other character, including non-ASCII
   * letters, unchanged. With no uppercase ASCII letter present, the same string instance comes
   * back without a copy. Otherwise the characters before the first hit already need no change, so
   * conversion starts at that index.
   */
  fun toLowerCaseAscii(str: String): String {
    val len = str.length
    for (i in 0 until len) {
      if (str[i] in 'A'..'Z') {
        val newStr = str.toCharArray()
        for (j in i until len) {
          val c = newStr[j]
          if (c in 'A'..'Z') {
            // Upper- and lowercase ASCII letters differ only in bit 0x20: 'C' is 0x43, and 0x43
            // xor 0x20 is 0x63, which is 'c'. For example, "abC" finds i = 2 and returns "abc".
            newStr[j] = (c.code xor 0x20).toChar()
          }
        }
        return String(newStr)
      }
    }
    return str
  }

  /**
   * Treats -1 as no value. The key is set only for other values, so a format that lacks the key
   * keeps lacking it instead of storing -1.
   */
  inline fun MediaFormat.setOptionalInteger(key: String, value: Int) {
    if (value != -1) {
      this.setInteger(key, value)
    }
  }

  /**
   * Mirror of toLowerCaseAscii for a to z. Being inline, its body is copied into each caller.
   */
  inline fun toUpperCaseAscii(str: String): String {
    val len = str.length
    for (i in 0 until len) {
      if (str[i] in 'a'..'z') {
        val newStr = str.toCharArray()
        for (j in i until len) {
          val c = newStr[j]
          if (c in 'a'..'z') {
            // The xor clears bit 0x20, turning 'q' (0x71) into 'Q' (0x51). Only chars already
            // checked to be lowercase are flipped, so the bit is always set before the flip.
            newStr[j] = (c.code xor 0x20).toChar()
          }
        }
        return String(newStr)
      }
    }
    return str
  }

  /**
   * Stores each buffer under "csd-0", "csd-1" and so on in list order, so a buffer's index in csd
   * decides which slot it fills. An empty list sets nothing. ByteBuffer.wrap shares the array
   * rather than copying it, so later changes to the arrays show through the format.
   */
  fun MediaFormat.setCodecSpecificData(csd: List<ByteArray>) {
    for (i in csd.indices) {
      val key = "csd-$i"
      this.setByteBuffer(key, ByteBuffer.wrap(csd[i]))
    }
  }

  /**
   * Tests whether headerAddress spells "content-length" ignoring ASCII case. A reference match
   * with the literal returns at once, and a length mismatch rejects without a scan. Only positions
   * that differ get the case check.
   */
  fun isContentLengthHeader(source: CharSequence, headerAddress: CharSequence): Boolean {
    if (headerAddress === "content-length") return true
    if ("content-length".length != headerAddress.length) return false
    for (i in 0 until "content-length".length) {
      val l = "content-length"[i]
      val r = headerAddress[i]
      if (l != r) {
        // Case-insensitive match: only ASCII letters may differ, and only in case
        val a = ((l.code or 0x20) - 'a'.code).toChar()
        val b = ((r.code or 0x20) - 'a'.code).toChar()
        // An a of 26 or more means the literal's char at this spot is not a letter, such as '-',
        // so any difference there fails. Otherwise b must equal a, which holds only when r is the
        // same letter in the other case.
        if (a.code >= 26 || a != b) return false
      }
    }
    // Every position matched, either exactly or up to case.
    return true
  }
}
