package vision.digitalink;

import common.RecognizerOptions;

/**
 * Pairs the recognizer factory with the options it is used with.
 */
public final class RecognizerBundle {
    public final JniRecognizerFactory factory;

    public final RecognizerOptions options;

    public RecognizerBundle(
            JniRecognizerFactory jniRecognizerFactory,
            RecognizerOptions recognizerOptions) {
        this.factory = jniRecognizerFactory;
        this.options = recognizerOptions;
    }
}
