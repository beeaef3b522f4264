/*
 * Collects metrics for one recognizer session and sends them as a single log event.
 * recordRecognition keeps a bounded sample of per-recognition summaries plus a running count;
 * setTimestamp, setModelInfo, setModelFile and setClientInfo fill fields on the shared MetricsLog
 * builder; flush attaches the sample and count, builds the event and queues its send on a worker
 * thread; reset flushes and then clears the sample when something was recorded. The sample and
 * count are guarded by this object's monitor, while the four setters take no lock.
 */
package vision.digitalink;

import com.google.android.gms.internal.mlkit_vision_digital_ink.Optional;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Pair;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Present;
import com.google.android.gms.internal.mlkit_vision_digital_ink.LogEventBean;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Stopwatch;
import com.google.android.gms.internal.mlkit_vision_digital_ink.LogSample;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLogBuilder;
import com.google.android.gms.internal.mlkit_vision_digital_ink.LogEventBuilder;
import com.google.android.gms.internal.mlkit_vision_digital_ink.LogEvent;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLogger;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ModelFileInfo;
import com.google.android.gms.internal.mlkit_vision_digital_ink.SingleResultLog;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ModelInfo;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ModelIdType;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_digital_ink.InkSummaryBuilder;
import com.google.android.gms.internal.mlkit_vision_digital_ink.InkSummary;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ResultSummary;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ClientInfo;
import com.google.android.gms.internal.mlkit_vision_digital_ink.MetricsLog;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Ticker;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Absent;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ProjectIdResolver;
import com.google.android.gms.internal.mlkit_vision_digital_ink.SendLogEventTask;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions;
import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.RecognitionResult;
import com.google.mlkit.vision.digitalink.internal.ModelFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Logger class gathering sample of metrics for client-side ML model analytics.
 */
public final class RecognitionMetricsLogger {

  /**
   * Its logger, and that logger's project id and feature name, feed every send in flush.
   */
  public final MetricsClient metricsClient;

  // The number of recognition requests we want to log for each session and model.
  public long sampleWindow;

  /**
   * Sample slots indexed by reservoir target; recordRecognition keeps it at no more than 30
   * entries.
   */
  public final ArrayList<SingleResultLog> pendingLogs;

  /**
   * All recognitions since the last reset, sampled or not; flush sends it as the sample count.
   */
  public int recognitionCount;

  /**
   * Set when a summary is stored and cleared by reset; reset skips the flush while it is false.
   */
  public boolean dirty;

  public final int sessionId;

  /**
   * Accumulates setter fields across flushes; reset clears only its sample, so model, file, client
   * and timestamp fields carry into later events.
   */
  public final MetricsLogBuilder logBuilder;

  /**
   * Started at construction and restarted by reset after each flush that had data.
   */
  public final Stopwatch rateLimiter;

  public RecognitionMetricsLogger(
          MetricsClient metricsClient,
          int sessionId) {
    this.metricsClient = metricsClient;
    this.pendingLogs = new ArrayList<>();
    this.recognitionCount = 0;
    this.sampleWindow = 30;
    this.dirty = false;
    this.sessionId = sessionId;
    this.logBuilder = MetricsLog.newBuilder();
    this.rateLimiter = Stopwatch.createStarted(Ticker.SYSTEM);
  }

  /**
   * Counts strokes and the points across them and returns the unbuilt builder; for example,
   * strokes of 3 and 5 points give strokeCount 2 and pointCount 8, and empty ink gives 0 and 0.
   */
  public static final InkSummaryBuilder summarizeStrokes(Ink ink) {
    int numPoints = 0;
    List<Ink.Stroke> strokes = ink.getStrokes();
    for (Ink.Stroke stroke : strokes) {
      numPoints += stroke.getPoints().size();
    }
    InkSummaryBuilder inkSummary = InkSummary.newBuilder();
    int strokeCount = strokes.size();
    // copyOnWrite comes before each setter so the builder's instance is writable; the same pairing
    // recurs throughout this class.
    inkSummary.copyOnWrite();
    InkSummary.setStrokeCount((InkSummary) inkSummary.instance, strokeCount);
    inkSummary.copyOnWrite();
    InkSummary.setPointCount((InkSummary) inkSummary.instance, numPoints);
    return inkSummary;
  }

