package vision.digitalink;

import app.feature.screens.ImageComposable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import options.OptionsBuilder;

import queue.TaskQueue;

import recognition.RecognitionCallbacks;
import recognition.RecognitionOptions;
import recognition.Recognizer;

import runnables.CloseTask;


/**
 * Holds a native recognizer and releases it once {@link #close()} is called.
 */
public final class RecognizerHandle implements Recognizer {
    public static final RecognitionOptions EMPTY_OPTIONS =
            new RecognitionOptions("", new OptionsBuilder(0));
    public final AtomicReference<DigitalInkRecognizerJni> recognizerRef;

    public final RecognitionCallbacks callbacks;

    public final Executor executor;

    public final CancellationTokenSource closeGuard;

    /**
     * Each handle increments the recognizer's counter in b. close() requires that counter to still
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
        ((AtomicInteger) recognizerJni.b).incrementAndGet();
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
            ImageComposable.checkState(((AtomicInteger) recognizer.b).get() > 0);
            // Release is not done inline; a CloseTask is posted to the recognizer's queue with
            // this handle's executor.
            TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
            ((TaskQueue) recognizer.a).post(
                    new CloseTask(recognizer, completion, 13), this.executor);
        }
    }
}
