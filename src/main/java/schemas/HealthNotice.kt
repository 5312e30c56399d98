package schemas

/** A notice about the service's health, which the start shows as an alert with its text until it is dismissed. */
class HealthNotice(val alert: Alert? = null) {
    class Alert(val text: String? = null)
}
