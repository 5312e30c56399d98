package app.ui.actions;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of {@link ActionHost#saveFile}.
 */
public final class SaveFileContinuation extends ContinuationImpl {
    /**
     * These fields hold saveFile's locals across suspension points.
     */
    public Object savedFourth;
    public Object result;
    public int label;
    public Context context;
    public Object savedFirst;
    public r1.o0_2 handle;
    public Object savedSecond;
    public Object savedThird;
    public File file;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function it is being resumed
        label |= 0x80000000;
        // This resumes by re-entering saveFile with this continuation. The null arguments are not
        // read for input, because the saved fields carry the state.
        return ActionHost.saveFile(null, null, null, this);
    }

    public SaveFileContinuation(Continuation continuation) {
        super(continuation);
    }
}
