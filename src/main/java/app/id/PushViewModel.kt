/*
 * Holds UI state for navigation, onboarding tips and push setup, and keeps that state in key-value
 * storage. On creation it restores the saved destination, loads user and channel data, and picks
 * an onboarding tip from stored flags. It then either shows the push prompt or registers for FCM.
 * setDestination writes the string format that initializeAppState parses back.
 */
package app.id

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ratelimit.AppState
import app.repository.ChannelRepository
import app.state.ComposeRuntime
import app.state.MutableState2
import app.storage.KeyValueStorage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class PushViewModel(
  val context: Context,
  val kvStorage: KeyValueStorage,
) : ViewModel() {

  /**
   * Starts at OverviewDestination until the stored value is restored; only setDestination changes
   * it.
   */
  private val _destination = ComposeRuntime.mutableStateOf<Destination>(OverviewDestination)
  fun getDestination(): Destination = _destination.value

  @JvmField val currentChannel: MutableState2<String?> = ComposeRuntime.mutableStateOf(null)
  @JvmField val earlyAccessDismissed: MutableState2<Boolean> = ComposeRuntime.mutableStateOf(true)
  val userId: MutableState2<String> = ComposeRuntime.mutableStateOf("")
  val channelName: MutableState2<String> = ComposeRuntime.mutableStateOf("")

  val pushPromptVisible: MutableState2<Boolean> = ComposeRuntime.mutableStateOf(false)

  private val dataSource = ChannelRepository(context, kvStorage)

  val showSwipeTip = ComposeRuntime.mutableStateOf(false)
  val showReplyTip = ComposeRuntime.mutableStateOf(false)

  init {
    viewModelScope.launch { initializeAppState() }
  }

  private suspend fun initializeAppState() {
        // Load saved destination
        val storedDestination = kvStorage.getString("currentDestination")
    // Maps the stored string back to a destination: "channel/42" gives ChannelDestination("42"),
    // "no_current_channel/7" gives ChannelId("7"), and null or unknown strings give
    // OverviewDestination.
    val initialDest: Destination = when (storedDestination ?: "") {
      "home", "overview" -> OverviewDestination
      "friends" -> FriendsDestination
      else -> when {
        storedDestination?.startsWith("no_current_channel/") == true ->
          ChannelId(storedDestination.removePrefix("no_current_channel/"))
        storedDestination?.startsWith("channel/") == true ->
          ChannelDestination(storedDestination.removePrefix("channel/"))
        else -> OverviewDestination
      }
    }
        setDestination(initialDest)

        // Load user data
        try {
            earlyAccessDismissed.value = dataSource.loadEarlyAccessDismissed()
            userId.value = dataSource.loadUserId()
            // toLong throws on a non-numeric userId; the catch below absorbs it, leaving
            // channelName unset and the sync skipped.
            val channel = dataSource.loadChannel(userId.value.toLong())
            channelName.value = channel.name
            // Channel data is synced only while the early access notice is undismissed.
            if (!earlyAccessDismissed.value) dataSource.syncChannelData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Onboarding tips visibility based on stored flags
        val earlyAccessDone = kvStorage.getBoolean("spark/earlyAccess/dismissed")
          val swipeToReplyDone = kvStorage.getBoolean("spark/swipeToReply/dismissed")

          // Swipe tip: shown once when the early access flag was never stored
        if (earlyAccessDone == null) {
              showSwipeTip.value = true
          kvStorage.putBoolean("spark/swipeToReply/dismissed", true)
          }

          // Reply tip
        if (earlyAccessDone == true && swipeToReplyDone != true) {
              showReplyTip.value = true
          }

        // Check system notification permission
      val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
      // Exactly one branch runs: the prompt when notifications are off, otherwise registration,
      // which hides the prompt.
      if (!notificationsEnabled) {
        setPushPromptVisible(true)
      }

      if (notificationsEnabled) {
        registerForPush()
      }
    }

    /**
     * Hides the prompt first, then fetches the FCM token only when Google Play Services report
     * SUCCESS; a failed token task is dropped, and a successful one goes to subscribePush.
     */
    fun registerForPush() {
        setPushPromptVisible(false)

    val playServices = GoogleApiAvailability.getInstance()
    val res = playServices.isGooglePlayServicesAvailable(context)
    if (res == ConnectionResult.SUCCESS) {
      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (task.isSuccessful) {
          val token = task.result
          subscribePush(token)
        }
      }
    } else {
      Log.w("FCM", "Google Play Services not available \u2014 FCM push won't work")
      Handler(context.mainLooper).post {
      }
    }
  }

  fun setDestination(destination: Destination) {
    _destination.value = destination
    // The state changes at once while the storage write runs later in a coroutine; each
    // destination type needs a branch here and a matching parse in initializeAppState.
    viewModelScope.launch {
      val destString = when (destination) {
        is OverviewDestination -> "overview"
        is FriendsDestination -> "friends"
        is ChannelDestination -> "channel/${destination.channelId}"
        is ChannelId -> "no_current_channel/${destination.channelId}"
      }
        kvStorage.putString("currentDestination", destString)

      // Remember the last opened channel
      if (destination is ChannelDestination) {
        // The lastChannel key uses the cached entry's lastChannelId, which ResolveChannelAction
        // reads back; with no cache entry nothing is remembered.
        val cachedUserId =
          AppState.channelCache[destination.channelId]?.lastChannelId
        if (cachedUserId != null) {
          kvStorage.putString("lastChannel/$cachedUserId", destination.channelId)
        }
      }
    }
  }

  fun setPushPromptVisible(visible: Boolean) {
    pushPromptVisible.value = visible
  }

  private fun subscribePush(fcmToken: String?) {
    viewModelScope.launch {
      SubscribePushAction(this@PushViewModel, fcmToken)()
    }
  }
}
