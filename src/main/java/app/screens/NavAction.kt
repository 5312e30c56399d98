/*
 * Acts as a no-argument callback whose fixed index selects one navigation step on the controller.
 * Most indexes either go to a fixed route through j.b or call c on the controller. Index 8 returns
 * a new y_2 instead of Unit, and index 7 recomputes whether the controller's callback f is
 * enabled. Any index outside 0 to 28 falls through to c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import k4.j
import k4.u_2
import k4.y_2

class NavAction(val navController: j, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> j.b(navController, "about/oss")
            1 -> navController.c()
            2 -> navController.c()
            3 -> j.b(navController, "settings")
            4 -> j.b(navController, "settings")
            5 -> j.b(navController, "settings/chat")
            6 -> j.b(navController, "settings")
            7 -> {
                // The callback is enabled only when g is true and more than one non-graph entry is
                // on the stack. For example, one graph holding two destinations counts 2 and
                // enables it, while a single destination disables it.
                val callback = navController.f
                val enabled = navController.g
                // only entries that are not graphs count towards the back stack depth
                callback.isEnabled = enabled && navController.b.f_3.count { it.destination !is u_2 } > 1
                (callback.enabledChangedCallback as Function0<*>?)?.invoke()
            }
            // This is the only branch whose result is not Unit.
            8 -> return y_2()
            9 -> navController.c()
            10 -> j.b(navController, "settings")
            11 -> j.b(navController, "settings/changelogs")
            12 -> navController.c()
            13 -> j.b(navController, "mockups/newlogin")
            14 -> j.b(navController, "sandboxes/settingsdsl")
            15 -> j.b(navController, "sandboxes/jbm")
            16 -> j.b(navController, "sandboxes/finalmarkdown")
            17 -> j.b(navController, "sandboxes/gradienteditor")
            18 -> j.b(navController, "sandboxes/newcard")
            19 -> j.b(navController, "sandboxes/telecom")
            20 -> navController.c()
            21 -> navController.c()
            22 -> navController.c()
            23 -> j.b(navController, "login/login")
            24 -> j.b(navController, "register/greeting")
            25 -> j.b(navController, "login2/init")
            26 -> navController.c()
            27 -> navController.c()
            28 -> navController.c()
            else -> navController.c()
        }
        return Unit
    }
}
