package app.keyvalue

/** The key-value storage, under the name the identity options import it by. */
typealias KeyValueStorage = app.storage.KeyValueStorage
