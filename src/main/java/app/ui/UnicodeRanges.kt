package app.ui

/** Code points by block: those that are emojis (pictographs, symbols, their joiners, selectors and skin tones). */
object UnicodeRanges {
    class Entry(val exact: Set<Long>, val ranges: List<LongRange>)
    class Block(val entries: List<Entry>)
    class Table(val blocks: List<Block>)

    val forbidden = Table(
        listOf(
            Block(listOf(Entry(setOf(0x200DL, 0xFE0FL, 0x20E3L, 0x2B50L, 0x2B55L, 0x3030L, 0x00A9L, 0x00AEL), listOf(0x2190L..0x21FFL, 0x2300L..0x23FFL)))),
            Block(listOf(Entry(emptySet(), listOf(0x2600L..0x27BFL, 0x1F000L..0x1F2FFL, 0x1F300L..0x1FAFFL)))),
        ),
    )
}
