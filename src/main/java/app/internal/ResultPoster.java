/*
 * Runnable that, when run, sends message code 1006 carrying the request id and the start and end
 * times through the session held by its CallbackContext.
 */
package app.internal;

import app.collections.ItemList;
import app.collections.ItemUtils;
import app.items.Item;
import app.messages.ResponseMessage;
import app.session.RequestSession;
import app.session.ResponseHandle;

public final class ResultPoster implements Runnable {
    public final CallbackContext holder;
    public final int requestId;
    public final long startTime;
    public final long endTime;

    public ResultPoster(CallbackContext holder, int requestId, long startTime, long endTime) {
        this.holder = holder;
        this.requestId = requestId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        RequestSession session = holder.session;
        // An empty item list gives a null plan; otherwise the last item is used, so createHandle
        // may receive null.
        Item plan = ((ItemList) session.store.items).isEmpty() ? null : (Item) ItemUtils.getLast((ItemList) session.store.items);
        ResponseHandle context = session.createHandle(plan);
        // The same handle is both passed to send and embedded in the ResponseMessage.
        session.send(context, 1006, new ResponseMessage(context, requestId, startTime, endTime));
    }
}
