// Stands in for CameraX's camera (LifecycleCamera), minified, around a real camera, as quickie's torch switch reaches
// it: w its use-case adapter, whose n0 is the camera's control; f turns the torch on or off.
package Q

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import com.google.common.util.concurrent.ListenableFuture

class b_2(camera: Camera) {
    @JvmField val w = Adapter(camera.cameraControl)

    class Adapter(control: CameraControl) {
        @JvmField val n0 = Control(control)
    }

    class Control(private val real: CameraControl) {
        fun f(enabled: Boolean): ListenableFuture<Void> = real.enableTorch(enabled)
    }
}
