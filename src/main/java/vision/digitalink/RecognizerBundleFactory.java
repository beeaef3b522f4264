package vision.digitalink;

import common.RecognizerOptions;

import components.ComponentFactory;

import core.ComponentContainer;

public final class RecognizerBundleFactory implements ComponentFactory {

  public static final RecognizerBundleFactory INSTANCE = new RecognizerBundleFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Needs JniRecognizerFactory and RecognizerOptions registered in the container.
    return new RecognizerBundle(
        (JniRecognizerFactory) componentContainer.get(
                JniRecognizerFactory.class),
        (RecognizerOptions) componentContainer.get(
                RecognizerOptions.class));
  }
}
