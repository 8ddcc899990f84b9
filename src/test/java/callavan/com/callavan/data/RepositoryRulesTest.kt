/*
 * Robolectric tests that run CallavanRepository calls against an OkHttp MockWebServer, which
 * serves enqueued responses in order and records each request for takeRequest. loadCountries is
 * given the server URL directly, while the other calls must find it through the country saved by
 * saveCountryWithUrl, so a request reaching this server shows where calls go. Each test owns its
 * server, which is shut down after it.
 */
package callavan.com.callavan.data

import android.content.Context
import callavan.com.callavan.data.model.Country
import callavan.com.callavan.data.network.ApiException
import callavan.com.callavan.data.network.FeatureNotFoundException
import callavan.com.callavan.data.network.RetrofitClient
import callavan.com.callavan.data.repositories.CallavanRepository
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the repositories rest on: how SafeApiRequest.apirequest treats what the backend answers,
 * which base URL the calls go to, and when the ...FromAvailableSource methods use their cache.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = server.shutdown()

    /**
     * The server's root URL with its trailing slash cut, so the repository appends its own path;
     * the first request below arrives at /api/country/list.
     */
    private fun url() = server.url("/").toString().trimEnd('/')

    /**
     * Wraps the given JSON in the success envelope that the repository parses.
     */
    private fun success(data: String) = MockResponse().setBody("""{"status":"success","data":$data}""")

    private fun saveCountryWithUrl(url: String) = UserRepository().saveUserCountry(
        context, Country(7, "Testland", url, 10, "+7", "", "TL", "EUR", "", arrayListOf(), 1)
    )

    @Test
    fun apirequestReturnsTheBodyOfASuccessAndTurnsEveryFailureIntoAnException() = runBlocking {
        // Four answers for the four calls below, in order: a success, an HTTP 500, an HTTP 200
        // with no body, and the coming-soon code.
        server.enqueue(success("""[{"country_id":3,"name":"Alpha"}]"""))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(200))
        server.enqueue(MockResponse().setResponseCode(Constants.COMING_SOON_CODE))

        val countries = CallavanRepository().loadCountries(context, baseurl = url())
        assertEquals(RetrofitClient.SUCCESS, countries.status)
        assertEquals("Alpha", countries.data[0].name)
        assertEquals("/api/country/list", server.takeRequest().path!!.substringBefore('?'))

        // One expected class per queued failure, compared through javaClass, so a subclass would
        // not pass.
        for (expected in listOf(ApiException::class.java, ApiException::class.java, FeatureNotFoundException::class.java)) {
            try {
                CallavanRepository().loadCountries(context, baseurl = url())
                // fail throws an AssertionError, which catch (e: Exception) does not catch, so a
                // call that returns normally ends the test as failed.
                fail("no exception")
            } catch (e: Exception) {
                assertEquals(expected, e.javaClass)
            }
        }

        // A call cancelled in flight ends its coroutine as cancelled, not failed with ApiException.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // Runs on Dispatchers.IO because runBlocking's own thread must stay free to call
        // takeRequest while this call hangs on NO_RESPONSE.
        val load = launch(Dispatchers.IO) { CallavanRepository().loadCountries(context, baseurl = url()) }
        repeat(4) { server.takeRequest() } // the loop's three, then this one, now in flight
        load.cancelAndJoin()
        assertTrue(load.isCancelled)
    }

    @Test
    fun callsGoToTheSavedCountrysUrl() = runBlocking {
        // No baseurl is passed below, so the request can reach this server only through the saved
        // country's URL.
        saveCountryWithUrl(url())
        server.enqueue(success("[]"))

        CallavanRepository().loadCities(context, "7")

        assertEquals("/api/city/list", server.takeRequest().path!!.substringBefore('?'))
    }

    @Test
    fun serviceListComesFromTheCacheOnceASuccessWasSavedButAFailureIsNotSaved() = runBlocking {
        saveCountryWithUrl(url())
        val repository = CallavanRepository()
        // The failure envelope comes back as a value, not an exception: first is false and the
        // failure status is kept.
        server.enqueue(MockResponse().setBody("""{"status":"failure","data":null,"message":"down"}"""))
        server.enqueue(success("""{"categories_status":1,"categories":[],"Mobilelength":"10"}"""))

        val failed = repository.getServiceListFromAvailableSource(context, "1")
        assertFalse(failed.first)
        assertEquals("failure", failed.second.status)

        // first tells whether the answer came from the cache: the success is fetched, then the
        // third call is served without a request, as the count of 2 shows.
        val fresh = repository.getServiceListFromAvailableSource(context, "1")
        assertFalse(fresh.first)
        val cached = repository.getServiceListFromAvailableSource(context, "1")
        assertTrue(cached.first)
        assertEquals("10", cached.second.data.mobilelength)
        assertEquals(2, server.requestCount)

        // Once the cache is cleared, the next call goes to the server again and makes the third
        // request.
        repository.clearOfflineData(context)
        server.enqueue(success("""{"categories_status":1,"categories":[],"Mobilelength":"9"}"""))
        assertFalse(repository.getServiceListFromAvailableSource(context, "1").first)
        assertEquals(3, server.requestCount)
    }
}
