/*
 * Holds a pair of integer positions, mainpos and subpos, as one value.
 */
package callavan.com.callavan.ui.store.view

data class MainSubPos(val mainpos: Int, val subpos: Int)
