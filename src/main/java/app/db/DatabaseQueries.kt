package app.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/** A row of the app's database: a changelog (its version and text) or a feature flag (its name and state). */
data class Row(val name: String, val value: String)

typealias ChangelogEntry = Row
typealias FeatureFlag = Row

/** The queries of the app's database, as SQLDelight generates them: [kind] 0 those of the changelogs, 1 of the feature flags. */
class DatabaseQueries(driver: SqlDriver, kind: Int) : TransacterImpl(driver) {
    private val table = tables[kind]

    fun selectAll(): Query<Row> =
        Query(table.hashCode(), arrayOf(table), driver, "Database.sq", "selectAll", "SELECT name, value FROM $table") {
            Row(it.getString(0)!!, it.getString(1)!!)
        }

    /** The database's tables, created with it. */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version = 1L

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            tables.forEach { driver.execute(null, "CREATE TABLE $it (name TEXT NOT NULL PRIMARY KEY, value TEXT NOT NULL)", 0) }
            return QueryResult.Unit
        }

        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: app.cash.sqldelight.db.AfterVersion) =
            QueryResult.Unit
    }

    private companion object {
        val tables = listOf("changelog", "feature_flag")
    }
}
