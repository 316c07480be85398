package com.bratevan.net.push

import android.content.Intent
import android.os.Looper
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import com.bratevan.net.impl.presentation.AppActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The push and device tests' common ground: the stand-in server, the app's host setting pointed at
 * it, the launcher started as a phone does, and a wait that lets the main looper run.
 */
abstract class PushTestBase {

    protected lateinit var server: BackendServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        NetworkHostDataStore(app).setCurrentHost(server.url())
    }

    @After
    fun closeServer() = server.close()

    protected fun start() = Robolectric.buildActivity(AppActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

    /** Runs the main looper until [done], for at most [tries] steps of 100 ms of looper time. */
    protected fun idleUntil(tries: Int, done: () -> Boolean) {
        repeat(tries) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
