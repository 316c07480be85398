/*
 * Writes an 8 by 8 JPEG into the cache dir, hands it to the photos fragment as a gallery result,
 * and runs the upload service this starts by calling onHandleIntent directly. Once Ann has one
 * photo on the server and the bytes sent match the file's length, the test finds that photo's row
 * in the list. It taps the row's delete icon, confirms the alert, and waits for the server's photo
 * list to empty.
 */
package com.bratevan.net.myprofile

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import belrevia.feature.feature_my_photo.impl.presentation.MyPhotoFragment
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.adapters.MyPhotosAdapter
import com.bratevan.net.rest.RestService
import com.bratevan.net.services.UploadPhotoService_
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Add and delete: a picture the gallery gives to my photos (as the main host opens it) is
 * uploaded by UploadPhotoService to the stand-in; deleting it there, once confirmed, removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class MyPhotosTest {

    private val t = MyProfileTestSupport().also { RestService.refreshRestClient() }

    @After
    fun tearDown() = t.close()

    @Test
    fun aPickedPhotoIsUploadedThenDeleted() {
        val (_, host) = t.show(MyPhotoFragment())
        // The photos fragment sits in the container of MyPhotoFragment's own child manager and is
        // cast to its generated subclass.
        val photos = host.childFragmentManager.findFragmentById(R.id.my_photo_container) as MyPhotosFragment_
        val file = File(t.context.cacheDir, "beach.jpg")
        // A real compressed bitmap gives the upload a readable image with a known length, which is
        // compared to the bytes the server received.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // The gallery answers the screen's pick request (code 3) with the picture.
        photos.onActivityResult(3, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Robolectric only records a started service, so its intent is taken here and the service
        // is built from it.
        val started = shadowOf(t.context as Application).nextStartedService
        val service = Robolectric.buildService(UploadPhotoService_::class.java, started).create().get()
        // onHandleIntent is called by hand because Robolectric does not run the service's work on
        // its own.
        service.onHandleIntent(started)

        t.waitUntil("the upload") { t.ann.photos.size == 1 }
        assertEquals(file.length().toInt(), t.server.lastRequest("MemberPhotos", "AddPhoto").file("photo")!!.bytes().size)
        val list = photos.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as MyPhotosAdapter
        // The position is looked up again on each call, and indexOfFirst gives -1 while the
        // uploaded photo is not yet in the adapter.
        val at = { (0 until adapter.itemCount).indexOfFirst { adapter.getItem(it).photoId == t.ann.photos[0].id } }
        t.waitUntil("the uploaded photo in the list") { at() >= 0 }
        // The list must be measured and laid out before findViewHolderForAdapterPosition can
        // return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(at())!!.itemView.findViewById<View>(R.id.delete_photo_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        t.waitUntil("the deletion") { t.ann.photos.isEmpty() }
    }
}
