/*
 * Presents a dialog in which the user confirms accounts on Google, Facebook, VK, OK, Telegram and
 * TikTok. Clicks go to ConfirmSocialNetworkPresenter, which calls back through the view interface
 * to start one provider's sign-in. Each flow ends by handing its token or code to a numbered
 * submit method on the presenter. Facebook, OK, Google, TikTok and Telegram results return through
 * onActivityResult, which routes them by request code, while VK returns through the host
 * activity's launcher callback. The presenter then marks verified networks by setting isActivated
 * on their views. The presenter is built by createPresenter, which must inject the interactor and
 * schedulers first.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork

import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.myprofile.confirmsocialnetwork.ConfirmSocialNetworkInteractor
import com.bratevan.net.models.entities.myprofile.socialnetworks.SocialNetworksConfig
import com.bratevan.net.presentation.common.MvpAppCompatDialogFragment
import com.bratevan.net.presentation.common.TikTokEntryActivity
import com.bratevan.net.ui.views.HeaderDialogView
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import belrevia.core.utils.ConstantManager
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.helpers.DialogHelper
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.telegram_auth.TelegramAuthActivity
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData
import il.co.dateland.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.json.JSONObject
import ru.ok.android.sdk.OkAuthActivity
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener
import ru.ok.android.sdk.util.OkAuthType

@StabilityInferred(parameters = 0)
@EFragment
open class ConfirmSocialNetworkDialogFragment : MvpAppCompatDialogFragment(),
	ConfirmSocialNetworkView {

	@Inject
	lateinit var confirmSocialNetworkInteractor: ConfirmSocialNetworkInteractor

	@Inject
	lateinit var schedulersProvider: SchedulersProvider

	/**
	 * Assigned by the presenters binder from the presenter that createPresenter returns; it is
	 * read by every click and callback below.
	 */
	lateinit var confirmSocialNetworkPresenter: ConfirmSocialNetworkPresenter

	/**
	 * Injection happens here, just before construction, so the presenter receives the injected
	 * fields. If the component is null, the lateinit reads below throw.
	 */
	fun createPresenter(): ConfirmSocialNetworkPresenter {
        BrateVanApplication.getComponentsManager().getConfirmSocialNetworkComponent()?.inject(this)
		return ConfirmSocialNetworkPresenter(
				confirmSocialNetworkInteractor,
				schedulersProvider
		)
	}

	//<editor-fold desc="Views">
	lateinit var headerDialogView: HeaderDialogView

	/**
	 * The view fields stay null until assigned, and every use goes through ?., so a missing view
	 * is skipped instead of failing.
	 */
	@JvmField
	var googleIcon: ImageView? = null

	@JvmField
	var googleView: View? = null

	@JvmField
	var facebookView: View? = null

	@JvmField
	var vkIcon: ImageView? = null

	@JvmField
	var vkView: View? = null

	@JvmField
	var okIcon: View? = null

	@JvmField
	var okView: View? = null

	@JvmField
	var telegramIcon: View? = null

	@JvmField
	var telegramView: View? = null

	@JvmField
	var tiktokView: View? = null
    //</editor-fold>

	//<editor-fold desc="Setup">
	@Click
	fun onGoogleClick() = confirmSocialNetworkPresenter.onGoogleClicked()

	/**
	 * Each click handler only forwards to the presenter, which decides whether to call one of the
	 * start methods below.
	 */
	@Click
	fun onFacebookClick() = confirmSocialNetworkPresenter.onFacebookClicked()

	@Click
	fun onVkClick() = confirmSocialNetworkPresenter.onVkClicked()

	@Click
	fun onOkClick() = confirmSocialNetworkPresenter.onOkClicked()

	@Click
	fun onTelegramClick() = confirmSocialNetworkPresenter.onTelegramClicked()

	@Click
	fun onTikTokClick() = confirmSocialNetworkPresenter.onTikTokClicked()

	lateinit var extraMessageTextView: TextView

	/**
	 * Created on the first Facebook login that needs it, then fed every activity result so the
	 * Facebook SDK can deliver the login outcome.
	 */
	private var callbackManager: CallbackManager? = null

	@AfterViews
	fun setupViews() {
		setupHeader()
		showExtraMessage()
	}

	private fun showExtraMessage() {
		// The message variant follows the current user's gender.
		extraMessageTextView.setText(
				if(BrateVanApplication.getUserCommand().isMale()) {
			R.string.verification_social_network_dialog_extra_message_m
		} else {
			R.string.verification_social_network_dialog_extra_message_f
		}
		)
	}

	private fun setupHeader() {
		headerDialogView.setTitle(R.string.verification_social_network_dialog_title)
		headerDialogView.setOnClickButtons(object : HeaderDialogView.OnClickButtons {
			// Back is ignored; only close reaches the presenter, which decides whether to dismiss.
			override fun onClickBack() {}

			override fun onClickClose() = confirmSocialNetworkPresenter.onDismissRequested()
		})
	}
	//</editor-fold>

	//<editor-fold desc="Facebook Helpers">
	@JvmField
	var facebookIcon: ImageView? = null

	override fun showMessage(message: String) {
		DialogHelper.createMessageDialog(context, null, message, null).show()
	}

	override fun startFacebookVerification() {
		// An unexpired current token is submitted straight away with no login screen; otherwise a
		// login is started.
		val accessToken = AccessToken.getCurrentAccessToken()
		if (accessToken == null || accessToken.isExpired) {
			// Clearing the expired token first makes the SDK run a full login instead of reusing
			// the stale one.
			AccessToken.setCurrentAccessToken(null)
			val callback = object : FacebookCallback<LoginResult> {
				override fun onSuccess(result: LoginResult) {
					confirmSocialNetworkPresenter.submitFirstToken(result.accessToken.token)
				}

				override fun onCancel() {

				}

				override fun onError(error: FacebookException) {
				}
			}
			// The login callback is registered only once per fragment
			if (callbackManager == null) {
				val manager = CallbackManager.Factory.create()
				callbackManager = manager
				LoginManager.getInstance().registerCallback(manager, callback)
			}
			// The login outcome returns through onActivityResult, where callbackManager hands it
			// to the callback that submits the first token.
			LoginManager.getInstance().logInWithReadPermissions(this, ConstantManager.FB_PERMISSIONS_FOR_SIGN_UP.toList())
		} else {
			val firstToken = accessToken.token
			confirmSocialNetworkPresenter.submitFirstToken(firstToken)
		}
	}

	override fun markFacebookVerified() {
		facebookView?.isActivated = true
	}
	//</editor-fold>

	//<editor-fold desc="Google Helpers">
	private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
		try {
			// getResult throws ApiException on a failed sign-in; that is caught and only printed,
			// so the presenter hears nothing. A success submits the account's server auth code as
			// the second token.
			completedTask.getResult(ApiException::class.java)?.let { account ->
				confirmSocialNetworkPresenter.submitSecondToken(account.serverAuthCode)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun startGoogleSignIn() {
		// Returns without starting anything when the fragment is not attached.
		val signIntentSender = context ?: return
		// A server auth code is requested here because that code is what handleSignInResult
		// submits.
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestServerAuthCode("YOUR_GOOGLE_SERVER_CLIENT_ID")
				.requestEmail()
				.requestProfile()
				.build()
		val googleSignInClient = GoogleSignIn.getClient(signIntentSender, gso)
		val signInIntent = googleSignInClient.signInIntent
		// This request code must match the first branch of the when in onActivityResult, which
		// completes the sign-in.
		startActivityForResult(signInIntent, 15621)
	}

	override fun activateGoogle() {
		googleView?.isActivated = true
	}
	//</editor-fold>

	//<editor-fold desc="VK Helpers">
	override fun startVkAuth() {
		val currentActivity = activity ?: return
		// Only a BelreviaActivityBase host can launch VK auth. With any other host nothing
		// happens.
		if (activity is BelreviaActivityBase) {
			val activityBase = activity as BelreviaActivityBase
			// The same contract builds the launch intent with the OFFLINE scope and parses the
			// result, so only a Success reaches the presenter as the fifth token.
			val contract = VK.getVKAuthActivityResultContract()
			activityBase.launchActivityForResult(
					contract.createIntent(
							currentActivity,
							listOf(
									VKScope.OFFLINE
							)
					)
			) { result ->
				when (val authResult: VKAuthenticationResult =
						contract.parseResult(result.resultCode, result.data)) {
					is VKAuthenticationResult.Success -> {
						confirmSocialNetworkPresenter.submitFifthToken(authResult.token.accessToken)
					}
					is VKAuthenticationResult.Failed -> {

					}
				}
			}
		}
	}

	/**
	 * Logged at error level so that the call shows in logcat.
	 */
	override fun markVkVerified() {
		Log.e("ConfirmSocialNetwork", "onVerifiedVK")
		vkView?.isActivated = true
	}
	//</editor-fold>

	//<editor-fold desc="OK Helpers">
	override fun onStartVerificationOK() {
		val contextSignIntent = context ?: return
		// Without a valid stored token the OK login screen is opened
		val okListener = object : OkListener {
			override fun onError(error: String?) {
				val intent = Intent(contextSignIntent, OkAuthActivity::class.java)
				intent.putExtra("client_id", "YOUR_OK_APP_ID")
				intent.putExtra("application_key", "YOUR_OK_APP_KEY")
				intent.putExtra("redirect_uri", "https://app.example/handler_forms.php")
				intent.putExtra("auth_type", OkAuthType.ANY)
				intent.putExtra("scopes", listOf(
						"LONG_ACCESS_TOKEN"
				).toTypedArray())
				startActivityForResult(intent, REQUEST_CODE)
			}

			override fun onSuccess(json: JSONObject) {
				val accessToken = json.optString("access_token")
				confirmSocialNetworkPresenter.submitThirdToken(accessToken)
			}
		}

		// checkValidTokens reports to okListener: a valid stored token goes to onSuccess and is
		// submitted at once, while onError opens OkAuthActivity, whose result is passed to the OK
		// SDK in onActivityResult.
		Odnoklassniki.createInstance(
				contextSignIntent,
				"YOUR_OK_APP_ID",
				"YOUR_OK_APP_KEY"
		)
				.checkValidTokens(okListener)
	}

	override fun markOkVerified() {
		okView?.isActivated = true
	}

	override fun activateTikTok() {
		tiktokView?.isActivated = true
	}

	override fun activateTelegram() {
		telegramView?.isActivated = true
	}

	override fun startTikTokAuth() {
		// The TikTok answer comes back under TIK_TOK_RC and is read from the "answer" extra.
		val startGoogleSignIntent = context ?: return
		startActivityForResult(
			Intent(startGoogleSignIntent, TikTokEntryActivity::class.java),
				TIK_TOK_RC
		)
	}

	override fun startTelegramAuth() {
		val telegramSignInIntent = context ?: return
		// The interactor's token is passed to the Telegram screen, and its result comes back under
		// TELEGRAM_CODE_RC.
		startActivityForResult(
				TelegramAuthActivity.createIntent(
						telegramSignInIntent,
						confirmSocialNetworkInteractor.token
				),
				TELEGRAM_CODE_RC
		)
	}

	/**
	 * Every result passes through the Facebook manager and the OK check before the request-code
	 * switch. Each handler acts only on its own codes, so the order lets one result serve
	 * whichever flow started it.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(
				requestCode,
				resultCode,
				data
		)

		// Null until a Facebook login has been started, so Facebook sees results only after that.
		callbackManager?.onActivityResult(
				requestCode,
				resultCode,
				data
		)

		// hasInstance guards against the case where no OK flow ran in this process, in which the
		// instance does not exist yet.
		if (Odnoklassniki.hasInstance() &&
				Odnoklassniki.instance.isActivityRequestOAuth(requestCode)
		) {
			Odnoklassniki.instance.onAuthActivityResult(
					requestCode,
					resultCode,
					data,
					object : OkListener {
						override fun onSuccess(json: JSONObject) {
							val accessToken = json.optString("access_token")
							confirmSocialNetworkPresenter.submitThirdToken(accessToken)
						}

						override fun onError(error: String?) {}
					}
			)
		}

		when (requestCode) {
			15621 -> {
				val task = GoogleSignIn.getSignedInAccountFromIntent(data)
				handleSignInResult(task)
			}
			TIK_TOK_RC -> {
				// A missing or null answer does nothing. Success submits the auth code as the
				// fourth token; any other result shows its message in a long toast.
				val result = data?.extras?.get("answer")
				(result as TikTokEntryActivity.AuthResult?)?.let { answer ->
					when (answer) {
						is TikTokEntryActivity.AuthResult.Success -> {
							confirmSocialNetworkPresenter.submitFourthToken(answer.authCode)
						}
						else -> {
							Toast.makeText(requireContext(), answer.message, Toast.LENGTH_LONG)
									.show()
						}
					}
				}
			}
			TELEGRAM_CODE_RC -> {
				// Verified continues the flow through the presenter and then shows its message;
				// Error only shows its message; any other variant is ignored.
				data?.getSerializableExtra("result_dara")?.let {
					when (val authData = it as TelegramAuthData) {
						is TelegramAuthData.Verified -> {
							confirmSocialNetworkPresenter.onContinueClicked()
							Toast.makeText(
									requireContext(),
									authData.message,
									Toast.LENGTH_LONG
							).show()
						}
						is TelegramAuthData.Error -> {
							Toast.makeText(
									requireContext(),
									authData.message,
									Toast.LENGTH_LONG
							).show()
						}
						else -> {}
					}
				}
			}
		}
	}

	/**
	 * The request codes differ from each other and from the Google code 15621, so each when branch
	 * catches only its own flow.
	 */
	companion object {
		private const val REQUEST_CODE = 22890
		private const val TIK_TOK_RC = 15622
		private const val TELEGRAM_CODE_RC = 15623
	}
	//</editor-fold>

	override fun onVerificationDone() {

	}

	override fun onVerificationFailed() {

	}

	/**
	 * Unlike the mark and activate methods, which only set true, this sets all six views to the
	 * config's values, false included.
	 */
	override fun applySocialNetworksConfig(socialNetworksConfig: SocialNetworksConfig) {
		googleView?.isActivated = socialNetworksConfig.googleConfirmed
		facebookView?.isActivated = socialNetworksConfig.facebookConfirmed
		vkView?.isActivated = socialNetworksConfig.vkConfirmed
		okView?.isActivated = socialNetworksConfig.okConfirmed
		telegramView?.isActivated = socialNetworksConfig.telegramConfirmed
		tiktokView?.isActivated = socialNetworksConfig.tiktokConfirmed
	}

	override fun closeDialog() {
		// This variant does not throw when the fragment's state has already been saved, so the
		// presenter may close the dialog at any time.
		dismissAllowingStateLoss()
	}

	private var progressDialog: ProgressDialog? = null

	override fun showProgress() {
		// One non-cancelable dialog is made on first use and reused; the user cannot dismiss it
		// while work runs.
		if (progressDialog == null) {
			progressDialog = ProgressDialog(context).apply {
				setCancelable(false)
				setMessage(getString(R.string.processing))
			}
		}

		progressDialog?.show()
	}

	override fun hideProgress() {
		// hide keeps the instance for the next showProgress.
		progressDialog?.hide()
	}

	override fun onDestroyView() {
		// Dismissing here keeps the dialog from outliving the view, and nulling it makes the next
		// showProgress build a fresh one.
		progressDialog?.dismiss()
		progressDialog = null
		super.onDestroyView()
	}

	override fun onTimeout() {

	}

	override fun showError(message: String) = showMessage(message)

	override fun hideError() {}

	override fun logout() {
		// The dialog is closed before the application-wide logout runs.
		closeDialog()
		BrateVanApplication.logout()
	}
}
