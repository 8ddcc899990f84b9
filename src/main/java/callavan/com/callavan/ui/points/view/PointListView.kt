/*
 * Four callbacks, one per data load state, that PointListActivity implements to show idle,
 * loading, loaded and failed screens.
 */
package callavan.com.callavan.ui.points.view

import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.PointItem

interface PointListView {
    fun pageIdle()
    fun loadingStarted()
    fun dataLoaded(data: ArrayList<PointItem>?)
    fun dataLoadFailed(dataLoadError: DataLoadError?)
}
