/*
 * Ties one stub server to a test class: JUnit's ExternalResource runs before() ahead of its tests
 * and after() once they end, pass or fail.
 */
package com.alnolia.ssa

import app.network.NetworkFactory
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * The stub server of a test class, as its `@ClassRule`: started before the class's tests with the setting
 * NetworkFactory.LOCAL_SERVER pointing at it, stopped and the setting cleared after them.
 */
class StubServerRule : ExternalResource() {
    /** The server in use (a test that starts it again sets the new one here, so that it is the one stopped after). */
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty(NetworkFactory.LOCAL_SERVER, server.url())
    }

    override fun after() {
        server.stop()
        // Cleared after the stop, so a later test class does not get this server's address.
        System.clearProperty(NetworkFactory.LOCAL_SERVER)
    }
}
