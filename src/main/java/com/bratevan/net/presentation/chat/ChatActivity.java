/*
 * Runs the chat screen with one contact. User actions such as sending, attaching, emoji, ready
 * phrases and message long-presses go to ChatPresenter. The ChatView callbacks it implements let
 * the presenter redraw the toolbar, message list, input box and restriction panels. The adapter
 * gets the presenter's message list once in setupRecyclerView, and later callbacks only tell it
 * which rows were inserted, moved, removed or updated. Attaching an image goes through a
 * permission check, then the camera or a document picker. The result handlers pass a file path and
 * URI to the presenter, and the presenter's onSendImageMessage call then starts a foreground
 * upload service.
 */
package com.bratevan.net.presentation.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bratevan.net.R;
import com.bratevan.net.BrateVanApplication_;
import com.bratevan.net.business.chat.ChatInteractor;
import com.bratevan.net.data.chat.ChatStringResourcesProvider;
import com.bratevan.net.models.entities.chat.MessageEntity;
import com.bratevan.net.models.mappers.chat.ChatRestrictionsUiMapper;
import com.bratevan.net.models.mappers.chat.MessageUiMapper;
import com.bratevan.net.models.ui.chat.ChatCommonRestrictionsUi;
import com.bratevan.net.models.ui.chat.ChatContextMenuUi;
import com.bratevan.net.models.ui.chat.ChatEmailVerificationRestrictionUi;
import com.bratevan.net.models.ui.chat.ChatReadyPhraseRestrictionUi;
import com.bratevan.net.models.ui.chat.FullScreenImageDataUi;
import com.bratevan.net.models.ui.chat.MessageUi;
import com.bratevan.net.models.ui.chat.ToolbarUserDataUi;
import com.bratevan.net.mvp.models.user.User;
import com.bratevan.net.presentation.chat.chatrestrictions.ChatRestrictionsFragment;
import com.bratevan.net.presentation.chat.chatrestrictions.ChatRestrictionsFragment_;
import com.bratevan.net.presentation.chat.chatrestrictions.EmailVerifiedFragment_;
import com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment;
import com.bratevan.net.presentation.chat.readyphrases.ReadyPhrasesDialogFragment_;
import com.bratevan.net.presentation.common.MvpActivityBase;
import com.bratevan.net.presentation.common.SchedulersProvider;
import com.bratevan.net.presentation.common.listeners.FixedLinearLayoutManager;
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_;
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffActivity;
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupVariantTwoActivity;
import com.bratevan.net.ui.activities.PermissionsActivity;
import com.bratevan.net.ui.activities.PermissionsActivity_;
import com.bratevan.net.ui.fragments.main.ListMenuDialogFragment;
import com.bratevan.net.ui.fragments.main.ListMenuDialogFragment_;
import com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment;
import com.bratevan.net.ui.fragments.main.ProfileContextDialogFragment_;
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_;
import com.bratevan.net.ui.fragments.messages.SuggestSendFragment_;
import com.bratevan.net.ui.views.AvatarSwitcherView;
import com.bratevan.net.ui.views.EditMessageBlockView;
import com.bratevan.net.ui.views.LoadingRecyclerView;
import com.bratevan.net.ui.views.ViewHolderWrapperBase;
import com.bratevan.net.ui.views.WarningChatView;
import com.bratevan.net.utils.helpers.DialogHelper;
import com.bratevan.net.utils.helpers.FileHelper;
import com.bratevan.net.utils.helpers.PermissionHelper;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import org.parceler.Parcels;

@EActivity(R.layout.chat_activity)
public class ChatActivity extends MvpActivityBase implements ChatView {

    private static final String LOG_TAG = ChatActivity.class.getSimpleName();

    /**
     * Codes 0 and 1 serve both the runtime permission requests and the permission explanation
     * screens, which are started for a result with the same code.
     */
    private static final int CODE_REQUEST_PERMISSION_CAMERA = 0;
    private static final int CODE_REQUEST_PERMISSION_STORAGE_READ = 1;

    /**
     * Codes 2 and 3 match the camera and picker results handled by takePhoto and choosePhoto.
     */
    private static final int CODE_INTENT_REQUEST_CAMERA = 2;
    private static final int CODE_INTENT_REQUEST_SELECT_FILE = 3;

    /**
     * Can stay null; getMemberId then falls back to the memberId extra.
     */
    User contactUser;

    @Extra
    boolean fillMessage;

    LoadingRecyclerView messagesRecyclerView;

    Toolbar toolbar;

    AvatarSwitcherView avatarView;

    TextView titleToolbarText;

    TextView subtitleToolbarText;

    FrameLayout chatStatusFrame;

    RelativeLayout rootLayout;

    ConstraintLayout enterMessageLayout;

    View overlayView;

