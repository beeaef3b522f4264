package vision.digitalink;

import components.ComponentFactory;

import core.ComponentContainer;

import recognition.SessionCloseAction;

import registration.ComponentRegistration;

public final class RecognizerRegistrarFactory implements ComponentFactory {

  public static final RecognizerRegistrarFactory INSTANCE = new RecognizerRegistrarFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Maps the model class to a provider of c_2, so c_2 is resolved through the provider
    // and not built here.
    return new ComponentRegistration(
        SessionCloseAction.class,
        componentContainer.getProvider(
            com
                    .google
                    .mlkit
                    .vision
                    .digitalink
                    .downloading
                    .c_2
                .class));
  }
}
