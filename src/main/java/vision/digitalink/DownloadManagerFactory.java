package vision.digitalink;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_digital_ink.X1_2;

import common.ComponentRuntime;

import components.ComponentFactory;

import config.DependencyManagerConfig;

import core.ComponentContainer;

import java.util.HashMap;

/**
 * Builds the c_2 download manager from the app context, a config with empty model-file and
 * model-state maps, a file downloader, and b_2.
 */
public final class DownloadManagerFactory implements ComponentFactory {

  public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Context applicationContext =
        (Context)
            componentContainer.get(Context.class);
    DependencyManagerConfig dependencyManagerConfig =
        new DependencyManagerConfig();
    dependencyManagerConfig.modelFiles = new HashMap<>();
    dependencyManagerConfig.modelStates = new HashMap<>();
    // Level 4 is Log.INFO; the constructor trace appears only when that tag allows info.
    if (Log.isLoggable("DIRecoDownload", 4)) {
      Log.i("DIRecoDownload", "DigitalInkRecognitionFileDependencyManager()");
    }
    dependencyManagerConfig.context = applicationContext;
    com.google.mlkit.vision.digitalink.downloading.a_2 modelFileDownloadManager =
            new com.google.mlkit.vision.digitalink.downloading.a_2(
                    applicationContext);
    dependencyManagerConfig.downloader = modelFileDownloadManager;
    X1_2 componentRuntimeOption =
            com.google.mlkit.vision.digitalink.downloading.b_2.A;
    // b_2 comes from the global ComponentRuntime instance, not from the container passed in.
    com.google.mlkit.vision.digitalink.downloading.b_2 modelManager =
            (com.google.mlkit.vision.digitalink.downloading.b_2)
                    ComponentRuntime.getInstance()
                            .get(com.google.mlkit.vision.digitalink.downloading.b_2.class);
    return new com.google.mlkit.vision.digitalink.downloading.c_2(
        applicationContext, dependencyManagerConfig, modelManager);
  }
}
