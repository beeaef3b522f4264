package vision.digitalink;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/**
 * Pairs the recognizer factory with the selector that picks its executor.
 */
public final class RecognizerBundle {
    public final JniRecognizerFactory factory;

    public final ExecutorSelector executorSelector;

    public RecognizerBundle(
            JniRecognizerFactory jniRecognizerFactory,
            ExecutorSelector executorSelector) {
        this.factory = jniRecognizerFactory;
        this.executorSelector = executorSelector;
    }
}
