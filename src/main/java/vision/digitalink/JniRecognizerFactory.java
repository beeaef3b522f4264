/*
 * Builds native digital-ink recognizers keyed by their options: create is the hook the
 * LazyInstanceMap base calls for a key, and every recognizer it makes shares this object's model
 * manager and metrics client.
 */
package vision.digitalink;

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;

public final class JniRecognizerFactory extends LazyInstanceMap {

  public final com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager modelManager;

  public final MetricsClient metricsClient;

  public JniRecognizerFactory(
      com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager modelManager,
      MetricsClient metricsClient) {

    super(2);

    this.modelManager = modelManager;
    this.metricsClient = metricsClient;
  }

  /**
   * Each call builds a new DigitalInkRecognizerJni for the given DigitalInkRecognizerOptions, sharing
   * this factory's model manager and metrics client.
   */
  @Override
  public final Object create(Object obj) {
    Object recognizer;

    // The key must be a DigitalInkRecognizerOptions; any other key type fails here with a
    // ClassCastException.
    DigitalInkRecognizerOptions options = (DigitalInkRecognizerOptions) obj;

    recognizer = new DigitalInkRecognizerJni(options, modelManager,
            metricsClient
    );

    return recognizer;
  }
}
