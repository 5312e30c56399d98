package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.navigation.ChannelModel
import app.onboarding.NavigateAction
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

    /** The markdown flavour that the chat's messages are read in (FlavorPicker's choices), kept in the settings. */
    val flavor = mutableStateOf(kvStorage.get(FLAVOR)?.let(MarkdownFlavor::valueOf) ?: MarkdownFlavor.Stendal)

    fun setFlavor(value: MarkdownFlavor) {
        flavor.value = value
        kvStorage.put(FLAVOR, value.name)
    }

    fun onFlavorStendal() = FlavorPicker(this, 0).invoke(true)

    fun onFlavorJetBrains() = FlavorPicker(this, 1).invoke(true)

    fun onFinalMarkdown() = FlavorPicker(this, 2).invoke(true)

    /** The chat's switches, each kept in the settings under its key: special embeds, swipe to reply, physical keyboard. */
    val switches = listOf(EMBEDS, SWIPE_TO_REPLY, PHYSICAL_KEYBOARD).associateWith { mutableStateOf(kvStorage.read(it) ?: true) }

    private fun toggle(key: String) = switches.getValue(key).run {
        value = !value
        kvStorage.write(key, value)
    }

    fun onSettingsClick() = toggle(EMBEDS)

    fun onAboutClick() = toggle(SWIPE_TO_REPLY)

    fun onHelpClick() = toggle(PHYSICAL_KEYBOARD)

    /** The subcategory's button: the labs. */
    fun onSubcategory(navigator: ChannelModel) = NavigateAction(navigator, 11).invoke()

    companion object {
        const val FLAVOR = "markdownFlavor"
        const val EMBEDS = "specialEmbeds"
        const val SWIPE_TO_REPLY = "swipeToReply"
        const val PHYSICAL_KEYBOARD = "physicalKeyboard"
    }
}

internal typealias SettingsPageViewModel = SettingsViewModel
