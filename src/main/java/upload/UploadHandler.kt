package upload

/** What hears a transfer's progress: the bytes moved so far, and the whole length when known (ktor's ProgressListener). */
typealias UploadHandler = io.ktor.client.content.ProgressListener
