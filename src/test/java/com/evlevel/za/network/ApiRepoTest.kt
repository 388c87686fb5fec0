/*
 * Runs ApiRepo.apiCall against three endpoints and checks that its callback keeps a parsed body, a
 * server error and a lost network apart. The outcome helper packs the four callback arguments into
 * an Outcome. Because apiCall answers asynchronously, outcome then drives the main looper through
 * AppHost.loopUntil until the callback has run.
 */
package com.evlevel.za.network

import com.evlevel.za.AppHost
import com.evlevel.za.models.ErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiRepoTest {
    private class Outcome<T>(val body: T?, val error: ErrorResponse?, val noNetwork: Boolean, val failure: Throwable?)

    /**
     * The call lambda takes ApiRepo as its receiver, so it can reach that repo's apiService.
     * result stays null until the callback fires, and the !! after the loop fails the test if it
     * never fired.
     */
    private fun <T> outcome(repo: ApiRepo, call: ApiRepo.() -> retrofit2.Call<T>?): Outcome<T> {
        var result: Outcome<T>? = null
        repo.apiCall(repo.call()) { body, error, noNetwork, failure -> result = Outcome(body, error, noNetwork, failure) }
        AppHost.loopUntil { result != null }
        return result!!
    }

    @Test
    fun reportsSuccessServerErrorAndNoNetworkApart() {
        AppHost.prepare()
        val info = ApiRoute.RequestInfo
        val ok = outcome(ApiRepo(info.baseUrl)) { apiService.requestInfo(info.headers) }
        assertEquals("ZM", ok.body!!.countryCode)
        assertNull(ok.error)

        // The country code XX is expected to come back as a server error: no body, an error with a
        // message, and noNetwork false.
        val languages = ApiRoute.AvailableLanguages("XX")
        val refused = outcome(ApiRepo(languages.baseUrl)) { apiService.availableLanguages(languages.headers, "XX") }
        assertNull(refused.body)
        assertNotNull(refused.error!!.message)
        assertTrue(!refused.noNetwork)

        // .invalid is a reserved top-level domain that never resolves. This call must therefore
        // report noNetwork, with neither a body nor an error.
        val offline = outcome(ApiRepo("https://unreachable.invalid/")) { apiService.requestInfo(info.headers) }
        assertTrue(offline.noNetwork)
        assertNull(offline.body)
        assertNull(offline.error)
    }
}
