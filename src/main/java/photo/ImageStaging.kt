package photo

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * An abstraction for staging images.
 */
object ImageStaging {

    /**
     * Creates a staging request to upload an image to Facebook.
     *
     * @param accessToken       The access token to use to create this resource.
     * @param imageUri          An Android content or file URI for the image to upload.
     * @param callback          A callback to handle the response.
     * @return A GraphRequest initialized to upload the specified image.
     * @throws FacebookException If the uri is neither a content:// nor a file:// URI.
     * @throws FileNotFoundException If the file URI doesn't reference a file on disk.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // Read up front so the file branch can require a non-null path. A file URI with no path
        // falls through and may end up in the exception branch.
        val path = imageUri.path
        return when {
            // The file scheme is tested first, so a URI that is a file URI with a usable path
            // never reaches the content branch.
            Utility.isFileUri(imageUri) && path != null -> {
                createFileStagingRequest(accessToken, File(path), callback)
            }
            Utility.isContentUri(imageUri) -> {
                // The MIME type is fixed at image/png whatever the content actually is. The
                // resource wraps the URI itself rather than an open descriptor.
                val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                // Capacity 1 fits the single "file" entry, which is the key both staging paths use
                // for the upload.
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
            else -> {
                // Anything else ends up here, such as http URIs or a file URI without a path.
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
        }
    }

    /**
     * Creates a staging request to upload an image file to Facebook.
     *
     * @param accessToken       The access token to use to create this resource.
     * @param file              A File for the image to upload.
     * @param callback          A callback to handle the response.
     * @return A GraphRequest initialized to upload the specified file.
     * @throws FileNotFoundException If the file can't be opened.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createFileStagingRequest(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // This throws FileNotFoundException when the file cannot be opened, before any request is
        // built. The descriptor is handed to the request and is not closed here.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // As in the content path, the MIME type is fixed at image/png.
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
