// Stand-in for the picture wiki (https://wiki.biligame.com/: the MediaWiki api.php of the sgs, sgsol
// and msgs wikis) that SearchHeroImageActivity queries. Answers the #ask skin query of action=parse
// from the skin list in stubs/server/bwiki_skins.txt, with image links pointing back at itself that
// serve the placeholder stubs/server/skin.png. Runs on 127.0.0.1 with the JDK's HTTP server.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class BWikiServer(private val dataDir: File = File("stubs/server")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val skins = File(dataDir, "bwiki_skins.txt").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split("|") }

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** Paths asked for, in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** A wiki named here (e.g. "sgsol") answers 500, as a wiki that is down. */
    @Volatile
    var failingWiki: String? = null

    init {
        server.createContext("/") { handle(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        requests.add(path)
        val wiki = path.substringBefore('/')
        when {
            wiki == failingWiki -> reply(exchange, 500, "text/plain", "wiki down".toByteArray())
            // Any images/ path gets the same skin.png, whatever wiki or index it names.
            path.startsWith("images/") -> reply(exchange, 200, "image/png", File(dataDir, "skin.png").readBytes())
            path == "$wiki/api.php" && skins.any { it[0] == wiki } -> {
                // Only the text parameter is read; action, format and the other #ask conditions
                // are ignored, though api.php would honour them.
                val params = (exchange.requestURI.rawQuery ?: "").split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
                }
                val html = askSkins(wiki, params["text"] ?: "")
                val json = Gson().toJson(mapOf("parse" to mapOf("title" to "API", "pageid" to 0, "text" to mapOf("*" to html))))
                reply(exchange, 200, "application/json; charset=utf-8", json.toByteArray())
            }
            else -> reply(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    /** [[所属武将::~*NAME]] matches the heroes whose name ends with NAME; one list entry per skin. */
    private fun askSkins(wiki: String, text: String): String {
        // Text without that condition gives an empty page, where the wiki would parse it.
        val name = Regex("""\[\[所属武将::~\*(.*?)]]""").find(text)?.groupValues?.get(1) ?: return ""
        val entries = skins.withIndex().filter { (_, s) -> s[0] == wiki && s[1].endsWith(name) }.map { (i, s) ->
            val values = s.subList(1, 5).filter { it.isNotEmpty() }
            val url = "${baseUrl}images/$wiki/$i.png"
            values.joinToString("") { "<span class=\"smw-value\">$it</span>、" } +
                    "<a rel=\"nofollow\" class=\"external text\" href=\"$url\">$url</a>"
        }
        return "<div class=\"mw-parser-output\"><p>${entries.joinToString("、")}\n</p></div>"
    }

    private fun reply(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
