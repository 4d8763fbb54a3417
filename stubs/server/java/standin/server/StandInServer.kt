// Stand-in for the app's backend (REST API under /api/, the banner JSON host, the served pages and
// the Aliyun OSS object store), on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 at a free port.
// State lives in memory, seeded from standin/server/seed.json (stubs/server/data).
package standin.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class StandInServer private constructor(seedText: String) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", System.getProperty("standin.port")?.toIntOrNull() ?: 0), 0)
    val base: String = "http://127.0.0.1:${http.address.port}/"
    private val seed: JsonObject = JsonParser.parseString(seedText.replace("{base}", base)).asJsonObject

    /**
     * when set, every API call (or only those under [maintenancePart]) answers this maintenance code (-99 or 502);
     * the start sets both with -Dstandin.maintenance=CODE[:PART], e.g. -99:/front/resource
     */
    @Volatile var maintenanceCode: Int? = System.getProperty("standin.maintenance")?.substringBefore(':')?.toIntOrNull()
    /** the part of the API under maintenance (e.g. /front/resource): its envelope's url, the key the app picks its text by */
    @Volatile var maintenancePart: String? = System.getProperty("standin.maintenance")?.substringAfter(':', "")?.takeIf { it.isNotEmpty() }

    private class User(val id: Int, val mobile: String, val password: String, val name: String)
    private class Session(val userId: Int, var expiresAt: Long)
    private class Grant(val userId: Int, val bucket: String, val prefix: String, val write: Boolean, val expiresAt: Long)

    private val users = seed.getAsJsonArray("users").map { it.asJsonObject }
        .map { User(it["userId"].asInt, it["mobile"].asString, it["password"].asString, it["nickName"].asString) }
    private val sessions = ConcurrentHashMap<String, Session>()        // MDSESSION -> session
    private val tokens = ConcurrentHashMap<String, Int>()              // login token -> user
    private val grants = ConcurrentHashMap<String, Grant>()            // STS accessKeyId -> grant
    private val objects = ConcurrentHashMap<String, ByteArray>()       // "bucket/key" -> bytes
    private val answerLogs = ArrayList<JsonObject>()
    private val notes = ArrayList<JsonObject>()
    private val records = HashMap<String, JsonObject>()                // "user/course" -> versions
    private val confirmedUpdates = HashMap<String, Int>()              // "user/course/version" -> updateVersion
    private val answering = HashMap<Int, Pair<String, Long>>()         // user -> (device, last seen)
    private val captchas = ConcurrentHashMap<String, Pair<String, Int>>() // token -> (secretKey, x)
    private val saved = HashMap<String, MutableList<JsonElement>>()    // other posted data by kind
    private var nextNoteId = 1
    private val sessionTtl = 2 * 3600_000L

    init {
        // a login token a seed user already holds (as the Flutter side would after its own login)
        seed.getAsJsonArray("users").map { it.asJsonObject }.filter { it.has("token") }
            .forEach { tokens[it["token"].asString] = it["userId"].asInt }
        val course = seed.getAsJsonObject("course")
        val courseId = course["courseId"].asString
        val chapter = seed.getAsJsonObject("chapters").deepCopy()
        chapter.addProperty("courseId", courseId)
        val exams = seed.getAsJsonArray("exams").map { it.asJsonObject }
        var count = 0
        // a chapter's exams go into its items, its sub-chapters (child) the same way
        fun fill(cats: JsonArray) { for (cat in cats.map { it.asJsonObject }) {
            val items = JsonArray()
            for (e in exams.filter { it["categoryId"].asString == cat["categoryId"].asString }) {
                val item = e.deepCopy().apply { remove("detail"); remove("categoryId") }
                items.add(item)
                val detail = e.getAsJsonObject("detail")
                count += detail.getAsJsonArray("groups").sumOf { it.asJsonObject.getAsJsonArray("questions").size() }
                val key = md5("${e["examId"].asString}$courseId${e["version"].asInt}${cat["categoryId"].asString}${e["examCreateTime"].asLong}").substring(0, 24)
                objects["tiku/$courseId/${cat["categoryId"].asString}/${e["examId"].asString}_${e["version"].asInt}.png"] =
                    encrypt(gson.toJson(detail), key).toByteArray()
            }
            cat.add("items", items)
            if (!cat.has("child")) cat.add("child", JsonArray())
            fill(cat.getAsJsonArray("child"))
        } }
        fill(chapter.getAsJsonArray("categories"))
        chapter.addProperty("questionCount", count)
        objects["tiku/$courseId/${course["courseChapterFileName"].asString}.png"] = gson.toJson(chapter).toByteArray()
        // the users' record files (course logs, exam logs) as the app wrote them, by "bucket/key"
        seed.getAsJsonObject("records")?.entrySet()?.forEach { (key, v) -> objects[key] = gson.toJson(v).toByteArray() }
        // a document of three pages for the office-file screen (jumpOfficeFile), at files/sample.pdf
        objects["files/sample.pdf"] = StandInServer::class.java.getResourceAsStream("sample.pdf")!!.readBytes()
        for ((name, color) in seed.getAsJsonObject("images").entrySet())
            objects["files/$name"] = Base64.getDecoder().decode(plainImage(320, 120, color.asString.removePrefix("#").toInt(16), -1))

        http.executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        http.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, envelope(500, "服务器错误: $e", JsonNull.INSTANCE, ex.requestURI.path))
            } finally {
                ex.close()
            }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    /** Ends every session (as a server restart or a timeout would); tokens stay valid for a re-login. */
    fun expireSessions() = sessions.clear()

    // ---------------------------------------------------------------- routing

    private class Req(val ex: HttpExchange, val path: String, val params: Map<String, String>, val body: ByteArray) {
        fun p(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
        fun json(): JsonElement? = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }.getOrNull()
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        if (System.getProperty("standin.log") != null) println("[stand-in] ${ex.requestMethod} ${ex.requestURI} Host=${ex.requestHeaders.getFirst("Host")}")
        val body = ex.requestBody.readBytes()
        val params = HashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            parseForm(String(body, Charsets.UTF_8), params)
        val req = Req(ex, path, params, body)
        when {
            path.startsWith("/api/") -> api(req, path.removePrefix("/api/"))
            path.startsWith("/pages/") -> page(req)
            path.startsWith("/pro/") -> banner(req)
            else -> oss(req)
        }
    }

    private fun page(req: Req) {
        val name = req.path.removePrefix("/pages/").removeSuffix(".html")
        val p = seed.getAsJsonObject("pages")[name]?.asJsonObject
            ?: return sendRaw(req.ex, 404, "text/plain", "no page".toByteArray())
        val html = "<html><head><meta charset=\"utf-8\"><title>${p["title"].asString}</title></head><body><h1>${p["title"].asString}</h1><p>${p["text"].asString}</p></body></html>"
        sendRaw(req.ex, 200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun banner(req: Req) {
        val b = seed.getAsJsonObject("banners")[req.path.removePrefix("/")]
            ?: return sendRaw(req.ex, 404, "text/plain", "not found".toByteArray())
        sendRaw(req.ex, 200, "application/json; charset=utf-8", gson.toJson(b).toByteArray())
    }

    private fun api(req: Req, ep: String) {
        val part = maintenancePart
        maintenanceCode?.takeIf { part == null || "/$ep".startsWith("$part/") }
            ?.let { return send(req.ex, 200, envelope(it, "系统维护中，请稍后再试", JsonNull.INSTANCE, part ?: ep)) }
        val session = req.ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim() }.firstOrNull { it.startsWith("MDSESSION=") }?.substringAfter('=')
            ?.let { sessions[it] }?.takeIf { it.expiresAt > System.currentTimeMillis() }
        val user = session?.let { s -> users.first { it.id == s.userId } }
        fun ok(data: Any?) = send(req.ex, 200, envelope(1, "成功", toJson(data), ep))
        fun fail(code: Int, msg: String) = send(req.ex, 200, envelope(code, msg, JsonNull.INSTANCE, ep))
        fun need(name: String): String = req.p(name) ?: throw MissingParam(name)
        val course = seed.getAsJsonObject("course")
        val courseId = course["courseId"].asString

        val public: Map<String, () -> Unit> = mapOf(
            "front/resource/app/configs.php" to { ok(configs()) },
            "front/ucenter/user/loginNew.php" to {
                val u = users.firstOrNull { it.mobile == need("mobile") }
                if (u == null || u.password != need("password")) fail(0, "手机号或密码错误") else ok(login(req, u))
            },
            "front/ucenter/user/tokenLogin.php" to {
                val uid = (req.p("cert") ?: req.p("token"))?.let { tokens[it] }
                val u = users.firstOrNull { it.id == uid && it.mobile == req.p("mobile") }
                if (u == null) fail(0, "登录已失效，请重新登录") else {
                    // a token issued here is used once; the seed's token stays, as each start (or test) hands it over again
                    (req.p("cert") ?: req.p("token"))?.takeIf { t -> seed.getAsJsonArray("users").none { it.asJsonObject["token"]?.asString == t } }?.let { tokens.remove(it) }
                    ok(login(req, u))
                }
            },
            "front/ucenter/logout.php" to {
                cookieOf(req)?.let { sessions.remove(it) }
                req.ex.responseHeaders.add("Set-Cookie", "MDSESSION=; Path=/; Max-Age=0")
                ok(null)
            },
            "front/resource/captcha/get.php" to {
                val token = UUID.randomUUID().toString().replace("-", "")
                val secret = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                val x = 40 + (Math.random() * 160).toInt()
                captchas[token] = secret to x
                ok(mapOf("token" to token, "secretKey" to secret, "captchaType" to "blockPuzzle",
                    "originalImageBase64" to puzzleImage(310, 155, x), "jigsawImageBase64" to pieceImage(47, 155)))
            },
            "front/resource/captcha/check.php" to {
                val j = req.json()?.asJsonObject ?: JsonObject()
                val token = j["token"]?.asString ?: ""
                val (secret, x) = captchas.remove(token) ?: ("" to Int.MIN_VALUE)
                val point = runCatching {
                    val raw = j["pointJson"].asString
                    val plain = if (secret.isEmpty()) raw else String(Cipher.getInstance("AES/ECB/PKCS5Padding").run {
                        init(Cipher.DECRYPT_MODE, SecretKeySpec(secret.toByteArray(), "AES")); doFinal(Base64.getDecoder().decode(raw))
                    })
                    JsonParser.parseString(plain).asJsonObject["x"].asDouble
                }.getOrNull()
                val passed = point != null && Math.abs(point - x) <= 5
                ok(mapOf("captchaType" to j["captchaType"]?.asString, "token" to token, "result" to passed, "pointJson" to (j["pointJson"]?.asString ?: "")))
            },
            "front/resource/app/monitor/steps.php" to { ok(seed["netCheckSteps"]) },
            "front/resource/app/monitor/save.php" to { keep("netCheck", req.json()); ok(null) },
        )
        public[ep]?.let { return it() }
        if (user == null) {
            // an absent or ended session: the app logs in again on state -1
            val e = envelope(-1, "登录已失效，请重新登录", JsonNull.INSTANCE, ep)
            e.addProperty("state", -1)
            return send(req.ex, 200, e)
        }
        session.expiresAt = System.currentTimeMillis() + sessionTtl
        val uid = user.id
        val recKey = "$uid/$courseId"
        fun record() = records.getOrPut(recKey) {
            JsonObject().apply { addProperty("courseId", courseId); addProperty("learningVersion", course["version"].asInt); addProperty("recordVersion", 0) }
        }
        fun userCourse(): JsonObject = course.deepCopy().apply {
            remove("courseCode"); addProperty("userId", uid)
            addProperty("learningVersion", record()["learningVersion"].asInt)
            addProperty("recordVersion", record()["recordVersion"].asInt)
            addProperty("unixTime", System.currentTimeMillis() / 1000)
        }
        fun checkCourse(): Boolean = (need("courseId") == courseId).also { if (!it) fail(2, "课程不存在") }

        try {
            synchronized(this) {
                when (ep) {
                    "front/edu/test/au/getCourses.php" -> ok(mapOf("courses" to listOf(userCourse()), "lastStudyCourseId" to courseId))
                    "front/edu/test/au/getCoursesFree.php" -> if (checkCourse()) ok(userCourse())
                    "front/edu/test/ask/getAnswerCount.php" -> if (checkCourse()) ok(saved["ask/$uid"]?.size ?: 0)
                    "front/edu/test/au/checkUserAnswer.php" -> {
                        val device = req.ex.requestHeaders.getFirst("User-Agent")?.substringAfter("deviceId:", "")?.substringBefore(';') ?: ""
                        val now = System.currentTimeMillis()
                        val other = answering[uid]
                        if (req.p("isClose") == "1") { if (other?.first == device) answering.remove(uid); ok(null) }
                        else if (other != null && other.first != device && now - other.second < 5 * 60_000L)
                            fail(0, "您的账号正在其他设备上答题，请稍后再试")
                        else { answering[uid] = device to now; ok(null) }
                    }
                    "front/edu/test/au/saveUserAnswerException.php" -> { keep("answerException", toJson(req.params)); ok(null) }
                    "front/edu/test/answer/saveUserAnswerLog.php" -> if (checkCourse()) {
                        val examId = need("examId")
                        if (seed.getAsJsonArray("exams").none { it.asJsonObject["examId"].asString == examId }) fail(2, "试卷不存在")
                        else {
                            val log = toJson(req.params).asJsonObject.apply { addProperty("uid", uid); addProperty("createTime", System.currentTimeMillis()) }
                            answerLogs.add(log)
                            val score = req.p("totalScore")?.toDoubleOrNull() ?: 0.0
                            val mine = answerLogs.filter { it["uid"].asInt == uid && it["examId"].asString == examId && it["type"]?.asString == "1" }
                                .mapNotNull { it["totalScore"]?.asString?.toDoubleOrNull() }
                            val others = seed.getAsJsonObject("otherScores")[examId]?.asJsonArray?.map { it.asDouble }.orEmpty()
                            val all = others + mine
                            ok(mapOf("courseId" to courseId, "examId" to examId, "uid" to uid, "time" to (req.p("time")?.toIntOrNull() ?: 0),
                                "highestScore" to (mine.maxOrNull() ?: 0.0),
                                "avgScore" to if (all.isEmpty()) 0.0 else Math.round(all.average() * 100) / 100.0,
                                "defeated" to if (others.isEmpty()) 100 else others.count { it < score } * 100 / others.size))
                        }
                    }
                    "front/edu/test/au/getau.php", "front/edu/test/au/getHuaweiAu.php", "front/edu/test/au/getCourseAUIsFree.php" ->
                        if (checkCourse()) ok(grant(uid, need("type")))
                    "front/edu/test/au/getUserRecordNew.php" -> if (checkCourse()) {
                        req.p("learningVersion")?.toIntOrNull()?.let { record().addProperty("learningVersion", it) }
                        ok(record())
                    }
                    "front/edu/test/au/saveUserRecordNew.php", "front/edu/test/au/saveUserRecord.php" -> if (checkCourse()) {
                        val r = record()
                        val rv = need("recordVersion").toInt()
                        if (rv < r["recordVersion"].asInt) fail(3, "记录版本过旧，请先同步")
                        else {
                            r.addProperty("recordVersion", rv)
                            req.p("learningVersion")?.toIntOrNull()?.let { r.addProperty("learningVersion", it) }
                            ok(r.deepCopy().apply { addProperty("url", "${base}record/u$uid/$courseId/") })
                        }
                    }
                    "front/edu/test/au/repairUserRecordFile.php" -> if (checkCourse()) {
                        val v = need("version").toInt()
                        if (course.getAsJsonArray("versions").none { it.asJsonObject["version"].asInt == v }) fail(2, "版本不存在")
                        else { repairCourseLog("tiku-record/u$uid/record/$uid/${courseId}_$v/course_${record()["recordVersion"].asInt}.json"); ok(null) }
                    }
                    "front/edu/study/notes/getNotesUserCourse.php" -> {
                        val size = req.p("size")?.toIntOrNull() ?: 20
                        val page = req.p("page")?.toIntOrNull() ?: 1
                        val mine = notes.filter { n -> n["uid"].asInt == uid && listOf("courseId", "chapterId", "type").all { k -> req.p(k) == null || n[k]?.asString == req.p(k) } }
                        ok(mapOf("results" to mine.drop((page - 1) * size).take(size), "total" to mine.size, "page" to page, "size" to size))
                    }
                    "front/edu/study/notes/save.php" -> {
                        val id = req.p("id")?.toIntOrNull()
                        val old = notes.firstOrNull { id != null && it["id"].asInt == id && it["uid"].asInt == uid }
                        if (id != null && old == null) fail(2, "笔记不存在")
                        else {
                            val n = old ?: JsonObject().also { it.addProperty("id", nextNoteId++); it.addProperty("uid", uid); it.addProperty("createTime", System.currentTimeMillis()); notes.add(it) }
                            req.params.filterKeys { it != "id" }.forEach { (k, v) -> n.addProperty(k, v) }
                            ok(n)
                        }
                    }
                    "front/edu/study/notes/deleteNoteId.php" -> { notes.removeIf { it["uid"].asInt == uid && it["id"].asString == req.p("id") }; ok(null) }
                    "front/edu/test/course/version/getCourseUpdateContent.php" -> if (checkCourse()) {
                        val v = req.p("version")
                        val seen = confirmedUpdates["$uid/$courseId/$v"] ?: 0
                        ok(seed.getAsJsonArray("courseUpdates").map { it.asJsonObject }
                            .filter { it["version"].asString == v && it["updateVersion"].asInt > seen })
                    }
                    "front/edu/test/course/version/userConfirmCourseUpdateVersion.php" -> if (checkCourse()) {
                        confirmedUpdates["$uid/$courseId/${need("version")}"] = need("updateVersion").toInt(); ok(null)
                    }
                    "front/edu/test/course/version/save.php" -> if (checkCourse()) {
                        val v = need("version").toInt()
                        if (course.getAsJsonArray("versions").none { it.asJsonObject["version"].asInt == v }) fail(2, "版本不存在")
                        else { record().addProperty("learningVersion", v); ok(null) }
                    }
                    "front/edu/study/courseExamPlan/getCourseCategoryExamPlan.php" ->
                        ok(seed.getAsJsonObject("examPlans")[need("courseCategoryCode")])
                    "front/edu/test/courseQueryTable/list.php" -> if (checkCourse()) ok(seed["queryTable"])
                    "front/edu/study/agreement/needAgreements.php" -> ok(seed["agreements"])
                    "front/crm/mode/visit/saveReturnVisitData.php" -> { keep("returnVisit/$uid", req.json()); ok(null) }
                    "front/edu/study/vod/getStsVideoAuth.php" -> ok(mapOf("accessKeyId" to "STS.video.$uid", "accessKeySecret" to UUID.randomUUID().toString(),
                        "securityToken" to UUID.randomUUID().toString(), "region" to "cn-local"))
                    "front/resource/file/upload.php" -> {
                        val (name, bytes) = multipartFile(req) ?: return fail(0, "没有文件")
                        val key = "upload/${UUID.randomUUID().toString().substring(0, 8)}_$name"
                        objects["files/$key"] = bytes
                        ok(mapOf("url" to "${base}files/$key", "fileName" to name))
                    }
                    "front/edu/test/course/getUserCourseCloseOrPass.php" -> ok(seed.getAsJsonObject("outDated")["tiku"])
                    "front/edu/study/course/getUserCourseCloseOrPass.php" -> ok(seed.getAsJsonObject("outDated")["video"])
                    else -> send(req.ex, 404, envelope(404, "接口不存在: $ep", JsonNull.INSTANCE, ep))
                }
            }
        } catch (e: MissingParam) {
            fail(0, "缺少参数 ${e.message}")
        }
    }

    private class MissingParam(name: String) : Exception(name)

    /** Puts a stored course log in order: entries of papers the course doesn't hold dropped, its totals summed again. */
    private fun repairCourseLog(key: String) {
        val log = objects[key]?.let { JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject } ?: return
        val held = seed.getAsJsonArray("exams").map { it.asJsonObject["examId"].asString }.toSet()
        fun JsonObject.keepHeld(name: String): List<JsonObject> {
            val kept = (get(name) as? JsonArray)?.map { it.asJsonObject }.orEmpty().filter { it["examId"]?.asString in held }
            add(name, JsonArray().apply { kept.forEach { add(it) } })
            return kept
        }
        listOf("unCompleteAnswer", "examVersionHistory").forEach { log.keepHeld(it) }
        if ((log["lastAnswer"] as? JsonObject)?.get("examId")?.asString.let { it != null && it !in held }) log.remove("lastAnswer")
        for ((part, count) in listOf("errorQuestions" to "errorCount", "collectQuestions" to "collectCount"))
            (log[part] as? JsonObject)?.let { p -> p.addProperty(count, p.keepHeld("items").sumOf { it.getAsJsonArray("questionIds")?.size() ?: 0 }) }
        val history = log.keepHeld("history")
        log.addProperty("achievement", history.sumOf { it["achievement"]?.asInt ?: 0 })
        log.addProperty("correctCount", history.sumOf { it["correctCount"]?.asInt ?: 0 })
        log.addProperty("answerTimes", history.size)
        objects[key] = gson.toJson(log).toByteArray()
    }

    private fun keep(kind: String, e: JsonElement?) {
        synchronized(this) { saved.getOrPut(kind) { ArrayList() }.add(e ?: JsonNull.INSTANCE) }
    }

    /** What was posted under [kind] (e.g. "netCheck"), each as JSON text, oldest first. */
    fun savedJson(kind: String): List<String> = synchronized(this) { saved[kind].orEmpty().map { it.toString() } }

    private fun configs(): JsonArray {
        val out = JsonArray()
        fun add(k: String, v: String, d: String) = out.add(JsonObject().apply { addProperty("configKey", k); addProperty("configValue", v); addProperty("description", d) })
        add("serviceUnixTime", (System.currentTimeMillis() / 1000).toString(), "服务器时间")
        for ((k, v) in seed.getAsJsonObject("configs").entrySet()) {
            val o = v.asJsonObject
            add(k, o["value"].let { if (it.isJsonPrimitive) it.asString else gson.toJson(it) }.replace("{base}", base), o["description"].asString)
        }
        return out
    }

    private fun login(req: Req, u: User): Map<String, Any> {
        val session = UUID.randomUUID().toString().replace("-", "")
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[session] = Session(u.id, System.currentTimeMillis() + sessionTtl)
        tokens[token] = u.id
        req.ex.responseHeaders.add("Set-Cookie", "MDSESSION=$session; Path=/; HttpOnly")
        return mapOf("token" to token, "mobile" to u.mobile, "expiration" to System.currentTimeMillis() / 1000 + 30 * 86400)
    }

    private fun cookieOf(req: Req) = req.ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
        .map { it.trim() }.firstOrNull { it.startsWith("MDSESSION=") }?.substringAfter('=')

    /** temporary object-store credentials: type 1 reads the course files, type 2 reads and writes the user's own records */
    private fun grant(uid: Int, type: String): Map<String, Any> {
        val key = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        val expires = System.currentTimeMillis() + 3600_000L
        val g = if (type == "2") Grant(uid, "tiku-record", "u$uid/", true, expires) else Grant(uid, "tiku", "", false, expires)
        grants[key] = g
        return mapOf("accessKeyId" to key, "accessKeySecret" to UUID.randomUUID().toString(), "securityToken" to UUID.randomUUID().toString(),
            "expiration" to expires / 1000, "endpoint" to base.removeSuffix("/"), "bucket" to g.bucket, "prefix" to g.prefix, "region" to "oss-local")
    }

    // ---------------------------------------------------------------- object store (OSS REST, path style)

    private fun oss(req: Req) {
        val path = URLDecoder.decode(req.path.removePrefix("/"), "UTF-8")
        if (path.startsWith("files/") && req.ex.requestMethod == "GET") {
            val b = objects[path] ?: return sendRaw(req.ex, 404, "text/plain", "not found".toByteArray())
            return sendRaw(req.ex, 200, "application/octet-stream", b)
        }
        // the bucket comes first in the path for an IP endpoint, else in the host name
        val host = req.ex.requestHeaders.getFirst("Host") ?: ""
        val hostBucket = host.substringBefore(':').takeIf { it.contains('.') && !it[0].isDigit() }?.substringBefore('.')
        val bucket = hostBucket ?: path.substringBefore('/')
        val key = if (hostBucket != null) path else path.substringAfter('/', "")
        val auth = req.ex.requestHeaders.getFirst("Authorization") ?: ""
        // Only the access key id before the colon is looked up. The signature after it and any
        // security-token header are never checked, whereas Aliyun OSS rejects a request whose
        // signature does not match the key's secret.
        val g = grants[auth.removePrefix("OSS ").substringBefore(':')]
        fun err(status: Int, code: String, msg: String) = sendRaw(req.ex, status, "application/xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$msg</Message><RequestId>${UUID.randomUUID()}</RequestId><HostId>$host</HostId></Error>".toByteArray())
        if (g == null || g.expiresAt < System.currentTimeMillis()) return err(403, "InvalidAccessKeyId", "The access key is unknown or expired.")
        if (g.bucket != bucket || !key.startsWith(g.prefix)) return err(403, "AccessDenied", "The grant does not cover $bucket/$key.")
        when (req.ex.requestMethod) {
            "GET" -> {
                val b = objects["$bucket/$key"] ?: return err(404, "NoSuchKey", "The specified key does not exist.")
                req.ex.responseHeaders.add("ETag", "\"${md5(b)}\"")
                // Every object is served as image/png, with no x-oss-request-id header. Aliyun OSS
                // answers with the Content-Type stored with the object and sends a request id on
                // every response.
                sendRaw(req.ex, 200, "image/png", b)
            }
            "PUT" -> if (!g.write) err(403, "AccessDenied", "read only") else {
                // Only the body is stored. Request headers such as Content-Type or x-oss-meta-*
                // are dropped, whereas Aliyun OSS keeps them with the object and returns them on
                // GET and HEAD.
                objects["$bucket/$key"] = req.body
                req.ex.responseHeaders.add("ETag", "\"${md5(req.body).uppercase()}\"")
                req.ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
                sendRaw(req.ex, 200, "text/plain", ByteArray(0))
            }
            "HEAD" -> if (objects.containsKey("$bucket/$key")) sendRaw(req.ex, 200, "image/png", ByteArray(0)) else err(404, "NoSuchKey", "none")
            else -> err(405, "MethodNotAllowed", req.ex.requestMethod)
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun toJson(data: Any?): JsonElement = if (data is JsonElement) data else gson.toJsonTree(data)

    private fun envelope(code: Int, msg: String, data: JsonElement, url: String) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", msg); add("data", data); addProperty("url", url)
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonElement) =
        sendRaw(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun sendRaw(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        val head = ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(status, if (head || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (!head && bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[k] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    /** the first file part of a multipart body: (file name, bytes) */
    private fun multipartFile(req: Req): Pair<String, ByteArray>? {
        val type = req.ex.requestHeaders.getFirst("Content-Type") ?: return null
        val boundary = "--" + (type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null)
        val text = String(req.body, Charsets.ISO_8859_1)
        for (part in text.split(boundary)) {
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            return name to content.toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun puzzleImage(w: Int, h: Int, gapX: Int) = plainImage(w, h, 0x88AACC, gapX)

    /** the puzzle piece (PNG, Base64): a strip as tall as the puzzle, clear but for the orange block that fits the gap */
    private fun pieceImage(w: Int, h: Int): String {
        val img = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until w) for (y in 54 until 101) img.setRGB(x, y, 0xFFE09030.toInt())
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /** a plain picture (PNG, Base64): one colour, with a dark block-puzzle gap at [gapX] (none when negative) */
    private fun plainImage(w: Int, h: Int, color: Int, gapX: Int): String {
        val img = java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until w) for (y in 0 until h)
            img.setRGB(x, y, if (gapX >= 0 && x in gapX until gapX + 47 && y in 54 until 101) 0x333333 else color)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    companion object {
        private const val IV = "0592739203928304"

        @Volatile private var instance: StandInServer? = null

        /** the running server (started by [startOnce]) */
        @JvmStatic val running: StandInServer? get() = instance

        /**
         * Starts the server once per process and points the app at it (the system properties that
         * BuildConfig reads); returns its base URL (e.g. http://127.0.0.1:PORT/).
         */
        @JvmStatic
        @Synchronized
        fun startOnce(): String {
            val s = instance ?: StandInServer(
                StandInServer::class.java.getResourceAsStream("seed.json")!!.readBytes().toString(Charsets.UTF_8)
            ).also { instance = it }
            System.setProperty("econo.base_url", s.base)
            System.setProperty("econo.old_base_url", s.base)
            System.setProperty("econo.tg_base_url", s.base)
            return s.base
        }

        /** the exam file format: AES/CBC/PKCS5 with the fixed IV, Base64 text */
        @JvmStatic
        fun encrypt(plain: String, key: String): String {
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            c.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(IV.toByteArray(Charsets.UTF_8)))
            return Base64.getEncoder().encodeToString(c.doFinal(plain.toByteArray(Charsets.UTF_8)))
        }

        @JvmStatic
        fun md5(s: String): String = md5(s.toByteArray())

        private fun md5(b: ByteArray): String = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

        /** Runs the server alone until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("stand-in server: " + startOnce() + "  (API base: ${startOnce()}api/)")
            Thread.currentThread().join()
        }
    }
}
