package schemas

/** Something shown by its name. */
interface NamedEntity {
    val name: String
}
