/*
 * Integer codes 1 to 4 naming the kinds of input control.
 */
package callavan.com.callavan.data.model

object ServiceDescriptionType {

    val COUNTER = 1
    val INPUT_BOX = 2
    val SELECTED_BOX = 3
    val CHECK_BOX = 4

}
