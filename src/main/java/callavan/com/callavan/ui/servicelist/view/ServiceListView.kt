/*
 * Callbacks the service list screen implements, one for each load state and one for picking a
 * service.
 */
package callavan.com.callavan.ui.servicelist.view

import callavan.com.callavan.data.model.ServiceItem
import callavan.com.callavan.data.model.ServiceListResponse

interface ServiceListView{
    fun startedLoadingService()
    fun serviceLoadSuccess(services: ServiceListResponse?)
    fun serviceLoadFailed(msg:String?)
    fun userSelectedService(serviceItem: ServiceItem)
}
