/*
 * Hosts the selfie verification flow in a ComposeView placed in an XML layout.
 * setupSelfieComposeView creates one camera controller and one store per composition, and disposes
 * the store when the composition leaves. SelfieVerification shows one block for each store step
 * and turns taps and the camera result into store intents. createSelfieVerificationStore assembles
 * the store from the application's component: an API service, a data provider, dispatchers, and an
 * interactor over the camera and the global news source. SelfiePreview decodes the captured photo
 * from its URI for the preview step.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.bratevan.net.BrateVanApplication
import belrevia.feature.selfie_verification.api.domain.CameraController
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationDependencies
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State.Step
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory
import belrevia.feature.selfie_verification.impl.data.RespondSelfiePuttingInteractorImpl
import belrevia.feature.selfie_verification.impl.data.SelfieCameraController
import belrevia.feature.selfie_verification.impl.data.SelfieVerificationApiService
import belrevia.feature.selfie_verification.impl.data.SelfieVerificationDataProviderImpl
import il.co.dateland.R

/**
 * The selfie verification of the member's own profile, inside the verification block: offered
 * while the member is not verified, then the camera, the preview, the sending and the wait for
 * the check.
 */
fun setupSelfieComposeView(composeView: ComposeView) {
    // The composition survives detaching and reattaching the view, and is disposed only when the
    // view tree's lifecycle owner is destroyed.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    composeView.setContent {
        val context = LocalContext.current
        // remember keeps one controller across recompositions. It gets the file provider authority
        // from resources for the capture URIs.
        val camera = remember { SelfieCameraController(context, context.getString(R.string.capture_image_file_provider)) }
        // The store receives the same camera that the UI uses to create capture URIs.
        val store = remember { createSelfieVerificationStore(context, camera) }
        // Keyed on the store, so onDispose releases exactly the store this composition created
        // when the composition leaves.
        DisposableEffect(store) {
            onDispose { store.dispose() }
        }
        SelfieVerification(store, camera)
    }
}

/**
 * The store over the app's network stack (the host setting's backend).
 */
fun createSelfieVerificationStore(context: Context, camera: CameraController): SelfieVerificationStore {
    // Depends on the application singleton and its component existing before the view is composed.
    val component = BrateVanApplication.getInstance().componentsHolder.getComponent()
    // The service is built by the core network Retrofit instance, so it shares that instance's
    // configuration.
    val apiService = component.getCoreNetworkApi().getRetrofit().create(SelfieVerificationApiService::class.java)
    // Taking the application context keeps the data provider from holding on to the Activity.
    val dataProvider = SelfieVerificationDataProviderImpl(apiService, context.applicationContext)
    return SelfieVerificationStoreFactory(
        storeFactory = DefaultStoreFactory(),
        dependencies = object : SelfieVerificationDependencies {
            // The only dependency this object supplies is the data provider.
            override fun dataProvider() = dataProvider
        },
        dispatchers = component.provideDispatchersProvider(),
        cameraController = camera,
        respondSelfiePuttingInteractor = RespondSelfiePuttingInteractorImpl(camera, component.getGlobalNewsDataSource()),
    ).create()
}

@Composable
private fun SelfieVerification(store: SelfieVerificationStore, camera: CameraController) {
    // Each new store state recomposes the block below.
    val state by store.stateFlow.collectAsState()
    val context = LocalContext.current
    // Labels are collected for as long as this store stays in the composition. Only Error labels
    // are shown, and a null message falls back to selfie_verification_upload_failed.
    LaunchedEffect(store) {
        store.labels.collect { label ->
            if (label is SelfieVerificationStore.Label.Error) {
                Toast.makeText(context, label.message ?: context.getString(R.string.selfie_verification_upload_failed),
                    Toast.LENGTH_LONG).show()
            }
        }
    }
    // A remembered one-element array lets capture store the URI and the result callback read it,
    // without causing a recomposition.
    val captureUri = remember { arrayOfNulls<Uri>(1) }
    // TakePicture reports true when the camera saved the photo to the given URI. A saved photo
    // goes to the store as a preview; a cancelled or failed capture ends the verification.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = captureUri[0]
        if (taken && uri != null) {
            store.accept(Intent.PreviewCapturedPhoto(uri.toString()))
        } else {
            store.accept(Intent.EndVerification)
        }
    }
    // Each capture asks the camera for a new URI and stores it before launching, so the callback
    // reads the URI of this capture.
    val capture = {
        val uri = camera.newCaptureUri()
        captureUri[0] = uri
        takePicture.launch(uri)
    }

    // The test tag lets UI tests find the whole block.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("selfie_verification")) {
        // Each store step shows exactly one block; the store alone moves between steps.
        when (state.step) {
            Step.NotVerified -> {
                Text(stringResource(R.string.selfie_verification_offer))
                // The tap only sends the intent; the store decides the next step.
                Button(onClick = { store.accept(Intent.StartVerification) }) {
                    Text(stringResource(R.string.selfie_verification_start))
                }
            }
            Step.Camera -> {
                Text(stringResource(R.string.selfie_verification_camera_hint))
                Button(onClick = capture) {
                    Text(stringResource(R.string.selfie_verification_take))
                }
            }
            Step.Preview -> {
                // state.url is read as a content URI by SelfiePreview; nothing is drawn while it
                // is null.
                SelfiePreview(state.url)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Retake sends RecapturedSelfie, and the store decides where the flow goes
                    // next.
                    OutlinedButton(onClick = { store.accept(Intent.RecapturedSelfie) }) {
                        Text(stringResource(R.string.selfie_verification_retake))
                    }
                    Button(onClick = { store.accept(Intent.UploadCapturedPhoto) }) {
                        Text(stringResource(R.string.selfie_verification_send))
                    }
                }
            }
            Step.Uploading -> {
                Text(stringResource(R.string.selfie_verification_uploading))
                CircularProgressIndicator()
            }
            // Moderating and Verified show only text and offer no action.
            Step.Moderating -> Text(stringResource(R.string.selfie_verification_moderating))
            Step.Verified -> Text(stringResource(R.string.selfie_verification_verified))
        }
    }
}

@Composable
private fun SelfiePreview(url: String?) {
    val context = LocalContext.current
    // The bitmap is decoded once for each url; a different url decodes again.
    val bitmap = remember(url) {
        // use closes the stream, and openInputStream may return null. runCatching turns a missing
        // file or a failed decode into null, so the preview is left out instead of crashing.
        url?.let { runCatching { context.contentResolver.openInputStream(Uri.parse(it))?.use(BitmapFactory::decodeStream) }.getOrNull() }
    }
    if (bitmap != null) {
        // The photo fills the width and is cropped to a fixed height of 240dp.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(R.string.selfie_verification_preview),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(240.dp),
        )
    }
}
