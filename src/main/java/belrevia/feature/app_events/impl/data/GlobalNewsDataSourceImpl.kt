/*
 * Backs the news bus with one serialized PublishSubject: publish pushes each news to the current
 * subscribers, and observeNews hands out that same stream.
 */
package belrevia.feature.app_events.impl.data

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class GlobalNewsDataSourceImpl @Inject constructor() : GlobalNewsDataSource {

    /**
     * Serialized, so news may be published from any thread.
     */
    private val news = PublishSubject.create<GlobalNewsDataSource.GlobalNews>().toSerialized()

    override fun publish(news: GlobalNewsDataSource.GlobalNews) {
        this.news.onNext(news)
    }

    /**
     * hide() keeps observers from casting the stream back to the subject and publishing through
     * it.
     */
    override fun observeNews(): Observable<GlobalNewsDataSource.GlobalNews> = news.hide()
}
