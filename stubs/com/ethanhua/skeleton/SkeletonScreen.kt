// Stand-in for com.ethanhua:skeleton (SkeletonScreen), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.ethanhua.skeleton

/** A placeholder shown over a view or a list while its content loads. */
interface SkeletonScreen {
    fun show()
    fun hide()
}
