/*
 * Supplies the banner ad unit ID as a function object for lazy.
 */
package ace.jun.simplecontrol

object BannerAdUnitIdProvider : () -> String {
    override fun invoke(): String = "YOUR_BANNER_AD_UNIT_ID"
}