    WarningChatView warningChatView;

    EditMessageBlockView editMessageBlockView;

    EmojiEditText emojiEditText;

    AppCompatImageView emotionImage;

    AppCompatImageView readyPhrasesButton;

    AppCompatButton sendButton;

    AppCompatImageView attachImageButton;

    ProgressBar progressBar;

    // EXTRA
    @Extra int memberId;

    /**
     * Built in setupEmojiPopup once views exist; toggled by onInsertEmotionButtonClick.
     */
    private EmojiPopup emojiPopup;

    /**
     * Path and URI of the temp file the camera app writes into. Both are kept in instance state
     * because the activity may be recreated while the camera is in front, and takePhoto reads both
     * when the result comes back.
     */
    @InstanceState
    String cropImagePath;
    @InstanceState
    Uri cropImageUri;

    // Inject
    @Inject ChatStringResourcesProvider chatStringResourcesProvider;
    /**
     * Filled only by the inject call in provideChatPresenter and read right there to build the
     * presenter.
     */
    @Inject ChatInteractor chatInteractor;
    @Inject MessageUiMapper messageUiMapper;
    @Inject ChatRestrictionsUiMapper chatRestrictionsUiMapper;
    @Inject SchedulersProvider schedulersProvider;

    // Presenter for MVP
    @InjectPresenter
    ChatPresenter chatPresenter;

    /**
     * Receives the presenter's message list in setupRecyclerView. The view callbacks further down
     * then notify it of insertions, moves, removals and updates.
     */
    ChatAdapterKt chatAdapter;

