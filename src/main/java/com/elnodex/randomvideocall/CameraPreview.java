package com.elnodex.randomvideocall;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** Shows the camera's preview on its surface. The camera is null when permission was denied. */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Registers for surface events, so the preview starts only once the surface exists and
        // setPreviewDisplay has something to draw on.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // The display is set before startPreview, or the preview's frames reach no surface.
            camera.startPreview();
        } catch (IOException | RuntimeException released) {
            // The activity releases the camera in onPause; a released camera shows nothing.
        }
    }

    /**
     * Size changes are ignored: the preview is not restarted.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            // Stops drawing before the surface goes away; the camera stays open until the activity
            // releases it.
            camera.stopPreview();
        } catch (RuntimeException released) {
            // Already released by the activity.
        }
    }
}