  public final synchronized void recordRecognition(
          Ink ink,
          RecognitionResult result,
          long latencyMillis) {
    // Uses reservoir sampling to ensure fairness for sampling.
    int target;
    if (recognitionCount < 30) {
      target = recognitionCount;
    } else {
      // After the first 30, the slot is random in 0..count; for example, with 99 earlier
      // recognitions it is drawn from 0..99, so the new summary is kept with chance 30/100 and
      // replaces that slot.
      target = MetricsClient.RANDOM.nextInt(recognitionCount + 1);
    }
    // The count is incremented before the drop check, so discarded recognitions still count toward
    // the sent total.
    recognitionCount++;
    if (target >= 30) {
      return;
    }
    MessageBuilder singleResultLogBuilder = SingleResultLog.newBuilder();
    MessageBuilder inkSummary = summarizeStrokes(ink);
    singleResultLogBuilder.copyOnWrite();
    SingleResultLog.setInk((SingleResultLog) singleResultLogBuilder.instance, (InkSummary) inkSummary.build());

    int totalTextLength = 0;
    for (RecognitionCandidate candidate : (List<RecognitionCandidate>) result.getCandidates()) {
      String text = candidate.getText();
      // Counts code points, not chars, summed over all candidates; for example, candidates "hi"
      // and "he" give 4, and a character outside the Basic Multilingual Plane adds 1, not 2.
      totalTextLength += text.codePointCount(0, text.length());
    }

    MessageBuilder resultSummary = ResultSummary.newBuilder();
    int candidateCount = result.getCandidates().size();
    resultSummary.copyOnWrite();
    ResultSummary.setCandidateCount((ResultSummary) resultSummary.instance, candidateCount);
    resultSummary.copyOnWrite();
    ResultSummary.setTextLength((ResultSummary) resultSummary.instance, totalTextLength);
    singleResultLogBuilder.copyOnWrite();
    SingleResultLog.setResult((SingleResultLog) singleResultLogBuilder.instance, (ResultSummary) resultSummary.build());
    singleResultLogBuilder.copyOnWrite();
    SingleResultLog.setLatencyMillis((SingleResultLog) singleResultLogBuilder.instance, latencyMillis);

    SingleResultLog singleResultLog = (SingleResultLog) singleResultLogBuilder.build();
    // While fewer than 30 are held, target equals the list size and the summary is appended; after
    // that it overwrites a kept slot.
    if (target < pendingLogs.size()) {
      pendingLogs.set(target, singleResultLog);
    } else {
      pendingLogs.add(singleResultLog);
    }
    dirty = true;
  }

  /**
   * Flushes, then clears samples, count and the sample held by logBuilder, only when something was
   * recorded. The nested synchronized re-enters the same monitor.
   */
  public final void reset() {
    synchronized (this) {
      if (dirty) {
        // Flush runs first, re-entering this monitor, so the event carries the current sample
        // before it is cleared.
        flush();
        synchronized (this) {
          if (dirty) {
            pendingLogs.clear();
            recognitionCount = 0;
            MessageBuilder logBuilder = this.logBuilder;
            logBuilder.copyOnWrite();
            // Only the sample is cleared from the builder, and the count and list are reset, so
            // the next sampling window starts from zero.
            MetricsLog.clearSample((MetricsLog) logBuilder.instance);
          }
          dirty = false;
        }
        Stopwatch rateLimiter = this.rateLimiter;
        // Restarts the stopwatch: it is marked running and the current tick becomes the new start.
        rateLimiter.isRunning = false;
        rateLimiter.isRunning = true;
        rateLimiter.startTick = rateLimiter.ticker.read();
      }
    }
  }

  /**
   * Stored on the shared builder and sent by every later flush until it is replaced.
   */
  public final void setTimestamp(long timestampMillis) {
    MessageBuilder logBuilder = this.logBuilder;
    logBuilder.copyOnWrite();
    MetricsLog.setTimestampMillis((MetricsLog) logBuilder.instance, timestampMillis);
  }

  /**
   * Sets the model id type and a ModelInfo carrying the model's name as its language; each call
   * replaces both on the shared builder.
   */
  public final void setModelInfo(DigitalInkRecognizerOptions modelInfo) {
    ModelIdType modelIdCase =
            ModelIdType.create();
    MessageBuilder logBuilder = this.logBuilder;
    logBuilder.copyOnWrite();
    MetricsLog.setModelIdType((MetricsLog) logBuilder.instance, modelIdCase);
    DigitalInkRecognitionModel model = modelInfo.getModel();
    MessageBuilder modelInfoLogBuilder =
            ModelInfo.newBuilder();
    String lang = model.getModelName();
    modelInfoLogBuilder.copyOnWrite();
    ModelInfo.setLanguage((ModelInfo) modelInfoLogBuilder.instance, lang);
    logBuilder.copyOnWrite();
    MetricsLog.setModelInfo((MetricsLog) logBuilder.instance, (ModelInfo) modelInfoLogBuilder.build());
  }

