package app.chat2

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.ratelimit.ApiClient
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Served files handed to other apps (a share) or saved where the user chose. */
object ShareFileHelper {
    /**
     * Fetches [url] into the cache as [filename] (in the folder [title], when given) and gives the address by which
     * other apps read that copy, through the program's file provider.
     */
    suspend fun prepareUri(context: Context, title: String?, url: String, filename: String): Uri {
        val folder = File(context.cacheDir, "shared/" + title.orEmpty())
        require(folder.canonicalFile.toPath().startsWith(File(context.cacheDir, "shared").canonicalFile.toPath()))
        folder.mkdirs()
        val file = File(folder, File(filename).name)
        val bytes = ApiClient.client.get(url).readRawBytes()
        withContext(Dispatchers.IO) { file.writeBytes(bytes) }
        return FileProvider.getUriForFile(context, context.packageName + ".files", file)
    }

    /** Fetches [url] and writes it to [place], which the user chose. */
    suspend fun save(context: Context, url: String, place: Uri) {
        val bytes = ApiClient.client.get(url).readRawBytes()
        withContext(Dispatchers.IO) { context.contentResolver.openOutputStream(place)!!.use { it.write(bytes) } }
    }
}
