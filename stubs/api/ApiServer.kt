// Stand-in for the app's backend API: an in-memory server over seed data that computes each answer from its state.
package api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.*

object ApiServer {
    class Status(val txt: String, val desc: String, val color: Int, val next: List<Int>)
    class User(val id: Int, val nickname: String, val total_order: Int, val follows: MutableSet<Int>)
    class Topic(val id: Int, val name: String, val watch_limit: Int)
    class Trade(val id: Int, val user_id: Int, val type: String, val topics: List<Int>, val content: String, val img: List<String>,
                val video: String?, val deposit: Int, var status: Int, var note: String?, var click: Int, val time: String)
    class Data(val me: Int, val page_size: Int, val statuses: List<Status>, val users: List<User>, val topics: List<Topic>, val trades: List<Trade>)

    private lateinit var data: Data
    private lateinit var seed: File
    private var base = ""
    private var server: HttpServer? = null

    fun start(port: Int, seed: File = File(System.getProperty("seed", "stubs/api/seed.json"))) {
        this.seed = seed
        data = Gson().fromJson(seed.readText(), Data::class.java)
        base = "http://127.0.0.1:$port/img/"
        server = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path.drop(1)
                val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                    it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
                }
                val body = if (path.startsWith("img/")) this@ApiServer.seed.resolveSibling(path).readBytes() else Gson().toJson(
                    runCatching { answer(path, query) }.fold({ mapOf("code" to 0, "data" to it) }, { mapOf("code" to 1, "message" to it.message) })
                ).toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    private fun user(id: Int) = data.users.first { it.id == id }

    private fun person(id: Int) = mapOf("user_id" to id, "nickname" to user(id).nickname, "user_img" to "$base$id.png",
        "is_follow" to if (id in user(data.me).follows) 1 else 0)

    private fun page(trades: List<Trade>, query: Map<String, String>, own: Boolean) = with(data) {
        trades.drop((query["page"]!!.toInt() - 1) * page_size).take(page_size).map {
            val status = statuses[it.status]
            person(it.user_id) + mapOf("id" to it.id, "type" to it.type, "content" to it.content, "time" to it.time, "note" to it.note,
                "topics" to topics.filter { topic -> topic.id in it.topics }, "img" to it.img.map { base + it }, "video" to it.video?.let { base + it },
                "deposit_txt" to if (it.deposit > 0) "Pay ${it.deposit} USD" else "", "status_txt" to status.desc, "click" to it.click,
                "order_txt" to "Chat".takeIf { _ -> it.user_id != me }, "status_config" to listOf(status).takeIf { own },
                "canDo" to status.next.map { next -> mapOf("action_txt" to statuses[next].txt, "status" to next) }.takeIf { own })
        }
    }

    private fun answer(path: String, query: Map<String, String>): Any? = with(data) {
        val trade = trades.firstOrNull { it.id.toString() == query["trade_id"] }
        when (path) {
            "user/info" -> mapOf("id" to me, "total_order" to user(me).total_order)
            "user/follow" -> user(me).follows.run {
                val id = query["user_id"]!!.toInt()
                if (!remove(id)) add(id)
                if (id in this) 1 else 0
            }
            "trade/list" -> mapOf("list" to page(trades.filter {
                query["topic_id"].let { topic -> topic == null || topic.toInt() in it.topics }
            }, query, false))
            "trade/home" -> query["home_id"]!!.toInt().let { owner ->
                mapOf("list" to page(trades.filter { it.user_id == owner }, query, owner == me), "info" to person(owner))
            }
            "trade/detail" -> trade!!.run { click++; page(listOf(this), mapOf("page" to "1"), false)[0] }
            "trade/update" -> trade!!.run {
                val next = query["status"]!!.toInt()
                if (next !in statuses[status].next) error("this trade can no longer take that status")
                status = next
                note = query["note"]
                statuses[next].desc
            }
            else -> error("no such api: $path")
        }
    }
}
