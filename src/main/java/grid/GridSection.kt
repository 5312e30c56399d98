package grid

/** A section of a grid under a header, which shows its title. */
class GridSection(val header: Header) {
    class Header(val title: String)
}
