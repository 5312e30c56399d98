package app.chat.ui;

import app.data.MemberNickname;

/** A role suggested for a mention. */
public final class FileSource extends SourceItem {
    public final MemberNickname author;

    public FileSource(MemberNickname author) {
        this.author = author;
    }
}
