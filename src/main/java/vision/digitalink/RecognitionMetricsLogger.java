package vision.digitalink;

import app.feature.screens.ImageComposable;

import com.google.android.gms.internal.mlkit_vision_digital_ink.E0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.F0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.I0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Jg;
import com.google.android.gms.internal.mlkit_vision_digital_ink.S0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.U3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.V3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.V5_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.W5;
import com.google.android.gms.internal.mlkit_vision_digital_ink.X9;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Y3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.a4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.c4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.db;
import com.google.android.gms.internal.mlkit_vision_digital_ink.e4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.f4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.h4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.l4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.m4_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.o0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.p0_2;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;

import common.BackgroundExecutor;
import common.TaskExecutors;

import core.RecognitionTask;

import identity.ProjectIdResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import recognition.Ink;
import recognition.RecognitionResult;
import recognition.SessionCloseAction;
import recognition.SessionCollectorAction;
import recognition.Stroke;

import tasks.OptionalValue;

/**
 * Logger class gathering sample of metrics for client-side ML model analytics.
 */
public final class RecognitionMetricsLogger {

  public final MetricsClient metricsClient;

  // The number of recognition requests we want to log for each session and model.
  public long sampleWindow;

  /**
   * Sampled entries, never more than 30; slots are replaced by reservoir sampling.
   */
  public final ArrayList<a4_2> pendingLogs;

  /**
   * All recognitions since the last reset, sampled or not; flush reports this total.
   */
  public int recognitionCount;

  /**
   * Set once any sample is recorded; reset only flushes and clears when it is set.
   */
  public boolean dirty;

  public final int sessionId;

  public final V3_2 logBuilder;

  public final S0_2 rateLimiter;

  public RecognitionMetricsLogger(
          MetricsClient metricsClient,
          int sessionId) {
    this.metricsClient = metricsClient;
    this.pendingLogs = new ArrayList<>();
    this.recognitionCount = 0;
    // recordRecognition compares against the literal 30, not this field.
    this.sampleWindow = 30;
    this.dirty = false;
    this.sessionId = sessionId;
    this.logBuilder = m4_2.y();
    this.rateLimiter = S0_2.b(o0_2.a);
  }

  /**
   * Builds stroke and point totals. For example, strokes of 5 and 7 points give 2 strokes and 12
   * points; empty ink gives 0 and 0.
   */
  public static final e4_2 summarizeStrokes(Ink ink) {
    int numPoints = 0;
    List<Stroke> strokes = ink.strokes;
    for (Stroke stroke : strokes) {
      numPoints += stroke.points.size();
    }
    e4_2 inkSummary = f4_2.y();
    int strokeCount = strokes.size();
    inkSummary.j();
    f4_2.z((f4_2) inkSummary.u, strokeCount);
    inkSummary.j();
    f4_2.A((f4_2) inkSummary.u, numPoints);
    return inkSummary;
  }

  /**
   * Reservoir sampling keeps at most 30 entries. The first 30 calls fill slots 0..29 in order. On
   * the 31st call recognitionCount is 30, so nextInt(31) picks 0..30 and the entry is kept with
   * odds 30/31, replacing that slot.
   */
  public final synchronized void recordRecognition(
          Ink ink,
          RecognitionResult result,
          long latencyMillis) {
    // Uses reservoir sampling to ensure fairness for sampling.
    int target;
    if (recognitionCount < 30) {
      target = recognitionCount;
    } else {
      target = MetricsClient.RANDOM.nextInt(recognitionCount + 1);
    }
    // Counted before the early return, so skipped recognitions still raise the total and lower
    // later odds.
    recognitionCount++;
    if (target >= 30) {
      return;
    }
    db singleResultLogBuilder = a4_2.y();
    db inkSummary = summarizeStrokes(ink);
    singleResultLogBuilder.j();
    a4_2.z((a4_2) singleResultLogBuilder.u, (f4_2) inkSummary.n());

    int totalTextLength = 0;
    for (RecognitionCandidate candidate : (List<RecognitionCandidate>) result.candidates) {
      String text = candidate.a;
      // Counts code points, so a surrogate pair such as an emoji adds 1, not 2.
      totalTextLength += text.codePointCount(0, text.length());
    }

    db resultSummary = h4_2.y();
    int candidateCount = result.candidates.size();
    resultSummary.j();
    h4_2.z((h4_2) resultSummary.u, candidateCount);
    resultSummary.j();
    h4_2.A((h4_2) resultSummary.u, totalTextLength);
    singleResultLogBuilder.j();
    a4_2.A((a4_2) singleResultLogBuilder.u, (h4_2) resultSummary.n());
    singleResultLogBuilder.j();
    a4_2.B((a4_2) singleResultLogBuilder.u, latencyMillis);

    a4_2 singleResultLog = (a4_2) singleResultLogBuilder.n();
    // While fewer than 30 entries exist, target equals the list size, so the entry is appended.
    // After that it overwrites a slot.
    if (target < pendingLogs.size()) {
      pendingLogs.set(target, singleResultLog);
    } else {
      pendingLogs.add(singleResultLog);
    }
    dirty = true;
  }

