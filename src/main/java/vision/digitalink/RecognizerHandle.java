package vision.digitalink;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;
import com.google.mlkit.vision.digitalink.RecognitionContext;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;
import com.google.mlkit.vision.digitalink.internal.RecognitionCallbacks;
import com.google.mlkit.vision.digitalink.internal.RecognizerReleaseTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Holds a native recognizer and releases it once {@link #close()} is called.
 */
public final class RecognizerHandle implements DigitalInkRecognizer {
    public static final RecognitionContext EMPTY_CONTEXT =
            new RecognitionContext("", new RecognitionContext.Builder(0));
    public final AtomicReference<DigitalInkRecognizerJni> recognizerRef;

    public final RecognitionCallbacks callbacks;

    public final Executor executor;

    public final CancellationTokenSource closeGuard;

    /**
     * Each handle increments the recognizer's counter in refCount. close() requires that counter to still
     * be positive before it posts the release.
     */
    public RecognizerHandle(
            DigitalInkRecognizerJni recognizerJni, RecognitionCallbacks callbacks, Executor executor) {
        // Atomic so that close() can swap the recognizer out exactly once. Concurrent or repeated
        // close calls then see null and do nothing.
        this.recognizerRef = new AtomicReference<>(recognizerJni);
        this.callbacks = callbacks;
        this.executor = executor;
        this.closeGuard = new CancellationTokenSource();
        recognizerJni.refCount.incrementAndGet();
    }

    /**
     * Also runs on ON_DESTROY when this handle is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void close() {
        // Only the first caller gets a non-null recognizer; every later call is a no-op.
        DigitalInkRecognizerJni recognizer = recognizerRef.getAndSet(null);
        if (recognizer != null) {
            Preconditions.checkState(recognizer.refCount.get() > 0);
            // Release is not done inline; a RecognizerReleaseTask is posted to the recognizer's queue with
            // this handle's executor.
            TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
            recognizer.taskQueue.submit(
                    this.executor, new RecognizerReleaseTask(recognizer, completion, 13));
        }
    }
}
