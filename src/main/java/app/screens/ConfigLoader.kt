/*
 * Fetches the remote config through ConfigRequests, casts it to SchemaConfig, and stores a new
 * SchemaConfig built from its five fields in the view model's config state.
 */
package app.screens

import app.chat2.ConfigRequests
import app.schema.SchemaConfig

class ConfigLoader(val viewModel: AboutViewModel) {
    suspend operator fun invoke() {
        val config = ConfigRequests.fetchConfig() as SchemaConfig
        viewModel.config.value = SchemaConfig(
            config.revolt,
            config.features,
            config.ws,
            config.app,
            config.vapid
        )
    }
}
