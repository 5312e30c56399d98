// Stands in for the device: starts the program under Robolectric and plays a user's steps, one a line,
// from the script file named by the system property "script", or from standard input:
//   tap <text>[#n]   press <text>[#n]   scroll <text>[#n]   pick <file>   photo   scan <text>   type <label>[#n] = <text>
//   submit <label>[#n]   back   wait <ms>   screenshot <file.png>   zoom <text>   touch <text>   ring <caller>   open <link>
//   allow   notifications on|off
//   (the README says what each does)
// After each step it prints the texts on screen.
package device

import app.ratelimit.ApiClient
import app.storage.KeyValueStorage
import chat.stoat.ChatApplication
import java.io.File
import org.robolectric.RuntimeEnvironment
import server.ChatServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun run() {
        // The server stand-in, seeded from stubs/server/seed.json; the app's server setting points at it.
        val server = ChatServer().seed(File(System.getProperty("seed", "stubs/server/seed.json"))).start()
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        KeyValueStorage(app).putString(ApiClient.API_URL_KEY, server.url)
        app.onCreate()
        println("== server stand-in at ${server.url}")
        val device = Device()
        device.waitFor(1000)
        println("== start\n" + device.texts().joinToString("\n") { "  $it" })
        val script = System.getProperty("script").orEmpty()
        for (line in File(script).readLines()) {
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            if (!device.step(line)) println("?? unknown step: $line")
            println("== $line\n" + device.texts().joinToString("\n") { "  $it" })
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            if (System.getProperty("script").isNullOrEmpty()) {
                // The steps from standard input, read before the sandbox starts.
                val steps = File.createTempFile("steps", ".txt").apply { deleteOnExit() }
                steps.writeText(generateSequence(::readLine).joinToString("\n"))
                System.setProperty("script", steps.path)
            }
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
