// Stand-in for com.github.zhpanvip:bannerviewpager (BannerUtils), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.zhpan.bannerview.utils

object BannerUtils {

    /**
     * Maps a position of a looping banner's adapter (which repeats the items many times) back to
     * the index in the item list of size [pageSize]. A non-positive page size gives 0.
     */
    @JvmStatic
    fun getRealPosition(position: Int, pageSize: Int): Int {
        if (pageSize <= 0) return 0
        val p = position % pageSize
        return if (p < 0) p + pageSize else p
    }
}
