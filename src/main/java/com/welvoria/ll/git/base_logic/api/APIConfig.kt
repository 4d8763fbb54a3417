/*
 * Holds global endpoint settings as companion-object members: two base URLs, a socket URL template
 * with a %1$s slot for string formatting, and a map from a version string to the API path prefixes
 * grouped under it.
 */
package com.welvoria.ll.git.base_logic.api

//配置
class APIConfig {
    /**
     * Members are read as APIConfig.X with no instance. The URLs are var, so they can be
     * reassigned at runtime.
     */
    companion object {
        /**
         * Ends with a slash, which Retrofit requires of a base URL. The service paths start
         * without one, so they resolve beneath it.
         */
        var BASE_URL = "https://www.learnplatform.example/api/"
        /**
         * A second base address over plain http to a local-network host, kept alongside BASE_URL.
         */
        var BASE_URL_1 = "http://192.168.7.238:8001/api/"

        //socket地址
        var WEB_SOCKET_URL = "wss://www.learnplatform.example/api/front/mall/chat/socket/%1\$s/2/ANDROID"


        /**
         * 按版本划分的接口路径前缀
         */
        val API_VERSION_MAP = hashMapOf(
                "2.0.0" to listOf(
                        "/api/front/mall",
                        "/api/front/resource",
                        "/api/front/message",
                        "/api/front/edu/study",
                        "/api/front/edu/test",
                        "/api/front/crm",
                        "/api/front/wechat",
                        "/api/front/dingtalk",
                        "/api/front/mall/chat",
                        "/api/front/cms",
                        "/api/liveroom",
                        "/api/front/ucenter",
                ))
    }
}
