package vision.digitalink;

import com.google.android.gms.internal.mlkit_vision_digital_ink.X9;

import java.util.Random;

/** Injection wrapper for the logging SDK. */
public final class MetricsClient {
  /**
   * Logger that flush sends the sampled metrics through.
   */
  public final X9 logger;

  /** Instance used to randomly downsample for collecting only a fraction of the recognitions. */
  public static final Random RANDOM = new Random();

  public MetricsClient(X9 logger) {
    this.logger = logger;
  }
}
