package vision.digitalink;

import app.feature.screens.InstanceCache;

import com.google.android.gms.internal.mlkit_vision_digital_ink.T9;
import com.google.android.gms.internal.mlkit_vision_digital_ink.X9;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ba;

import components.ComponentFactory;

import core.ComponentContainer;

public final class MetricsClientFactory implements ComponentFactory {

  public static final MetricsClientFactory INSTANCE = new MetricsClientFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Object random = MetricsClient.RANDOM;
    Class<ba> lockClass = ba.class;
    X9 logger;
    synchronized (lockClass) {
      // Both required properties are set, so this check always passes.
      byte setProperties = (byte) ((byte) 1 | 2);
      if (setProperties != 3) {
        StringBuilder builder = new StringBuilder();
        if ((setProperties & 1) == 0) {
          builder.append(" enableFirelog");
        }
        if ((setProperties & 2) == 0) {
          builder.append(" firelogEventType");
        }
        String message = "Missing required properties:".concat(builder.toString());
        throw new IllegalStateException(message);
      }
      T9 feature = new T9(
              "digital-ink-recognition", true, 1);
      // The cache is created lazily under the ba.class lock, which is re-entered here. Loggers are
      // fetched per feature from that cache.
      synchronized (lockClass) {
        if (ba.t == null) {
          ba.t = new InstanceCache(1);
        }
        logger = (X9) ba.t.get(feature);
      }
    }
    return new MetricsClient(logger);
  }
}
