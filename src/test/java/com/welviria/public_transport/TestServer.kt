package com.welviria.public_transport

import stubs.server.StubServer

/** The stub server (stubs/server) on a free loopback port, with the app's clients pointed at it. */
object TestServer {
    private var current: StubServer? = null

    val server: StubServer
        get() = current ?: start(0)

    /** Starts it again on the same port after a test closed it (the clients keep their base URL). */
    fun restart(port: Int) {
        if (current?.isOpen != true) start(port)
    }

    private fun start(port: Int): StubServer = StubServer.start(port).also {
        current = it
        System.setProperty("api.base.url", it.baseUrl())
        System.setProperty("tracker.base.url", it.baseUrl())
    }
}
