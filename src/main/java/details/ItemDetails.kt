package details

/** Loaded details: their items, each with its info, whose name is shown; any of them may be missing. */
class ItemDetails(@JvmField val items: List<Item?>?) {
    class Item(@JvmField val info: Info?)

    class Info(@JvmField val name: String?)
}
