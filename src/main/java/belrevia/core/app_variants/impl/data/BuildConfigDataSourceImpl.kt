package belrevia.core.app_variants.impl.data

import belrevia.core.app_variants.api.domain.BuildConfigDataSource

/**
 * The values of this build: the release build of the Bratevan flavor.
 */
class BuildConfigDataSourceImpl : BuildConfigDataSource {

    override fun isRelease(): Boolean = RELEASE

    override fun getFlavor(): BuildConfigDataSource.Flavors = BuildConfigDataSource.Flavors.Bratevan

    override fun getGoogleServerClientId(): String = GOOGLE_SERVER_CLIENT_ID

    private companion object {
        const val RELEASE = true
        const val GOOGLE_SERVER_CLIENT_ID = "server-client-id.apps.googleusercontent.com"
    }
}
