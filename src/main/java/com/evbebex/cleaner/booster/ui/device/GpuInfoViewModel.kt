/*
 * Reads the GPU's renderer and vendor strings through a throwaway OpenGL ES context and posts them
 * as label and value rows. loadGpuInfo checks App's stored model first, so the GL work runs only
 * while none is stored. A failed read stores nothing and is tried again on the next call. Rows
 * show an empty value when nothing is known.
 */
package com.evbebex.cleaner.booster.ui.device

import android.app.Application
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import javax.inject.Inject

class GpuInfoViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val gpuInfoLiveData = MutableLiveData<List<Pair<String, String>>>()

    val gpuInfo: LiveData<List<Pair<String, String>>>
        get() = gpuInfoLiveData

    /**
     * Renderer and vendor are read from OpenGL once, then kept in App's preferences.
     */
    fun loadGpuInfo() {
        val app = getApplication<App>()
        // Only gpuModel decides; the vendor is written only together with it.
        if (app.gpuModel == null) {
            readGl()?.let {
                app.gpuModel = it.first
                app.gpuVendor = it.second
            }
        }
        gpuInfoLiveData.value = listOf(
            app.getString(R.string.gpu_renderer) to (app.gpuModel ?: ""),
            app.getString(R.string.gpu_vendor) to (app.gpuVendor ?: "")
        )
    }

    // An off-screen 1×1 OpenGL ES 2 context, current just long enough to read its strings.
    private fun readGl(): Pair<String, String>? {
        // eglInitialize below writes the major and minor version into version[0] and version[1].
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // Nothing needs terminating when initialization fails, so this return sits before the try.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return null
        try {
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            val attributes = intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
            )
            // Asks for one config that supports ES 2 rendering and pbuffer surfaces. If none is
            // found the read ends with null, and the finally still terminates the display.
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) return null
            val context = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
            )
            // A surface is needed to make the context current, and 1×1 is the smallest.
            val surface = EGL14.eglCreatePbufferSurface(
                display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0
            )
            // glGetString only answers while a context is current on this thread.
            EGL14.eglMakeCurrent(display, surface, surface, context)
            val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
            val vendor = GLES20.glGetString(GLES20.GL_VENDOR)
            // Surface and context are released before terminate. A null renderer means no answer;
            // a null vendor becomes empty.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            return renderer?.let { it to (vendor ?: "") }
        } finally {
            // Runs on every exit after a successful initialize, including the early null return.
            EGL14.eglTerminate(display)
        }
    }
}
