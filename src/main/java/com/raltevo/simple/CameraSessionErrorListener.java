/*
 * Session error listener that serves image analysis, image capture and preview use cases with one
 * class. Each constructor records a kind code along with the use case, camera id, config and
 * resolution. On a session error, onError switches on that kind and forwards the stored values,
 * the session config and the error to the matching static handler on the use case's class. Target
 * and config are held as Object, so only the constructor that set the kind fixes their real types.
 */
package com.raltevo.simple;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class CameraSessionErrorListener implements SessionConfig.ErrorListener {

  public final String cameraId;
  public final Object config;
  /**
   * 0 is analysis, 1 capture and 2 preview; onError uses it to pick both the casts and the
   * handler.
   */
  public final int kind;
  public final Size resolution;
  public final Object target;

  public CameraSessionErrorListener(ImageAnalysis imageAnalysis, String str, ImageAnalysisConfig imageAnalysisConfig,
      Size size) {
    this.kind = 0;
    this.target = imageAnalysis;
    this.cameraId = str;
    this.config = imageAnalysisConfig;
    this.resolution = size;
  }

  public CameraSessionErrorListener(ImageCapture imageCapture, String str, ImageCaptureConfig imageCaptureConfig,
      Size size) {
    this.kind = 1;
    this.target = imageCapture;
    this.cameraId = str;
    this.config = imageCaptureConfig;
    this.resolution = size;
  }

  public CameraSessionErrorListener(Preview preview, String str, PreviewConfig previewConfig,
      Size size) {
    this.kind = 2;
    this.target = preview;
    this.cameraId = str;
    this.config = previewConfig;
    this.resolution = size;
  }

  @Override
  public final void onError(SessionConfig sessionConfig,
      SessionConfig.SessionError sessionError) {
    switch (kind) {
      case 1:
        ImageCapture.m((ImageCapture) target, cameraId, (ImageCaptureConfig) config, resolution,
            sessionConfig, sessionError);
        return;
      case 2:
        Preview.a((Preview) target, cameraId, (PreviewConfig) config, resolution, sessionConfig,
            sessionError);
        return;
      // Kind 0 lands here, as does any value other than 1 or 2, so target is cast to
      // ImageAnalysis.
      default:
        ImageAnalysis.b((ImageAnalysis) target, cameraId, (ImageAnalysisConfig) config,
            resolution, sessionConfig, sessionError);
        return;
    }
  }
}
