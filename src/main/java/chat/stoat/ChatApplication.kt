package chat.stoat

import android.app.Application

class ChatApplication : Application()
