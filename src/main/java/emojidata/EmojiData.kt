package emojidata

import chat.stoat.R
import app.data.Emoji
import app.data.RankEntry
import app.ratelimit.AppState
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The groups of the unicode emojis, in the picker's order; [key] names the group in the emoji data. */
enum class EmojiCategory(val key: String, val titleResource: Int) {
    SmileysEmotion("smileys_emotion", R.string.emoji_category_smileys_emotion),
    PeopleBody("people_body", R.string.emoji_category_people_body),
    AnimalsNature("animals_nature", R.string.emoji_category_animals_nature),
    FoodDrink("food_drink", R.string.emoji_category_food_drink),
    TravelPlaces("travel_places", R.string.emoji_category_travel_places),
    Activities("activities", R.string.emoji_category_activities),
    Objects("objects", R.string.emoji_category_objects),
    Symbols("symbols", R.string.emoji_category_symbols),
    Flags("flags", R.string.emoji_category_flags),
}

/** The skin tones, each with its modifier (U+1F3FB..U+1F3FF); None leaves an emoji as it is. */
enum class SkinTone(val modifier: Long?) {
    None(null),
    Light(0x1F3FB),
    MediumLight(0x1F3FC),
    Medium(0x1F3FD),
    MediumDark(0x1F3FE),
    Dark(0x1F3FF),
}

/** A section of the picker: a group of unicode emojis, or a server's custom emojis. */
sealed interface PickerCategory

data class UnicodeCategory(val category: EmojiCategory) : PickerCategory

data class ServerCategory(val server: RankEntry) : PickerCategory

/** An entry of the picker's grid. */
sealed interface PickerItem

/** A unicode emoji as text, with its skin tone sequences. */
data class PickerEmoji(val emoji: String, val variants: List<List<Long>>, val hasSkinTones: Boolean) : PickerItem

data class PickerServerEmote(val emote: Emoji) : PickerItem

data class PickerHeader(val category: PickerCategory) : PickerItem

/** A unicode emoji of the data: its code points, its skin tone sequences and the words it is found by. */
@Serializable
data class UnicodeEmoji(val codePoints: List<Long>, val variants: List<List<Long>> = emptyList(), val keywords: List<String> = emptyList())

@Serializable
data class CategoryEmojis(val category: String, val emojis: List<UnicodeEmoji>)

@Serializable
private class EmojiData(val categories: List<CategoryEmojis>)

/** The emojis that the picker offers: the unicode ones of `emojidata/emoji.json`, and the servers' custom ones. */
class EmojiPickerModel {
    val categories: List<CategoryEmojis> =
        EmojiPickerModel::class.java.getResourceAsStream("/emojidata/emoji.json")!!.use { stream ->
            Json.decodeFromString(EmojiData.serializer(), stream.readBytes().decodeToString()).categories
        }

    /** The servers that have custom emojis. */
    fun servers(): List<RankEntry> =
        AppState.servers.values.filter { server -> AppState.emojis.values.any { it.parent?.id == server.id } }

    /**
     * The emojis that [query] is part of: the custom emojis by name under their server, then the unicode ones by
     * keyword under their group; nothing for a blank query.
     */
    fun search(query: String): List<PickerItem> {
        if (query.isBlank()) return emptyList()
        val results = ArrayList<PickerItem>()
        for (server in servers()) {
            val matching = AppState.emojis.values.filter { it.parent?.id == server.id && it.name.orEmpty().contains(query, true) }
            if (matching.isNotEmpty()) {
                results.add(PickerHeader(ServerCategory(server)))
                matching.mapTo(results) { PickerServerEmote(it) }
            }
        }
        for (group in categories) {
            val category = EmojiCategory.entries.firstOrNull { it.key == group.category } ?: continue
            val matching = group.emojis.filter { emoji -> emoji.keywords.any { it.contains(query, true) } }
            if (matching.isNotEmpty()) {
                results.add(PickerHeader(UnicodeCategory(category)))
                matching.mapTo(results) { emoji ->
                    PickerEmoji(text(emoji.codePoints), emoji.variants, emoji.variants.any { variant -> variant.any { it in 0x1F3FBL..0x1F3FFL } })
                }
            }
        }
        return results
    }

    /** The emoji in [tone]: its sequence with the tone's modifier, or the emoji itself when it has none. */
    fun applySkinTone(emoji: PickerEmoji, tone: SkinTone): String {
        if (!emoji.hasSkinTones || tone.modifier == null) return emoji.emoji
        return emoji.variants.firstOrNull { tone.modifier in it }?.let(::text) ?: emoji.emoji
    }

    private fun text(codePoints: List<Long>) = codePoints.joinToString("") { String(Character.toChars(it.toInt())) }
}
