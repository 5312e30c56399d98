package app.chat.ui;

import app.data.User;

/** A member suggested for a mention. */
public final class MemberItem extends SourceItem {
    public final User user;

    public MemberItem(User user) {
        this.user = user;
    }
}
