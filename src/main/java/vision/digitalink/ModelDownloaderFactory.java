package vision.digitalink;

import common.ComponentRuntime;

import components.ComponentFactory;

import core.ComponentContainer;

/**
 * Creates b_2 with the ComponentRuntime taken from the container.
 */
public final class ModelDownloaderFactory implements ComponentFactory {

  public static final ModelDownloaderFactory INSTANCE = new ModelDownloaderFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new com.google.mlkit.vision.digitalink.downloading.b_2(
        (ComponentRuntime)
            componentContainer.get(ComponentRuntime.class));
  }
}
