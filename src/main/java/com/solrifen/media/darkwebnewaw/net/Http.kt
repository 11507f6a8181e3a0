/*
 * Sends a GET with URL-encoded params, parses on the IO dispatcher, and calls success or error on
 * the main thread; only the returned Job can cancel it.
 */
package com.solrifen.media.darkwebnewaw.net

import com.google.gson.*
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.solrifen.media.darkwebnewaw.R
import kotlinx.coroutines.*
import java.net.*

object Http {
    private val gson = Gson()

    fun <T> fetch(path: String, clazz: Class<T>, params: Map<String, String>, success: (T?) -> Unit, error: (String) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
            val url = SupportLibraryInstance.context.getString(R.string.api_base) + path + "?" + query
            val result = runCatching { withContext(Dispatchers.IO) { gson.fromJson(URL(url).readText(), JsonObject::class.java) } }
            // runCatching also catches cancellation, so this line rethrows it and a cancelled Job
            // calls neither callback.
            ensureActive()
            val body = result.getOrElse { return@launch error(it.toString()) }
            // With code 0, data is converted to clazz, and success gets null if data is absent;
            // any other code sends message to error.
            if (body["code"].asInt != 0) error(body["message"].asString) else success(gson.fromJson(body["data"], clazz))
        }
}
