/*
 * Runs DelayedSearch and LoadItems against a local ChatServer and checks their state holders,
 * first with the server up and then after it is stopped partway through the test.
 */
package app.sybeza

import androidx.compose.runtime.mutableStateOf
import app.ratelimit.ApiClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import server.ChatServer

/** The GIF picker's search and first load, against the server stand-in, and what is left when they fail. */
class GifSearchTest {
    private val server = ChatServer().seed(File("stubs/server/seed.json")).start()

    init {
        ApiClient.configure(server.url)
    }

    @Test
    fun aFailedSearchEmptiesTheResultsAndAFailedLoadKeepsTheCategories() = runBlocking {
        val query = mutableStateOf<String?>(null)
        val searching = mutableStateOf(false)
        val results = mutableStateOf<List<Any>>(emptyList())
        DelayedSearch("cat", query, searching, results).search()
        // The seed gives two results for cat.
        assertEquals(2, results.value.size)

        server.stop()
        DelayedSearch("dog", query, searching, results).search()
        // The failed search still records its query and clears the searching flag, and the earlier
        // results give way to an empty list.
        assertEquals("dog", query.value)
        assertEquals(emptyList<Any>(), results.value)
        assertFalse(searching.value)

        // The categories start with a marker and loading starts true, so the test can see that a
        // failed load keeps the marker and resets the flag.
        val categories = mutableStateOf<List<Any>>(listOf("kept"))
        val loading = mutableStateOf(true)
        LoadItems(categories, loading).load()
        assertEquals(listOf("kept"), categories.value)
        assertFalse(loading.value)
    }
}
