/*
 * Lists pet personality traits, each with a fixed readable label in text. The label differs from
 * the constant's name, so any lookup by label must compare against text rather than use valueOf.
 * Ordinals follow declaration order, so reordering the constants changes them.
 */
package app.home.ui

enum class PetPersonality(
    val text: String,
) {
    BALL_OBSESSED("Ball Obsessed"),
    ZOOMER("Zoomer"),
    COUCH_HOGGER("Couch Hogger"),
    FRIENDLY("Friendly"),
    DAPPER("Dapper"),
    DROOL_MASTER("Drool Master"),
    BISCUIT_BANDIT("Biscuit Bandit"),
    STOCK_STEALER("Stock Stealer"),
    BED_HOGGER("Bed Hogger"),
    HOWLER("Howler"),
    SNUGGLER("Snuggler"),
    EAR_FLOPPER("Ear Flopper"),
    GRASS_LOVER("Grass Lover"),
    SPLOOTER("Splooter"),
    CHEWER("Chewer"),
    NOODLEBRAIN("Noodlebrain"),
    SLOBBERCHAMP("Slobberchamp"),
    /**
     * This label contains a comma, so splitting joined labels on commas would break it apart.
     */
    IF_I_FITS_I_SITS("If I Fits, I Sits"),
    TONGUE_OUT_PRO("Tongue Out Pro"),
    WAG_MASTER("Wag Master"),
    NAP_LOVER("Nap Lover"),
    TREAT_DEVOTEE("Treat Devotee"),
    SHADOW_CHASER("Shadow Chaser"),
    LAP_WARMER("Lap Warmer"),
}
