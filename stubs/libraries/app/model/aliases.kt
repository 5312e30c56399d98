// Stands in for the program's nav controller under another app name (see app.navigation.ChannelModel).
package app.model

typealias ChannelModel = app.navigation.ChannelModel