  /**
   * Records the model id, plus the file name and version when modelPath matches ModelFile.PATTERN
   * and its second group parses as an int.
   */
  public final void setModelFile(ModelFile modelFile) {
    MessageBuilder modelFileLogBuilder =
            ModelFileInfo.newBuilder();
    modelFileLogBuilder.copyOnWrite();
    ModelFileInfo.setModelId((ModelFileInfo) modelFileLogBuilder.instance, modelFile.modelId);

    Optional fileIdAndVersion = Absent.INSTANCE;
    Matcher matcher = ModelFile.PATTERN.matcher(modelFile.modelPath);
    if (matcher.matches()) {
      try {
        String path = matcher.group(1);
        // A group that did not take part in the match is null, which makes checkNotNull throw
        // NullPointerException; the catch below does not handle that exception.
        Preconditions.checkNotNull(path);
        // Only the last path segment of group 1 is kept; for example, a/b/c gives c.
        String leaf = new File(path).getName();
        String ver = matcher.group(2);
        Preconditions.checkNotNull(ver);
        // Non-numeric or overflowing text, such as 99999999999, throws NumberFormatException and
        // leaves the result Absent, so neither the file name nor the version is set.
        Integer version = Integer.parseInt(ver);
        Pair pair = new Pair(leaf, version);
        fileIdAndVersion = new Present(pair);
      } catch (NumberFormatException e) {
        // ignore
      }
    }
    if (fileIdAndVersion.isPresent()) {
      String fileName = (String) ((Pair) fileIdAndVersion.get()).first;
      modelFileLogBuilder.copyOnWrite();
      ModelFileInfo.setFileName((ModelFileInfo) modelFileLogBuilder.instance, fileName);
      Integer fileVersion = (Integer) ((Pair) fileIdAndVersion.get()).second;
      modelFileLogBuilder.copyOnWrite();
      ModelFileInfo.setVersion((ModelFileInfo) modelFileLogBuilder.instance, fileVersion);
    }

    MessageBuilder logBuilder = this.logBuilder;
    logBuilder.copyOnWrite();
    MetricsLog.setModelFile((MetricsLog) logBuilder.instance, (ModelFileInfo) modelFileLogBuilder.build());
  }

  public final void setClientInfo(ClientInfo clientInfo) {
    MessageBuilder logBuilder = this.logBuilder;
    logBuilder.copyOnWrite();
    MetricsLog.setClientInfo((MetricsLog) logBuilder.instance, clientInfo);
  }

  /**
   * Leaves pendingLogs and recognitionCount untouched, so two flushes without a reset send the
   * same sample twice.
   */
  public final synchronized void flush() {
    MetricsLog logData;
    MessageBuilder finalLogBuilder = this.logBuilder;
    MessageBuilder logSampleBuilder =
            LogSample.newBuilder();
    int count = recognitionCount;
    logSampleBuilder.copyOnWrite();
    LogSample.setCount((LogSample) logSampleBuilder.instance, count);
    ArrayList<SingleResultLog> logs = pendingLogs;
    logSampleBuilder.copyOnWrite();
    LogSample.addAllLogs((LogSample) logSampleBuilder.instance, logs);
    finalLogBuilder.copyOnWrite();
    MetricsLog.setSample((MetricsLog) finalLogBuilder.instance, (LogSample) logSampleBuilder.build());
    // Built after setSample, so the event holds the sample plus every field set through the
    // setters so far.
    logData = (MetricsLog) this.logBuilder.build();
    MetricsLogger client = this.metricsClient.logger;
    LogEventBuilder logEventBuilder = LogEvent.newBuilder();
    logEventBuilder.copyOnWrite();
    LogEvent.setRecognitionEventType((LogEvent) logEventBuilder.instance);
    logEventBuilder.setExtension(MetricsLog.EXTENSION, logData);
    LogEventBean logEventBean = new LogEventBean(logEventBuilder);
    int sessionId = this.sessionId;
    Optional projectIdValue = client.projectId;
    // Uses the client's project id when present, else resolves one from client.featureName.
    String projectId = projectIdValue.isPresent()
            ? (String) projectIdValue.get()
            : ProjectIdResolver.INSTANCE.resolve(client.featureName);
    // flush returns without waiting for the send task.
    MLTaskExecutor.workerThreadExecutor().execute(new SendLogEventTask(client, logEventBean, sessionId, projectId));
  }

}