    /**
     * Called through the binder's providePresenter when a presenter must be built. It first
     * injects this activity's dependencies from the chat component, then passes five of them to
     * the constructor.
     */
    @ProvidePresenter
    ChatPresenter provideChatPresenter() {
        BrateVanApplication_.getComponentsManager()
                .getChatComponent()
                .inject(this);
        return new ChatPresenter(
                chatInteractor,
                messageUiMapper,
                chatRestrictionsUiMapper,
                chatStringResourcesProvider,
                schedulersProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is created before super.onCreate(), which attaches the presenter.
        chatAdapter = new ChatAdapterKt();
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void ready() {

        // Setup runs before initCompanion, so the adapter, toolbar and emoji popup exist before
        // the presenter starts the chat.
        setupRecyclerView();
        setupToolbar();
        setupEmojiPopup();

        editMessageBlockView.setCloseClickListener(view -> chatPresenter.stopEditMessage());

        // Passes the contact object, the signed-in member id from userCommand, and the memberId
        // extra.
        chatPresenter.initCompanion(contactUser, userCommand.getMemberId(), memberId);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden; the title and subtitle TextViews show the contact
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void setupRecyclerView() {
        FixedLinearLayoutManager linearManager = new FixedLinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom and higher positions above it.
        linearManager.setReverseLayout(true);
        ((SimpleItemAnimator) messagesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        messagesRecyclerView.setLayoutManager(linearManager);
        // Header drawing comes from a decoration the adapter supplies.
        messagesRecyclerView.addItemDecoration(chatAdapter.getHeadersDecor());
        messagesRecyclerView.setHasFixedSize(true);
        messagesRecyclerView.setAdapter(chatAdapter);
        // Paging starts off. onLoadMessages turns it on only when more pages exist, and
        // onEmptyResult keeps it off.
        messagesRecyclerView.setStopLoading(true);
        messagesRecyclerView.setOnLoadMoreListener(() -> {
            // The guard stops a late scroll callback from requesting pages once the activity is
            // destroyed.
            if (!isDestroyed()) {
                chatPresenter.getMessages();
            }
        });

        chatAdapter.setClickListener(new ViewHolderWrapperBase.ClickListener() {
            @Override
            public void onItemClicked(int position, View view) {
                chatPresenter.clickMessage(position);
            }

            @Override
            public boolean ontItemLongClicked(int position, View view) {
                chatPresenter.longClickMessage(position);
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // The adapter shows whatever list the presenter holds, so the presenter must be attached
        // before this runs.
        chatAdapter.setItems(chatPresenter.getMessageList());
    }

    private void setupEmojiPopup() {
        // The popup is anchored to the root layout and types into emojiEditText. Closing the soft
        // keyboard also dismisses it, and the emotion button's icon switches between emoji and
        // keyboard to show which input a tap brings up.
        emojiPopup = EmojiPopup.Builder.fromRootView(rootLayout)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.enter_message_layout_background))
                .setDividerColor(ContextCompat.getColor(this, R.color.chat_enter_message_layout_border_top))
                .setIconColor(ContextCompat.getColor(this, R.color.chat_insert_emotion_button))
                .setOnSoftKeyboardCloseListener(() -> emojiPopup.dismiss())
                .setOnEmojiPopupDismissListener(() -> emotionImage.setImageResource(R.mipmap.ic_insert_emotion_28dp))
                .setOnEmojiPopupShownListener(() -> emotionImage.setImageResource(R.mipmap.ic_keyboard_black_24dp))
                .build(emojiEditText);
    }

    @Click(R.id.chat_avatar_view)
    void clickAvatarView() {
        chatPresenter.showContextMenu();
    }

    @Click(R.id.chat_home_button)
    void homeButtonClick() {
        chatPresenter.homeButtonClick();
    }

    @Click(R.id.chat_insert_emotion_button)
    void insertEmotionButtonClick() {
        chatPresenter.insertEmotionButtonClick();
    }

    @Click(R.id.chat_ready_phrases_button)
    void insertReadyPhraseButtonClick() {
        chatPresenter.insertReadyPhraseButtonClick();
    }

    @AfterTextChange({R.id.chat_emoji_edit_text})
    void messageEditTextAfterChanged(final TextView textView) {
        // Only the length of the new text reaches the presenter, for example 0 right after the
        // field is cleared.
        chatPresenter.messageFieldTextChange(textView.getText().length());
    }

    @Click(R.id.chat_send_message_button)
    void sendButtonClick() {
        chatPresenter.clickSendMessageButton(emojiEditText.getText().toString());
    }

    @Click(R.id.chat_attach_image_button)
    void attachImageButtonClick() {
        chatPresenter.attachImageButtonClick();
    }

    @OnActivityResult(value = CODE_INTENT_REQUEST_CAMERA)
    void takePhoto(int resultCode) {
        // Depends on cropImagePath and cropImageUri, set by onActivateCamera before the camera
        // starts. Any result other than RESULT_OK, such as a cancelled capture, sends nothing.
        if (resultCode == RESULT_OK) {
            chatPresenter.sendImageMessage(cropImagePath, cropImageUri.toString());
        }
    }

    @OnActivityResult(value = CODE_INTENT_REQUEST_SELECT_FILE)
    void choosePhoto(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The picker returns a content URI. FileHelper turns it into a file path, so the
            // presenter gets a path and a URI just as in the camera flow.
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            chatPresenter.sendImageMessage(path, uri.toString());
        }
    }

    @Override
    public void onActivateSendButton() {
        sendButton.setEnabled(true);
    }

    @Override
    public void onDeactivateSendButton() {
        sendButton.setEnabled(false);
    }

    @Override
    public void onFillToolbar(ToolbarUserDataUi toolbarUserDataUi) {
        // Relative drawables put the verified and online icons on the start side; a resource id of
        // 0 leaves that side without an icon.
        titleToolbarText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                toolbarUserDataUi.getVerifiedIconResId(), 0, 0, 0);

        titleToolbarText.setText(toolbarUserDataUi.getTitleToolbar());
        subtitleToolbarText.setText(toolbarUserDataUi.getOnlineText());
        subtitleToolbarText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                toolbarUserDataUi.getOnlineIconResId(), 0, 0, 0);
        // The activated state lets the subtitle's state-based styling mark the contact as online.
        subtitleToolbarText.setActivated(toolbarUserDataUi.isOnline());
        avatarView.setAsvFavorite(toolbarUserDataUi.isFavorite());

        avatarView.init(toolbarUserDataUi.getAvatarUrl(),
                toolbarUserDataUi.isMale());
    }

    @Override
    public void onHomeButtonClick() {
        onBackPressed();
    }

    @Override
    public void onInsertEmotionButtonClick() {
        emojiPopup.toggle();
    }

    @Override
    public void onInsertReadyPhraseButtonClick(
            final int contactMemberId
    ) {
        final ReadyPhrasesDialogFragment dialogFragment =
                ReadyPhrasesDialogFragment_.builder()
                        .contactMemberId(contactMemberId)
                        .build();
        // A chosen phrase replaces the whole text of the input; a dismissal without a phrase
        // leaves the field unchanged.
        dialogFragment.setOnAction(new ReadyPhrasesDialogFragment.OnAction() {
            @Override
            public void onDismissWithResult(String readyPhraseMessage) {
                emojiEditText.setText(readyPhraseMessage);
            }

            @Override
            public void onDismiss() {
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "ReadyPhrasesDialogFragment_");
    }

    @Override
    public void onShowUnsetMessage(String unsetMessage) {
        // Puts a saved draft back in the input with the cursor at its end. For example, a
        // 12-character draft gets selection 12. The draft is the one onDestroy passes to
        // saveUnsetMessage.
        emojiEditText.setText(unsetMessage);
        emojiEditText.setSelection(emojiEditText.getText().length());
    }

    @Override
    public void onShowNotSuitableFilterDialog(User user) {
        // Nothing is shown once the activity has begun finishing.
        if (!isFinishing()) {
            SendGiftDialogFragment_.builder()
                    .user(user)
                    .build()
                    .show(getSupportFragmentManager(), "tag_buy_dialog_fragment");
        }
    }

    @Override
    public void onShowFullScreenImage(FullScreenImageDataUi fullScreenImageDataUi,
                                      int itemPosition) {
        FullScreenImageActivity_.intent(this)
                .fullScreenImageData(fullScreenImageDataUi)
                .start();
    }

    @Override
    public void onChangeAccessIncomingImageMessages(final boolean isAllowed) {
    }

    @Override
    public void onRequestUploadingImages(final int howMuchPictureEnabled) {
    }

    @Override
    public void onShowConfirmEnabledImageMessagesDialog(final String title) {
        // The positive button ("yes") calls enableImageMessages and the negative one ("no") calls
        // disableImageMessages.
        DialogHelper.getAlertDialog(
                this,
                title,
                R.string.no,
                R.string.yes,
                false,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        chatPresenter.enableImageMessages();
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {
                        chatPresenter.disableImageMessages();
                    }
                }).show();
    }

    @Override
    public void onShowUploadImageMenu() {
        // Keys 0, 1 and 2 are gallery, camera and close. The click handler compares the row id
        // with these keys, so only 0 and 1 do more than close the dialog.
        final LongSparseArray<String> itemsArray = new LongSparseArray<String>() {{
            put(0, getString(R.string.my_photo_buttons_choose_from_gallery));
            put(1, getString(R.string.my_photo_buttons_take_photo));
            put(2, getString(R.string.my_photo_buttons_close_choose_photo_dialog));
        }};

        final ListMenuDialogFragment dialogFragment =
                ListMenuDialogFragment_.builder().build();
        dialogFragment.show(getSupportFragmentManager(), "LIST_MENU_DIALOG");

        dialogFragment.setArrayForAdapter(itemsArray);
        dialogFragment.setOnItemClickListener((parent, view, position, id) -> {

            final int clickedItem = (int) id;

            // For the gallery, the presenter gets two facts: whether read-storage access is
            // already granted, and whether Android wants a rationale shown. The follow-ups
            // available to it are onShowGallery, onRequestReadStoragePermission and
            // onShowReadStoragePermissionScreen.
            if (clickedItem == 0) {
                final boolean isAlreadyGranted =
                        PermissionHelper.checkReadStoragePermission(ChatActivity.this);
                final boolean isShouldShowRequestPermissionsRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                                ChatActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                chatPresenter.uploadPhotoFromGallery(
                        isAlreadyGranted,
                        isShouldShowRequestPermissionsRationale);
            }
            // The camera branch works the same way, with the camera permission and the follow-ups
            // onActivateCamera, onRequestCameraPermission and onShowCameraPermissionScreen.
            if (clickedItem == 1) {
                final boolean isAlreadyGranted =
                        PermissionHelper.checkCameraPermission(ChatActivity.this);
                final boolean isShouldShowRequestPermissionsRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                                ChatActivity.this,
                                Manifest.permission.CAMERA);
                chatPresenter.uploadPhotoFromCamera(isAlreadyGranted,
                        isShouldShowRequestPermissionsRationale);
            }
            // Runs after any tap, including close (key 2), so the menu never stays open.
            dialogFragment.dismiss();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results mean the request was cancelled.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, because every request made here asks for exactly one
        // permission.
        int index = 0;
        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            // Request codes other than 0 and 1 match no case, and nothing is reported for them.
            switch (requestCode) {
                case CODE_REQUEST_PERMISSION_CAMERA:
                    chatPresenter.cameraPermissionGranted();
                    break;
                case CODE_REQUEST_PERMISSION_STORAGE_READ:
                    chatPresenter.storagePermissionGranted();
                    break;
            }
        } else if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
            // A denial is reported only when no rationale is wanted, which after a denial means
            // the user chose not to be asked again. A plain denial that can still be retried
            // reports nothing.
            boolean isShowRationaleRequestPermission =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index]);
            if (!isShowRationaleRequestPermission) {
                switch (requestCode) {
                    case CODE_REQUEST_PERMISSION_CAMERA:
                        chatPresenter.cameraPermissionDenied();
                        break;
                    case CODE_REQUEST_PERMISSION_STORAGE_READ:
                        chatPresenter.storagePermissionDenied();
                        break;
                }
            }
        }
    }

