// Stand-in for raw.githubusercontent.com, from which UpdateUtil reads the update info file
// (example-dev/LTKHeroMaker/master/update/updateinfo.json): serves the files under stubs/server/raw
// by their path on 127.0.0.1 with the JDK's HTTP server.
package server

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class UpdateServer(private val root: File = File("stubs/server/raw")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** Paths asked for, in order. */
    val requests = CopyOnWriteArrayList<String>()

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimStart('/')
            requests.add(path)
            val file = File(root, path)
            // A path holding .. anywhere, even inside a file name, is answered 404.
            val found = path.isNotEmpty() && !path.contains("..") && file.isFile
            val body = if (found) file.readBytes() else "404: Not Found".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
            exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
