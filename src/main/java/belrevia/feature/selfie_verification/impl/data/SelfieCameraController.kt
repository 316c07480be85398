package belrevia.feature.selfie_verification.impl.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import belrevia.feature.selfie_verification.api.domain.CameraController
import java.io.File

/**
 * Selfies are taken by the camera app into files of the app's pictures folder, shared with it
 * through the app's file provider.
 */
class SelfieCameraController(
    private val context: Context,
    private val authority: String,
) : CameraController {

    private val directory: File
        get() = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "selfie")
            .apply { mkdirs() }

    override fun newCaptureUri(): Uri {
        val file = File.createTempFile("selfie", ".jpg", directory)
        return FileProvider.getUriForFile(context, authority, file)
    }

    override fun discard(uri: Uri) {
        fileOf(uri)?.delete()
    }

    override fun release() {
        directory.listFiles()?.forEach { it.delete() }
    }

    /** The file behind a uri of this controller; null for any other uri. */
    private fun fileOf(uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let(::File)
        val name = uri.lastPathSegment ?: return null
        return File(directory, name).takeIf { it.exists() }
    }
}
