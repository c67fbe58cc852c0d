// Stand-in for the app's server, which can't be had here: a plain JDK HTTP server on 127.0.0.1.
package com.pelnetro.standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID

/**
 * Answers each path the app calls from what it holds in memory: seeded accounts, and what the app
 * sends (filings, uploads ...). Each area's paths are in its own file (Account.kt ...). A request
 * whose session was replaced by a newer login gets status 2, as the real server does.
 */
class StandInServer : Closeable {

    class Failure(message: String) : Exception(message)

    /** One call: its path, JSON body and the signed-in account (null on public paths). */
    class Call(val path: String, val body: JsonObject, val user: JsonObject?) {
        fun str(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun int(name: String, default: Int = 0): Int = str(name)?.toIntOrNull() ?: default
    }

    val gson = Gson()
    /** Every call as (path, body), in arrival order. */
    val received: MutableList<Pair<String, JsonObject>> = Collections.synchronizedList(ArrayList())
    /** Uploaded objects (object storage) by key. */
    val objects = HashMap<String, ByteArray>()
    val accounts = ArrayList<JsonObject>()
    private val sessions = HashMap<String, JsonObject>()
    private val routes = HashMap<String, Pair<Boolean, (Call) -> Any?>>()
    private val pages = HashMap<String, Pair<String, ByteArray>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@StandInServer) { handle(exchange) } }
    }

    init {
        account()
        home()
        inspect()
        stock()
        filing()
        records()
        store()
        me()
        money()
        brand()
        server.start()
    }

    fun baseUrl() = "http://127.0.0.1:${server.address.port}/"

    /** Answers POST [path]; [public] paths need no session. */
    fun route(path: String, public: Boolean = false, handler: (Call) -> Any?) {
        routes[path] = public to handler
    }

    /** Serves [body] on GET [path]. */
    fun page(path: String, contentType: String, body: ByteArray) {
        pages[path] = contentType to body
    }

    fun received(path: String): List<JsonObject> = synchronized(received) { received.filter { it.first == path }.map { it.second } }

    fun newId(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 16)

    fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun signIn(user: JsonObject): String {
        val token = "t" + newId()
        sessions.values.removeAll { it === user }
        sessions[token] = user
        user.addProperty("token", token)
        return token
    }

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestURI.toString().substringBefore('?').trimStart('/')
        val path = URLDecoder.decode(raw, "UTF-8")
        val bytes = exchange.requestBody.use { input -> ByteArrayOutputStream().also { input.copyTo(it) }.toByteArray() }
        when (exchange.requestMethod) {
            "PUT" -> {
                objects[path] = bytes
                reply(exchange, 200, "text/plain", ByteArray(0))
            }
            "GET" -> {
                val page = pages[path] ?: objects[path]?.let { "image/jpeg" to it }
                if (page == null) reply(exchange, 404, "text/plain", "no such file".toByteArray())
                else reply(exchange, 200, page.first, page.second)
            }
            else -> {
                val text = String(bytes, Charsets.UTF_8)
                val body = if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject
                received.add(path to body)
                val envelope = JsonObject()
                val route = routes[path]
                val user = sessions[exchange.requestHeaders.getFirst("token") ?: ""]
                try {
                    when {
                        route == null -> throw Failure("no such path: $path")
                        !route.first && user == null -> envelope.addProperty("status", 2)
                        else -> {
                            envelope.addProperty("status", 1)
                            envelope.add("content", gson.toJsonTree(route.second(Call(path, body, user))))
                        }
                    }
                } catch (failure: Failure) {
                    envelope.addProperty("status", 0)
                    envelope.addProperty("code", 1)
                    envelope.addProperty("message", failure.message)
                }
                reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope as JsonElement).toByteArray())
            }
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)
}
