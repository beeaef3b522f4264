/*
 * Component factory that obtains the digital-ink metrics logger from a process-wide cache and
 * wraps it in a new MetricsClient. The work runs under the MetricsLoggerCacheHolder.class monitor,
 * so concurrent create calls agree on one cache instance.
 */
package vision.digitalink;

import com.google.android.gms.internal.mlkit_vision_digital_ink.LoggerOptions;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLogger;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLoggerCache;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLoggerCacheHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class MetricsClientFactory implements ComponentFactory {

  public static final MetricsClientFactory INSTANCE = new MetricsClientFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Class<MetricsLoggerCacheHolder> lockClass = MetricsLoggerCacheHolder.class;
    MetricsLogger logger;
    synchronized (lockClass) {
      // Both required properties are set, so this check always passes.
      byte setProperties = (byte) ((byte) 1 | 2);
      // If a bit were clear, the message would name each missing property; a value of 1, for
      // example, gives "Missing required properties: firelogEventType".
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
      // This options object is the key passed to the cache lookup below.
      LoggerOptions feature = new LoggerOptions(
              "digital-ink-recognition", true, 1);
      // The cache is created lazily under the MetricsLoggerCacheHolder.class lock, which is re-entered here. Loggers are
      // fetched per feature from that cache.
      synchronized (lockClass) {
        // The null check and the assignment share the lock, so concurrent calls create only one
        // cache.
        if (MetricsLoggerCacheHolder.cache == null) {
          MetricsLoggerCacheHolder.cache = new MetricsLoggerCache(1);
        }
        logger = (MetricsLogger) MetricsLoggerCacheHolder.cache.get(feature);
      }
    }
    return new MetricsClient(logger);
  }
}
