/*
 * Sends a login through the Retrofit service that Api.service builds, then inspects on the stub
 * server the request that ApiRoute.Login produced: its host, method, nogeoredirect query, Accept
 * header and JSON body. The server starts once per class in @BeforeClass. JUnit requires that
 * method to be static, hence @JvmStatic in the companion object.
 */
package com.evlevel.za.network

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubserver.StubServer

class ApiRouteTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = StubServer.start()
    }

    @Test
    fun loginRequestReachesTheServerAsApiRouteBuildsIt() {
        val route = ApiRoute.Login("260971234567", "Secret123")
        // Retrofit's execute runs synchronously, so the server has recorded the request before
        // StubServer.last reads it. The body is non-null for Login.
        val answer = Api.service(route.baseUrl).playerLogin(route.headers, route.body!!).execute()

        val request = StubServer.last("/v2/Authentication/Login")
        assertEquals("uat.bookmaker.example", request.host)
        assertEquals("POST", request.method)
        assertEquals("1", request.query["nogeoredirect"])
        assertEquals("application/json", request.header("Accept"))
        val body = JsonParser.parseString(request.text()).asJsonObject
        assertEquals("260971234567", body["userName"].asString)
        assertEquals("Secret123", body["password"].asString)
        assertTrue(answer.body()!!.string().contains("accessToken"))
    }
}
