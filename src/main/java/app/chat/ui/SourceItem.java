package app.chat.ui;

/** A suggestion of the message field's autocomplete: a member ({@link MemberItem}) or a role ({@link FileSource}). */
public abstract class SourceItem {
}
