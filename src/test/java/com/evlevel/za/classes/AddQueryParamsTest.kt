/*
 * Checks AddQueryParams against the query string held in Data. A bare path goes onto the site, the
 * app query is added once and placed before any fragment, and a true second argument picks the
 * other site.
 */
package com.evlevel.za.classes

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddQueryParamsTest {
    @Test
    fun putsPathsOnTheSiteAndAddsTheAppQueryOnceBeforeTheFragment() {
        Data.queryString = "?af_sub1=promo"
        val params = AddQueryParams()
        val live = params.addQueryParams("live")
        assertEquals("https://uat.sportsbook.example/live?appType=android&af_sub1=promo", live)
        // Passing a result back in must leave it unchanged, so the query is never added twice.
        assertEquals(live, params.addQueryParams(live))
        assertEquals("https://a.example/b?c=1&appType=android&af_sub1=promo#top", params.addQueryParams("https://a.example/b?c=1#top"))
        assertEquals("https://zero.sportsbook.example/sport?appType=android&af_sub1=promo", params.addQueryParams("/sport", true))
    }
}
