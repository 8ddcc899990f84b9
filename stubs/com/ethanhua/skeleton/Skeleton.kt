// Stand-in for com.ethanhua:skeleton (Skeleton), which no registry here serves.
// Written from the app's calls; it is not the library's code.
package com.ethanhua.skeleton

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Entry point: bind a list or a view, choose the placeholder layout, then show(). */
object Skeleton {

    @JvmStatic
    fun bind(recyclerView: RecyclerView): RecyclerViewSkeletonScreen.Builder =
        RecyclerViewSkeletonScreen.Builder(recyclerView)

    @JvmStatic
    fun bind(view: View): ViewSkeletonScreen.Builder = ViewSkeletonScreen.Builder(view)
}
