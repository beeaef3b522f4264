package vision.digitalink;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;

public final class RecognizerRegistrarFactory implements ComponentFactory {

  public static final RecognizerRegistrarFactory INSTANCE = new RecognizerRegistrarFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Maps the model class to a provider of DigitalInkModelManager, so the manager is resolved through the provider
    // and not built here.
    return new RemoteModelManager.RemoteModelManagerRegistration(
        DigitalInkRecognitionModel.class,
        componentContainer.getProvider(
            com
                    .google
                    .mlkit
                    .vision
                    .digitalink
                    .downloading
                    .DigitalInkModelManager
                .class));
  }
}
