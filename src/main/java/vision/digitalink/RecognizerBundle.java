package vision.digitalink;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/**
 * Pairs the recognizer factory with the options it is used with.
 */
public final class RecognizerBundle {
    public final JniRecognizerFactory factory;

    public final ExecutorSelector options;

    public RecognizerBundle(
            JniRecognizerFactory jniRecognizerFactory,
            ExecutorSelector recognizerOptions) {
        this.factory = jniRecognizerFactory;
        this.options = recognizerOptions;
    }
}
