// Stand-in for CameraX (camera-core ExperimentalAnalyzer): marks the analyzer's experimental overrides.
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalAnalyzer {
}
