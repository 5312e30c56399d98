// Stands in for the QR scanner's activity contract under a minified name (the kind of a merged class; 9 scans a QR
// code), as quickie's ScanQRCode: it starts quickie's scanner activity (named, not loaded: the activity needs CameraX,
// ML Kit and a camera, which the program does not have here) and reads its answer through ScanQRCode into a QRResult.
package P2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanQRCode

class J_2(kind: Int) : ActivityResultContract<Any?, QRResult>() {
    override fun createIntent(context: Context, input: Any?): Intent = Intent().setClassName(context, "io.github.g00fy2.quickie.QRScannerActivity")

    override fun parseResult(resultCode: Int, intent: Intent?): QRResult = ScanQRCode().parseResult(resultCode, intent)
}
