/*
 * Component factory that makes a new ModelDownloader per create call, bound to the MlKitContext
 * the container holds.
 */
package vision.digitalink;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Creates the ModelDownloader with the MlKitContext taken from the container.
 */
public final class ModelDownloaderFactory implements ComponentFactory {

  public static final ModelDownloaderFactory INSTANCE = new ModelDownloaderFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Requires an MlKitContext registered in the same container; the cast assumes get returns that
    // type.
    return new com.google.mlkit.vision.digitalink.downloading.ModelDownloader(
        (MlKitContext)
            componentContainer.get(MlKitContext.class));
  }
}
