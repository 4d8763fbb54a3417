/*
 * Serves as the base for file stores whose calls need an Auth from authFun. The Auth sits in one
 * LRU cache shared by all subclasses, keyed by class name plus authKey. getAuth reuses the cached
 * Auth until timeout() reports it expired, then fetches a new one. getSavePath adds the cached
 * Auth's prefix to a path.
 */
package com.quamemex.fq.question.service.impl

import com.quamemex.fq.question.service.exception.AuthException
import com.quamemex.fq.question.service.iface.IFileStoreService
import com.welvoria.ll.git.base_logic.bean.question.oss.Auth
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.cache.CacheLru
import com.welvoria.ll.git.base_logic.utils.cache.ICacheStrategy

abstract class FileStoreServiceAbs (
    val authKey: String,
    val authFun: suspend () -> Auth?,
): IFileStoreService {

    companion object {
        private val cacheLru: ICacheStrategy<Auth> by lazy {
            CacheLru<Auth>()
        }
    }

    /**
     * Two instances of the same class with the same authKey share one cached Auth.
     */
    private val cacheKey: String
        get() = this::class.java.simpleName + this.authKey

    open fun timeout(): Boolean {
        return cacheAuth?.timeout() ?: false
    }

    /**
     * With no cached Auth, the path is returned unchanged.
     */
    protected open fun getSavePath(path: String): String {
        return (cacheAuth?.prefix ?: "") + path
    }

    private val cacheAuth: Auth? get() = cacheLru.get(cacheKey)

    suspend fun getAuth(): Auth? {
        if (cacheAuth != null && (!timeout())) {
            return cacheAuth
        }
        try {
            // If authFun throws anything other than AuthException, the error is logged and
            // reported, and the previous, possibly expired, cached Auth or null is returned.
            cacheLru.put(cacheKey, authFun())
        } catch (e: AuthException) {
            // A refused auth reaches the screen (AnswerQueTgEconoViewModel shows its message)
            // instead of ending as a failed download; the next store is not tried.
            throw e
        }catch (e: Exception){
            loge("${this::class.java}-->授权失败")
            postMyException(e)
            e.message?.let { loge(it) }
        }
        return cacheAuth
    }

}
