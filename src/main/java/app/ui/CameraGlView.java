package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The live camera view: opens the camera, and draws its preview texture with the fragment shader
 * of the current colour mode (colorMode), zoomed further by the digital factor that is beyond the
 * camera's own zoom. While skipTextureUpdate is set the last frame stays (freeze).
 */
public class CameraGlView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {
    /** Set while the activity is away; no frame is drawn then. */
    public static boolean suspended = false;

    private static final float[] QUAD = {
            // x, y, u, v
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    protected Context context;
    protected Activity activity;
    protected Camera camera;
    /** Index of the current colour mode, one of OpenCvUtils' modes. */
    protected int colorMode;
    /** Set when the mode changed, so the next frame takes the mode's program. */
    protected boolean colorModeChanged = true;
    /** Freeze: the texture is not updated from the camera. */
    protected boolean skipTextureUpdate = false;
    protected boolean frameAvailable = false;
    protected final CameraPreviewHelper previewHelper = new CameraPreviewHelper();
    /** Otsu threshold of the latest preview frame, 0..1, for the two-colour modes. */
    protected volatile float threshold = 0.5f;
    /** Takes one preview frame at a time, computes its threshold and hands the buffer back. */
    protected final Camera.PreviewCallback thresholdCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            try {
                Camera.Size size = cam.getParameters().getPreviewSize();
                threshold = (float) OpenCvUtils.computeThreshold(data, size.height, size.width);
            } catch (Throwable notReady) {
                // OpenCV not loaded yet, or a frame of another size: keep the last threshold.
            }
            cam.addCallbackBuffer(data);
        }
    };

    private SurfaceTexture surfaceTexture;
    private int externalTexture;
    private final int[] programs = new int[FilterShaderProgram.shaderCount];
    private int program;
    private final float[] texMatrix = new float[16];
    private final FloatBuffer quad;

    public CameraGlView(Context context) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        colorMode = PreferenceUtil.getInt(context, PreferenceUtil.KEY_STEP, OpenCvUtils.MODE_ORIGINAL);
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        android.opengl.Matrix.setIdentityM(texMatrix, 0);
        camera = CameraUtil.reopenCamera(null);
        if (camera != null) {
            previewHelper.attachCamera(activity, camera);
            CameraUtil.setCameraDisplayOrientation(activity, CameraUtil.findCameraId(), camera);
            previewHelper.applyZoom(PreferenceUtil.getFloat(context, PreferenceUtil.KEY_ZOOM,
                    previewHelper.getMinZoom()));
        }
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void releaseCamera() {
        CameraUtil.releaseCameraAndView(camera, this);
        camera = null;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        frameAvailable = true;
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        externalTexture = FilterShaderProgram.createExternalTexture();
        for (int i = 0; i < programs.length; i++) {
            programs[i] = FilterShaderProgram.createProgram(i);
        }
        surfaceTexture = new SurfaceTexture(externalTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
        if (camera != null) {
            CameraUtil.startPreview(camera, surfaceTexture, thresholdCallback);
            camera.startPreview();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (suspended || surfaceTexture == null) {
            return;
        }
        if (frameAvailable && !skipTextureUpdate) {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
            frameAvailable = false;
        }
        if (colorModeChanged) {
            program = programs[Math.max(0, Math.min(colorMode, programs.length - 1))];
            colorModeChanged = false;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uZoom"), previewHelper.getZoomFactor());
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uThreshold"), threshold);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
