package vision.digitalink;

import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLogger;

import java.util.Random;

/** Injection wrapper for the logging SDK. */
public final class MetricsClient {
  /**
   * Logger that flush sends the sampled metrics through.
   */
  public final MetricsLogger logger;

  /** Instance used to randomly downsample for collecting only a fraction of the recognitions. */
  public static final Random RANDOM = new Random();

  public MetricsClient(MetricsLogger logger) {
    this.logger = logger;
  }
}
