package app.settings

import androidx.lifecycle.ViewModel
import app.db.ChangelogEntry
import app.db.DatabaseQueries
import app.db.FeatureFlag
import app.storage.DriverHolder
import app.storage.KeyValueStorage

/**
 * Holds the key-value storage and the rows loaded from the database
 * for the settings lists.
 */
internal class SettingsViewModel(val kvStorage: KeyValueStorage):ViewModel() {
    val featureFlags:List<FeatureFlag>
    val changelogEntries:List<ChangelogEntry>

    /**
     * Both lists are read synchronously, once, while the view model is constructed, so later
     * database changes are not reflected in them.
     */
    init {
        val driver = DriverHolder.driver
        DatabaseQueries(driver, 0)
        featureFlags = DatabaseQueries(driver, 1).selectAll().executeAsList()
        val queries = DatabaseQueries(driver, 0)
        DatabaseQueries(driver, 1)
        changelogEntries = queries.selectAll().executeAsList()
    }
}