    @Override
    public void onActivateCamera() {
        // Creates an empty JPEG in the app's pictures folder, named from the current time in
        // milliseconds, and gives its URI to the camera app as the output target.
        Date date = new Date();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File file = File.createTempFile("image_capture" + date.getTime(), ".jpg", dir);
            cropImagePath = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropImageUri = FileProvider.getUriForFile(this,
                        getString(R.string.capture_image_file_provider), file);
            } else {
                cropImageUri = Uri.fromFile(file);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
            startActivityForResult(intent, CODE_INTENT_REQUEST_CAMERA);
        } catch (IOException e) {
            e.printStackTrace();
            onShowError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestCameraPermission() {
        // Below Android M, permissions are granted at install, so nothing is requested and no
        // result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(
                    new String[] {Manifest.permission.CAMERA},
                    CODE_REQUEST_PERMISSION_CAMERA);
        }
    }

    @Override
    public void onShowGallery() {
        final Intent intent = new Intent();
        intent.setType("image/*");
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to images that can be
        // opened as a stream; the result returns in choosePhoto.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(
                Intent.createChooser(intent, getString(R.string.choose_from_gallery)),
                CODE_INTENT_REQUEST_SELECT_FILE);
    }

    @Override
    public void onRequestReadStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(
                    new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                    CODE_REQUEST_PERMISSION_STORAGE_READ);
        }
    }

    @Override
    public void onShowCameraPermissionScreen() {
        // Opens the camera explanation screen for a result, using the same code as the runtime
        // camera request.
        PermissionsActivity_
                .intent(this)
                .typePermission(PermissionsActivity.TypePermission.type_other)
                .permission(Manifest.permission.CAMERA)
                .idTitle(R.string.permission_camera_title)
                .idDescription(R.string.permission_camera_description)
                .startForResult(CODE_REQUEST_PERMISSION_CAMERA);
    }

    @Override
    public void onShowReadStoragePermissionScreen() {
        PermissionsActivity_
                .intent(this)
                .typePermission(PermissionsActivity.TypePermission.type_other)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .idTitle(R.string.permission_read_storage_title)
                .idDescription(R.string.permission_read_storage_description)
                .startForResult(CODE_REQUEST_PERMISSION_STORAGE_READ);
    }

    @Override
    public void onUpdateProgress(final MessageUi uploadMessage) {
        // The update is posted, so it runs on the UI thread after the current work. If the
        // recycler is mid-layout at that moment, the update is dropped rather than changing the
        // adapter during layout.
        messagesRecyclerView.post(() -> {
            if (!messagesRecyclerView.isComputingLayout()) {
                chatAdapter.updateUploadProgress(uploadMessage);
            }
        });
    }

    @Override
    public void showSendImageInterface() {
        attachImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendImageInterface() {
        attachImageButton.setVisibility(View.GONE);
    }

    @Override
    public void onShowImageResolution(final int width, final int height) {
        // Shows the size as width x height; for example, 1080 and 1920 give "1080x1920".
        final Toast toast = Toast.makeText(this, width + "x" + height, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onMarkMessagesAsRead() {
        // Routes the request back into the presenter through the view.
        chatPresenter.markMessagesAsRead();
    }

    @Override
    public void onShowErrorWithStringResource(final int titleErrorId) {
        DialogHelper.getAlertDialogOk(this, null, getString(titleErrorId), null).show();
    }

    @Override
    public void onChangeFavorite(final boolean isFavorite) {
        avatarView.setAsvFavorite(isFavorite);
    }

    @Override
    public void onSendMessage() {
        // Hides the ready-phrases button, as loading or adding messages does, and refreshes the
        // row at the last adapter position: position 9 when the adapter holds 10 items.
        hideReadyPhrasesButton();
        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void onSendVerificationEmail() {
        // Removes any panel in the status frame, confirms with a toast, then closes the chat.
        Fragment instantiate = getSupportFragmentManager().findFragmentById(R.id.chat_status_frame);
        if (instantiate != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(instantiate)
                    .commit();
        }
        Toast.makeText(this, R.string.messages_success_send_verification_email, Toast
                .LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBlockContact() {
        // Confirms the block and closes the chat.
        Toast.makeText(this, getString(R.string.profile_is_block_toast), Toast
                .LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onStartTyping(final int titleId) {
        // Clears the online icon and shows the typing text from the resource id until
        // onGetOnlineStatus or onFillToolbar sets the subtitle again.
        subtitleToolbarText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        subtitleToolbarText.setText(titleId);
    }

    @Override
    public void onConfirmDeleteMessage(MessageUi messageUi) {
        // The question string is picked by the signed-in user's gender flag from userCommand. Only
        // the positive button deletes; cancel does nothing.
        DialogHelper.getAlertDialog(
                this,
                getString(
                        userCommand.isMale() ?
                                R.string.messages_dialog_confirm_remove_question_m :
                                R.string.messages_dialog_confirm_remove_question_f),
                R.string.common_cancel,
                R.string.yes,
                false,
                new DialogHelper.CallbackAlertDialog() {
                    @Override
                    public void alertDialogPositive(DialogInterface dialog) {
                        chatPresenter.deleteMessage(messageUi);
                    }

                    @Override
                    public void alertDialogNegative(DialogInterface dialog) {
                    }
                }).show();
    }

    @Override
    public void onShowMessageContextMenu(final ChatContextMenuUi chatContextMenuUi) {

        // Finds the message's row through its adapter position and anchors the popup to that row's
        // click area at the end edge. The row must be laid out for its view holder to be found.
        final MessageUi mMessage = chatContextMenuUi.getMessageUi();
        final int adapterPosition = chatAdapter.getItemPosition(mMessage);
        final RecyclerView.ViewHolder viewHolder =
                messagesRecyclerView.findViewHolderForAdapterPosition(adapterPosition);

        final View anchor = viewHolder.itemView.findViewById(R.id.click_area_layout);

        final PopupMenu popup = new PopupMenu(
                this,
                anchor,
                Gravity.END,
                0,
                R.style.MessagesPopupMenu);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.message_item_menu, popup.getMenu());

        // Each of the three items is shown or hidden from the flags in the menu model.
        popup.getMenu().findItem(R.id.edit).setVisible(chatContextMenuUi.isVisibleEditItem());
        popup.getMenu().findItem(R.id.delete).setVisible(chatContextMenuUi.isVisibleDeleteItem());
        popup.getMenu().findItem(R.id.copy).setVisible(chatContextMenuUi.isVisibleCopyItem());

        // Every item works on the message captured when the menu opened; returning true marks the
        // click as handled.
        popup.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.copy:
                    chatPresenter.copyMessageTextToClipboard(mMessage.getMessageText());
                    break;
                case R.id.edit:
                    chatPresenter.startEditMessage(mMessage);
                    break;
                case R.id.delete:
                    chatPresenter.confirmDeleteMessage(mMessage);
                    break;
            }
            return true;
        });
        popup.show();
    }

    @Override
    public void onCopyTextMessageToClipboard(String textMessage) {
        // Puts the text on the clipboard under the label "message", gives a 50 ms vibration as
        // feedback, and confirms with a toast.
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("message", textMessage);
        clipboard.setPrimaryClip(clip);

        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(50);

        Toast.makeText(this, R.string.messages_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStartEditMessage(String textMessage) {
        // Shows the edit banner with the original text and loads the same text into the input,
        // cursor at its end.
        editMessageBlockView.setVisibility(View.VISIBLE);
        showKeyboard(emojiEditText);
        editMessageBlockView.setTextMessage(textMessage);
        emojiEditText.setText(textMessage);
        emojiEditText.setSelection(emojiEditText.getText().length());
    }

    @Override
    public void onStopEditMessage() {
        editMessageBlockView.setVisibility(View.GONE);
        // Leaving edit mode also clears the input, discarding any edited text.
        emojiEditText.setText("");
    }

    @Override
    public void onEmptyResult() {
        // With no messages, the ready-phrases button is shown and paging stays off.
        showReadyPhrasesButton();
        messagesRecyclerView.setStopLoading(true);
    }

    @Override
    public void onLoadMessages(int positionStart, int itemCount,
                               boolean isLoadMoreEnabled) {
        hideReadyPhrasesButton();
        // Tells the adapter that itemCount rows were inserted at positionStart, for example 20
        // rows at 0.
        chatAdapter.notifyItemRangeInserted(positionStart, itemCount);
        messagesRecyclerView.setStopLoading(!isLoadMoreEnabled);
        // A scroll extent of 0 means nothing is laid out or measurable yet. If more pages exist,
        // the next one is requested at once instead of waiting for the load-more listener.
        if (messagesRecyclerView.computeVerticalScrollExtent() == 0
                && isLoadMoreEnabled) {
            chatPresenter.getMessages();
        }
    }

    @Override
    public void onReadyException() {
        hideKeyboard();
        // Hides the keyboard and shows the frame that holds the restriction panels.
        chatStatusFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatException(ChatCommonRestrictionsUi chatRestrictionsUi) {
        // Puts a restrictions panel in the status frame, replacing any panel already there. Its
        // action and close buttons report the same restriction back to the presenter.
        ChatRestrictionsFragment chatRestrictionsFragment =
                ChatRestrictionsFragment_.builder()
                        .chatRestrictionsUi(chatRestrictionsUi)
                        .build();
        chatRestrictionsFragment.setOnClickButtons(new ChatRestrictionsFragment.OnClickButtons() {
            @Override
            public void onFuncClick() {
                chatPresenter.chatExceptionActionClick(chatRestrictionsUi.getChatRestriction());
            }

            @Override
            public void onCloseClick() {
                chatPresenter.chatExceptionCloseClick(chatRestrictionsUi.getChatRestriction());
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_status_frame, chatRestrictionsFragment)
                .commit();
    }

    @Override
    public void onChatEmailVerified(ChatEmailVerificationRestrictionUi emailVerificationUi) {
        // Focus leaves the input before the email-verification panel replaces the status frame's
        // contents.
        emojiEditText.clearFocus();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_status_frame,
                        EmailVerifiedFragment_.builder()
                                .emailVerificationUi(emailVerificationUi)
                                .build())
                .commit();
    }

    @Override
    public void onChatSuggestSend(int recipientId,
                                  ChatReadyPhraseRestrictionUi chatReadyPhraseRestrictionUi) {
        Log.e(LOG_TAG, "onChatSuggestSend");
        // Focus leaves the input before the suggested-phrase panel, built from the restriction's
        // alert text, its ready phrase and the recipient id, replaces the status frame's contents.
        emojiEditText.clearFocus();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_status_frame,
                        SuggestSendFragment_.builder()
                                .message(chatReadyPhraseRestrictionUi.getAlertMessage())
                                .readyPhrase(chatReadyPhraseRestrictionUi.getReadyPhrase())
                                .recipientId(recipientId)
                                .build())
                .commit();
    }

    @Override
    public void onChatIsFullAccess() {
        // Full access shows the input and hides the warning. The click listener is cleared so a
        // buy handler set by onChatOnlyReadBuy does not stay active.
        enterMessageLayout.setVisibility(View.VISIBLE);
        warningChatView.setVisibility(View.GONE);
        warningChatView.setOnClickListener(null);
        clearChatStatusFrame();
    }

    @Override
    public void onChatOnlyRead(String statusTitle) {
        // Read-only shows the status title in the warning, hides the input, and removes any click
        // action.
        warningChatView.setText(statusTitle);
        enterMessageLayout.setVisibility(View.GONE);
        warningChatView.setVisibility(View.VISIBLE);
        warningChatView.setOnClickListener(null);
        clearChatStatusFrame();
    }

    @Override
    public void onChatOnlyReadBuy(String statusTitle) {
        // Read-only with purchase shows a fixed subscription text and makes a tap on the warning
        // ask the presenter to open buying.
        warningChatView.setText(R.string.messages_need_abonement_full);
        enterMessageLayout.setVisibility(View.GONE);
        warningChatView.setVisibility(View.VISIBLE);
        warningChatView.setOnClickListener(view -> chatPresenter.showBuyAbonement());
        clearChatStatusFrame();
    }

    private void clearChatStatusFrame() {
        // The panel is removed only while the activity is not finishing. In every case the soft
        // input mode goes back to resize and the frame is hidden.
        if (getSupportFragmentManager()
                .findFragmentById(R.id.chat_status_frame) != null && !isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentById(R.id.chat_status_frame))
                    .commit();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        chatStatusFrame.setVisibility(View.GONE);
    }

    private void hideReadyPhrasesButton() {
        // Hides the button and sets the end padding to the plain value, since nothing sits at the
        // input's end any more. The start padding keeps the larger value used beside a button.
        final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.chat_emoji_edit_text_vertical_padding);
        final int nonImageHorizontalPadding =
                getResources().getDimensionPixelSize(R.dimen.chat_emoji_edit_text_horizontal_padding);
        final int imageHorizontalPadding =
                getResources().getDimensionPixelSize(R.dimen.chat_emoji_edit_text_horizontal_padding_with_end_button);
        readyPhrasesButton.setVisibility(View.GONE);
        emojiEditText.setPaddingRelative(
                imageHorizontalPadding,
                verticalPadding,
                nonImageHorizontalPadding,
                verticalPadding);
    }

    private void showReadyPhrasesButton() {
        final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.chat_emoji_edit_text_vertical_padding);
        final int imageHorizontalPadding =
                getResources().getDimensionPixelSize(R.dimen.chat_emoji_edit_text_horizontal_padding_with_end_button);
        readyPhrasesButton.setVisibility(View.VISIBLE);
        // With the button shown, both sides use the larger padding, so text stays clear of the
        // button.
        emojiEditText.setPaddingRelative(
                imageHorizontalPadding,
                verticalPadding,
                imageHorizontalPadding,
                verticalPadding);
    }

    @Override
    public void onClearMessage() {
        emojiEditText.setText("");
    }

    @Override
    public void onClearMessages() {
        // runOnUiThread lets this be called from a worker thread; on the UI thread it runs at
        // once.
        ChatActivity.this.runOnUiThread(() -> chatAdapter.notifyDataSetChanged());
    }

    @Override
    public void onAddMessage(int positionStart) {
        // Notifies one insertion and scrolls to it. With the reverse layout, position 0 is the
        // bottom of the screen.
        hideReadyPhrasesButton();
        chatAdapter.notifyItemInserted(positionStart);
        messagesRecyclerView.scrollToPosition(positionStart);
    }

    @Override
    public void onUpdateMessage(int position) {
        // Two update paths: by adapter position here, or by the message object in the overload
        // below.
        chatAdapter.updateMessageById(position);
    }

    @Override
    public void onUpdateMessage(MessageUi messageUi) {
        chatAdapter.updateMessageByObject(messageUi);
    }

    @Override
    public void onDeleteMessage(int position) {
        chatAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onMoveMessage(int fromPosition, int toPosition) {
        chatAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onCancelUpload(final long messageId) {
    }

    @Override
    public void onFinishActivityWithResultOk() {
        // Returns RESULT_OK with an empty intent to the caller, then closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onFinishActivityWithoutResult() {
        finish();
    }

    @Override
    public void onShowError(final String titleError) {
        DialogHelper.getAlertDialogOk(this, null, titleError, null).show();
    }

    @Override
    public void onHideError() {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onSendImageMessage(final MessageEntity preSendMessageEntity) {
        // Hands the pre-send message to ChatUploadImageService as a Parceler-wrapped extra. It is
        // started as a foreground service, which from Android O on must call startForeground soon
        // after it starts.
        Intent serviceIntent = new Intent(this, ChatUploadImageService.class);
        serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
        serviceIntent.putExtra("messageEntity", Parcels.wrap(preSendMessageEntity));
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    @Override
    public void onSetImageMessagesAccessStatus(final boolean newStatus) {
    }

    @Override
    protected void onDestroy() {
        // Saves the typed text as a draft through the presenter before the base class tears down.
        // onShowUnsetMessage is the view call that puts a draft back in the input.
        chatPresenter.saveUnsetMessage(emojiEditText.getText().toString());
        super.onDestroy();
    }

    public int getMemberId() {
        // Prefers the contact object's id and uses the memberId extra while contactUser is null.
        return contactUser != null ? contactUser.getMemberId() : memberId;
    }

    @Override
    public void onHideStatusFragment() {
        // Removes any panel from the status frame but, unlike clearChatStatusFrame, leaves the
        // frame's visibility and the soft input mode as they are.
        Fragment instantiate = getSupportFragmentManager().findFragmentById(R.id.chat_status_frame);
        if (instantiate != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(instantiate)
                    .commit();
        }
    }

    @Override
    public void onBuyAbonement() {
        if (!isFinishing()) {
            // With a trial tariff available, design id 2 opens the variant-two trial popup and any
            // other id opens the standard trial screen. Without one, in-app billing opens in
            // subscription mode. Nothing starts while the activity is finishing.
            if (userCommand.isAvailableTrialTariff()) {
                Intent intent;
                if (userCommand.getTrialTariffData().getDesignId() != 2) {
                    intent = new Intent(this, TrialTariffActivity.class);
                } else {
                    intent = new Intent(this, TrialTariffPopupVariantTwoActivity.class);
                }
                startActivity(intent);

            } else {

                InAppBillingActivity_
                        .intent(this)
                        .mode(InAppBillingPresenter.Mode.SUBS)
                        .start();
            }
        }
    }

    @Override
    public void onGetOnlineStatus(String onlineStatus, boolean isOnline) {
        subtitleToolbarText.setText(onlineStatus);
        // The online icon appears only when isOnline is true; 0 leaves no icon.
        subtitleToolbarText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                isOnline ? R.drawable.ico_online : 0, 0, 0, 0);
        subtitleToolbarText.setActivated(isOnline);
    }

    @Override
    public void onShowContextMenu(User user,
                                  boolean allowIncomingImageMessages) {
        if (!isFinishing()) {
            // The dialog type depends on whether incoming image messages are allowed. Blocking
            // from the dialog closes the chat. Choosing to show image messages dismisses the
            // dialog first and then asks the presenter for the confirmation dialog.
            final ProfileContextDialogFragment profileContextDialogFragment =
                    ProfileContextDialogFragment_.builder()
                            .contactUser(
                                    user)
                            .typeShowing(allowIncomingImageMessages ?
                                    ProfileContextDialogFragment.TypeShowing.TYPE_CHAT_CONTEXT_WITH_ALLOW_IMAGE : ProfileContextDialogFragment.TypeShowing.TYPE_CHAT_CONTEXT_WITHOUT_ALLOW_IMAGE)
                            .build();
            profileContextDialogFragment.setOnActions(new ProfileContextDialogFragment.OnActions() {
                @Override
                public void onBlock() {
                    finish();
                }

                @Override
                public void onClickShowImageMessages() {
                    profileContextDialogFragment.dismiss();
                    chatPresenter.showConfirmEnabledImageMessagesDialog();
                }
            });
            profileContextDialogFragment
                    .show(getSupportFragmentManager(), "tag_profile_context_menu_dialog_fragment");
        }
    }
}
