package storage

/** The key-value storage, under the name some view models import it by. */
typealias KeyValueStorage = app.storage.KeyValueStorage
