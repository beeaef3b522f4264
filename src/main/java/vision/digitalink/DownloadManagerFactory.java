/*
 * Component factory that assembles a DigitalInkModelManager on each create call. It reads the
 * Context from the container, builds a fresh DependencyManagerConfig holding two new empty maps,
 * that context and a new ModelFileDownloadManager, then looks up the ModelDownloader and hands
 * context, config and downloader to the manager's constructor. Nothing is cached between calls, so
 * any reuse of the result depends on how the container scopes this component.
 */
package vision.digitalink;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_digital_ink.ComponentOption;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.digitalink.downloading.DependencyManagerConfig;

import java.util.HashMap;

/**
 * Builds the DigitalInkModelManager from the app context, a config with empty model-file and
 * model-state maps, a file downloader, and the ModelDownloader.
 */
public final class DownloadManagerFactory implements ComponentFactory {

  /**
   * Stateless shared instance, so one object can be registered wherever this factory is needed.
   */
  public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Context applicationContext =
        (Context)
            componentContainer.get(Context.class);
    DependencyManagerConfig dependencyManagerConfig =
        new DependencyManagerConfig();
    // Each config gets its own maps, so managers from separate create calls never share model-file
    // or model-state entries.
    dependencyManagerConfig.modelFiles = new HashMap<>();
    dependencyManagerConfig.modelStates = new HashMap<>();
    // The constructor trace is written only when the DIRecoDownload tag is loggable at INFO.
    if (Log.isLoggable("DIRecoDownload", Log.INFO)) {
      Log.i("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager()");
    }
    dependencyManagerConfig.context = applicationContext;
    com.google.mlkit.vision.digitalink.downloading.ModelFileDownloadManager modelFileDownloadManager =
            new com.google.mlkit.vision.digitalink.downloading.ModelFileDownloadManager(
                    applicationContext);
    dependencyManagerConfig.downloader = modelFileDownloadManager;
    ComponentOption componentRuntimeOption =
            com.google.mlkit.vision.digitalink.downloading.ModelDownloader.OPTION;
    // The ModelDownloader comes from the global MlKitContext instance, not from the container passed in.
    com.google.mlkit.vision.digitalink.downloading.ModelDownloader modelDownloader =
            (com.google.mlkit.vision.digitalink.downloading.ModelDownloader)
                    MlKitContext.getInstance()
                            .get(com.google.mlkit.vision.digitalink.downloading.ModelDownloader.class);
    return new com.google.mlkit.vision.digitalink.downloading.DigitalInkModelManager(
        applicationContext, dependencyManagerConfig, modelDownloader);
  }
}
