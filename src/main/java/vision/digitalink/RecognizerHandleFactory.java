package vision.digitalink;

import components.ComponentFactory;

import core.ComponentContainer;

public final class RecognizerHandleFactory implements ComponentFactory {

  public static final RecognizerHandleFactory INSTANCE = new RecognizerHandleFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Needs c_2 and MetricsClient to be registered in the container.
    return new JniRecognizerFactory(
        (com.google.mlkit.vision.digitalink.downloading.c_2) componentContainer.get(
            com.google.mlkit.vision.digitalink.downloading.c_2.class),
        (MetricsClient) componentContainer.get(MetricsClient.class));
  }
}
