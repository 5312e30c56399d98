package app.storage

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.cash.sqldelight.db.SqlDriver
import app.db.DatabaseQueries

/** The driver of the app's database (SQLDelight's, on the platform's SQLite), opened as the app starts. */
object DriverHolder {
    lateinit var driver: SqlDriver

    fun open(context: Context) {
        driver = AndroidSqliteDriver(DatabaseQueries.Schema, context, "app.db")
    }
}
