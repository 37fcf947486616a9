package app.ui;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * The live view's colour modes as fragment shaders over the camera's external texture, one per
 * OpenCvUtils mode and in the same order, doing on the GPU what OpenCvUtils.applyFilter does to a
 * still picture: a two-colour threshold (dark pixels take the first colour, bright ones the
 * second), gray, high contrast (every channel doubled) or the original.
 */
public class FilterShaderProgram {
    /** Number of colour modes: OpenCvUtils.MODE_ORIGINAL .. MODE_GRAY. */
    public static final int shaderCount = OpenCvUtils.MODE_GRAY + 1;

    static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
            + "uniform float uZoom;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vec2 c = (aTexCoord.xy - 0.5) / uZoom + 0.5;\n"
            + "  vTexCoord = (uTexMatrix * vec4(c, 0.0, 1.0)).xy;\n"
            + "}\n";

    private static final String HEADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "uniform float uThreshold;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  vec4 c = texture2D(sTexture, vTexCoord);\n"
            + "  float y = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n";

    private static final float[] BLACK = {0f, 0f, 0f};
    private static final float[] WHITE = {1f, 1f, 1f};
    private static final float[] YELLOW = {1f, 1f, 0f};
    private static final float[] GREEN = {0f, 1f, 0f};
    private static final float[] BLUE = {0f, 0f, 1f};

    /** The fragment shader of one mode. */
    static String fragmentShader(int mode) {
        String body;
        switch (mode) {
            case OpenCvUtils.MODE_HIGH_CONTRAST: body = "  gl_FragColor = vec4(min(c.rgb * 2.0, 1.0), 1.0);\n"; break;
            case OpenCvUtils.MODE_GRAY: body = "  gl_FragColor = vec4(y, y, y, 1.0);\n"; break;
            case OpenCvUtils.MODE_BLACK_ON_WHITE: body = twoColour(BLACK, WHITE); break;
            case OpenCvUtils.MODE_WHITE_ON_BLACK: body = twoColour(WHITE, BLACK); break;
            case OpenCvUtils.MODE_BLACK_ON_YELLOW: body = twoColour(BLACK, YELLOW); break;
            case OpenCvUtils.MODE_YELLOW_ON_BLACK: body = twoColour(YELLOW, BLACK); break;
            case OpenCvUtils.MODE_BLACK_ON_GREEN: body = twoColour(BLACK, GREEN); break;
            case OpenCvUtils.MODE_GREEN_ON_BLACK: body = twoColour(GREEN, BLACK); break;
            case OpenCvUtils.MODE_BLUE_ON_YELLOW: body = twoColour(BLUE, YELLOW); break;
            case OpenCvUtils.MODE_YELLOW_ON_BLUE: body = twoColour(YELLOW, BLUE); break;
            default: body = "  gl_FragColor = c;\n"; break;
        }
        return HEADER + body + "}\n";
    }

    private static String twoColour(float[] dark, float[] bright) {
        return "  gl_FragColor = y < uThreshold ? " + vec(dark) + " : " + vec(bright) + ";\n";
    }

    private static String vec(float[] c) {
        return "vec4(" + c[0] + ", " + c[1] + ", " + c[2] + ", 1.0)";
    }

    /** Compiles and links the program of one mode; 0 when GL refuses it. */
    static int createProgram(int mode) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader(mode));
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            DebugLog.logMessage(GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            DebugLog.logMessage(GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Makes the external texture the camera draws into. */
    static int createExternalTexture() {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return tex[0];
    }
}
