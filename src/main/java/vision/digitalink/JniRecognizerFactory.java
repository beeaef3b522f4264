package vision.digitalink;

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import factory.AbstractFactory;

import recognition.SessionCollectorAction;

public final class JniRecognizerFactory extends AbstractFactory {

  public final com.google.mlkit.vision.digitalink.downloading.c_2 modelManager;

  public final MetricsClient metricsClient;

  public JniRecognizerFactory(
      com.google.mlkit.vision.digitalink.downloading.c_2 modelManager,
      MetricsClient metricsClient) {

    super(2);

    this.modelManager = modelManager;
    this.metricsClient = metricsClient;
  }

  /**
   * Each call builds a new DigitalInkRecognizerJni for the given SessionCollectorAction, sharing
   * this factory's model manager and metrics client.
   */
  @Override
  public final Object create(Object obj) {
    Object recognizer;

    SessionCollectorAction sessionCollectorAction = (SessionCollectorAction) obj;

    recognizer = new DigitalInkRecognizerJni(sessionCollectorAction, modelManager,
            metricsClient
    );

    return recognizer;
  }
}