  /**
   * Flushes, then clears samples, count and the field cleared by G, only when something was
   * recorded. The nested synchronized re-enters the same monitor.
   */
  public final void reset() {
    synchronized (this) {
      if (dirty) {
        flush();
        synchronized (this) {
          if (dirty) {
            pendingLogs.clear();
            recognitionCount = 0;
            db logBuilder = this.logBuilder;
            logBuilder.j();
            m4_2.G((m4_2) logBuilder.u);
          }
          dirty = false;
        }
        // The rate limiter is re-armed only after a flush.
        S0_2 rateLimiter = this.rateLimiter;
        rateLimiter.b = false;
        rateLimiter.b = true;
        rateLimiter.c = rateLimiter.a.c();
      }
    }
  }

  public final void setTimestamp(long timestampMillis) {
    db logBuilder = this.logBuilder;
    logBuilder.j();
    m4_2.H((m4_2) logBuilder.u, timestampMillis);
  }

  public final void setModelInfo(SessionCollectorAction modelInfo) {
    d4_2 modelIdCase =
            d4_2.z();
    db logBuilder = this.logBuilder;
    logBuilder.j();
    m4_2.C((m4_2) logBuilder.u, modelIdCase);
    SessionCloseAction model = modelInfo.model;
    db modelInfoLogBuilder =
            c4_2.y();
    String lang = model.name;
    modelInfoLogBuilder.j();
    c4_2.z((c4_2) modelInfoLogBuilder.u, lang);
    logBuilder.j();
    m4_2.D((m4_2) logBuilder.u, (c4_2) modelInfoLogBuilder.n());
  }

  public final void setModelFile(ModelFile modelFile) {
    db modelFileLogBuilder =
            Y3_2.y();
    modelFileLogBuilder.j();
    Y3_2.z((Y3_2) modelFileLogBuilder.u, modelFile.modelId);

    E0_2 fileIdAndVersion = p0_2.t;
    // The path must fully match PATTERN. Group 1 keeps only its file name, and group 2 is parsed
    // as the version.
    Matcher matcher = ModelFile.PATTERN.matcher(modelFile.modelPath);
    if (matcher.matches()) {
      try {
        String path = matcher.group(1);
        ImageComposable.checkNotNull(path);
        String leaf = new File(path).getName();
        String ver = matcher.group(2);
        ImageComposable.checkNotNull(ver);
        Integer version = Integer.parseInt(ver);
        F0_2 pair = new F0_2(leaf, version);
        fileIdAndVersion = new I0_2(pair);
      } catch (NumberFormatException e) {
        // ignore
      }
    }
    if (fileIdAndVersion.c()) {
      String fileName = (String) ((F0_2) fileIdAndVersion.a()).t;
      modelFileLogBuilder.j();
      Y3_2.A((Y3_2) modelFileLogBuilder.u, fileName);
      Integer fileVersion = (Integer) ((F0_2) fileIdAndVersion.a()).u;
      modelFileLogBuilder.j();
      Y3_2.B((Y3_2) modelFileLogBuilder.u, fileVersion);
    }

    db logBuilder = this.logBuilder;
    logBuilder.j();
    m4_2.I((m4_2) logBuilder.u, (Y3_2) modelFileLogBuilder.n());
  }

  public final void setClientInfo(l4_2 clientInfo) {
    db logBuilder = this.logBuilder;
    logBuilder.j();
    m4_2.A((m4_2) logBuilder.u, clientInfo);
  }

  /**
   * Sends the current samples and total on the background executor; it does not clear them, reset
   * does.
   */
  public final synchronized void flush() {
    m4_2 logData;
    db finalLogBuilder = this.logBuilder;
    db logSampleBuilder =
            U3_2.y();
    int count = recognitionCount;
    logSampleBuilder.j();
    U3_2.A((U3_2) logSampleBuilder.u, count);
    ArrayList<a4_2> logs = pendingLogs;
    logSampleBuilder.j();
    U3_2.z((U3_2) logSampleBuilder.u, logs);
    finalLogBuilder.j();
    m4_2.F((m4_2) finalLogBuilder.u, (U3_2) logSampleBuilder.n());
    logData = (m4_2) this.logBuilder.n();
    X9 client = this.metricsClient.logger;
    V5_2 logEventBuilder = W5.z();
    logEventBuilder.j();
    W5.E((W5) logEventBuilder.u);
    logEventBuilder.q(m4_2.zza, logData);
    Jg logEventBean = new Jg(logEventBuilder);
    int sessionId = this.sessionId;
    OptionalValue projectIdValue = client.e;
    // Uses the client's project id when present, else resolves one from client.g.
    String projectId = projectIdValue.isPresent()
            ? (String) projectIdValue.get()
            : ProjectIdResolver.INSTANCE.resolve(client.g);
    Object lock = TaskExecutors.lock;
    BackgroundExecutor.INSTANCE.execute(new RecognitionTask(client, logEventBean, sessionId, projectId));
  }

}
