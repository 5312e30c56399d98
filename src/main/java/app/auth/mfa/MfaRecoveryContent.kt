/*
 * Builds a composable lambda for the MFA challenge body: a hint text, one input field and one
 * submit button, chosen by useRecoveryCode. Each field writes straight into the view model's
 * state, and each button calls MfaSubmitAction with the matching flag, so the submission reads
 * whatever the field last held.
 */
package app.auth.mfa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.LabeledTextField as InputField

// Content of the MFA challenge: either the authenticator code form or the recovery code form.
fun mfaRecoveryContent(
    viewModel: MfaChallengeViewModel,
    mfaTicket: String,
    useRecoveryCode: Boolean
): @Composable () -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The hint string resource switches with the mode, and the text is drawn at half the
        // opacity of the onBackground color.
        Text(
            text = stringResource(if (useRecoveryCode) 2131952158 else 2131952161),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
        )
        if (useRecoveryCode) {
            InputField(
                viewModel.recoveryCode,
                stringResource(2131952156),
                { viewModel.recoveryCode = it }
            )
            // Calls MfaSubmitAction directly rather than submitRecoveryCode, because the field has
            // already stored the code in the view model.
            Button(
                onClick = { MfaSubmitAction(viewModel, mfaTicket, true) },
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth()
                    .testTag("do_mfa_recovery_button"),
                content = { AuthScreens.recoveryLabelLambda() }
            )
        } else {
            // Uses a numeric keyboard for the authenticator code; the recovery field keeps the
            // default keyboard.
            InputField(
                viewModel.totpCode,
                stringResource(2131952159),
                { viewModel.totpCode = it },
                keyboardType = KeyboardType.Number
            )
            // The two buttons have different test tags, so UI tests can tell which form is shown.
            Button(
                onClick = { MfaSubmitAction(viewModel, mfaTicket, false) },
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth()
                    .testTag("do_totp_button"),
                content = { AuthScreens.totpLabelLambda() }
            )
        }
    }
}
