/*
 * Shows the camera preview on a SurfaceView that it sizes into a square, and takes pictures. The
 * camera and the surface can arrive in either order: openCamera and surfaceCreated each start the
 * preview only when the other is ready, linked by isSurfaceReady and the camera field. onResume,
 * onPause and onHiddenChanged decide when the camera is held, and switchCamera reopens it.
 * takePicture's callback rotates the JPEG and passes it to the OnCameraStatusListener.
 */
package com.AlviNo.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Live camera preview in a square SurfaceView. The fragment opens the camera when it resumes
 * visible and frees it when it pauses or is hidden. A shot is turned upright before it reaches the
 * listener.
 */
public class CameraSurfaceFragment extends Fragment implements SurfaceHolder.Callback {

    /**
     * Both methods are called from the picture callback: onCameraTakePictureDealPhoto first, then
     * onCameraTakePictureStopped with the rotated JPEG bytes.
     */
    public interface OnCameraStatusListener {
        public void onCameraTakePictureDealPhoto();

        public void onCameraTakePictureStopped(byte[] data);
    }

    private SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera checks it before attaching the
     * preview.
     */
    private boolean isSurfaceReady = false;
    private Camera camera;
    /**
     * Index passed to Camera.open; switchCamera moves it through 0 to getNumberOfCameras() - 1.
     */
    private int cameraId = 0;
    private OnCameraStatusListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FrameLayout layoutView = new FrameLayout(getActivity());
        layoutView.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(getActivity());
        surfaceView.getHolder().addCallback(this);
        layoutView.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden does not take the camera; it stays closed until a later
        // onResume while shown.
        if (!isHidden()) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    /**
     * A hide that lands after onResume (the result state shown on return from the crop screen)
     * frees the camera too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            releaseCamera();
        }
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener;
    }

    public boolean isCameraOpen() {
        return camera != null;
    }

    /**
     * Opening an open camera does nothing. The preview starts here or in surfaceCreated, whichever
     * comes last.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open(cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // A front camera shows a mirror image, so its display turns the other way.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera mounted at 270 gives (360 - 270) % 360 = 90; the % 360 turns
            // a mount angle of 0 into 0 instead of 360.
            camera.setDisplayOrientation((360 - info.orientation) % 360);
        } else {
            camera.setDisplayOrientation(info.orientation);
        }
        if (isSurfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // A failed setPreviewDisplay is only printed; the camera stays open without a preview.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so isCameraOpen
            // turns false and openCamera may open again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void restartCamera() {
        releaseCamera();
        openCamera();
    }

    /**
     * Steps to the next camera (back, front, back...). Throws when that camera cannot be opened.
     */
    public void switchCamera() {
        // With two cameras, 0 becomes 1 and 1 becomes 0; with one camera the index stays 0 and the
        // same camera reopens.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        restartCamera();
    }

    public void setCameraFlashMode(String mode) {
        // Needs an open camera; the whole parameter set is read, changed and written back.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public void takePicture() {
        // The shutter and raw callbacks are null, so only the JPEG callback runs, and its data is
        // dropped when no listener is set.
        camera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                if (listener != null) {
                    listener.onCameraTakePictureDealPhoto();
                    listener.onCameraTakePictureStopped(uprightJpeg(data));
                }
            }
        });
    }

    /**
     * The sensor's JPEG is turned by the camera's mounting angle, so a portrait shot comes out
     * upright. Example: a 1440x1080 shot from a back camera mounted at 90 becomes 1080x1440.
     */
    private byte[] uprightJpeg(byte[] data) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // A mounting angle of 0 needs no turn, so the bytes pass through unchanged without a
        // decode.
        if (info.orientation == 0) {
            return data;
        }
        Bitmap shot = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        // The filter flag smooths the rotated pixels; the original is recycled at once because
        // only the rotated copy is kept.
        Bitmap upright = Bitmap.createBitmap(shot, 0, 0, shot.getWidth(), shot.getHeight(), matrix, true);
        shot.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        upright.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        upright.recycle();
        return baos.toByteArray();
    }

    /**
     * Same square as ImageSurfaceFragment and CoverSurfaceFragment: side view_width, centred
     * vertically with top margin (height - view_width) / 2.
     */
    public void setLayout(int width, int height, int view_width) {
        FrameLayout.LayoutParams lf_preview = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        lf_preview.width = view_width;
        lf_preview.height = view_width;
        // Example: height 1920 and view_width 1080 give a top margin of 420.
        lf_preview.topMargin = (height - view_width) / 2;
        surfaceView.setLayoutParams(lf_preview);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a camera opened before the next surfaceCreated does not attach to a
        // destroyed surface.
        isSurfaceReady = false;
    }
}
