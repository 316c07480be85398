/*
 * Declares no members of its own, so implementations expose only what BaseAPI declares.
 */
package belrevia.core.routing.api

import com.bratevan.module_injector.BaseAPI

interface CoreRoutingApi : BaseAPI {
}
