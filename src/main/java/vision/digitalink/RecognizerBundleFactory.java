/*
 * Component factory that makes a new RecognizerBundle per create call, pairing whatever
 * JniRecognizerFactory and ExecutorSelector instances the container returns.
 */
package vision.digitalink;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

public final class RecognizerBundleFactory implements ComponentFactory {

  /**
   * Stateless, so this one instance serves every registration.
   */
  public static final RecognizerBundleFactory INSTANCE = new RecognizerBundleFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Needs JniRecognizerFactory and ExecutorSelector registered in the container.
    return new RecognizerBundle(
        (JniRecognizerFactory) componentContainer.get(
                JniRecognizerFactory.class),
        (ExecutorSelector) componentContainer.get(
                ExecutorSelector.class));
  }
}
