/*
 * Component factory producing a new JniRecognizerFactory per create call, wired to the container's
 * DigitalInkModelManager and MetricsClient so every recognizer it builds shares those two objects.
 */
package vision.digitalink;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class RecognizerHandleFactory implements ComponentFactory {

  /**
   * Stateless, so one shared instance is enough.
   */
  public static final RecognizerHandleFactory INSTANCE = new RecognizerHandleFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Needs DigitalInkModelManager and MetricsClient to be registered in the container.
    return new JniRecognizerFactory(
        (com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager) componentContainer.get(
            com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager.class),
        (MetricsClient) componentContainer.get(MetricsClient.class));
  }
}
