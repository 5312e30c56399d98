package app.brand

/** Content types, as the upload code names them. */
typealias MimeTypes = io.ktor.http.ContentType
