// Stands in for the program's nav controller under another app name (see app.navigation.ChannelModel).
package models

typealias ChannelModel = app.navigation.ChannelModel
